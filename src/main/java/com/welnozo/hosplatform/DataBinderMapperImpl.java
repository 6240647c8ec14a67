/*
 * Turns a layout identifier plus the tag on an inflated root view into the matching concrete
 * binding object for the androidx data binding library, and answers the reverse and naming queries
 * that library makes of a DataBinderMapper. A static SparseIntArray first maps each layout int
 * from R.layout to a small local number from 1 to 55. getDataBinder switches on that number, reads
 * the view's tag, and compares it with exact strings to choose between the default, layout-sw600dp
 * and layout-sw720dp binding classes. getLayoutId goes the other way, from tag string to layout
 * int, through a map held in a nested class and built on first use. All tables are filled in
 * static initializers and only read afterwards.
 */
package com.welnozo.hosplatform;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.databinding.ActivityChangePasswordBindingImpl;
import com.welnozo.hosplatform.databinding.ActivityMedicalRightDetailBindingImpl;
import com.welnozo.hosplatform.databinding.ActivityMedicalRightInfoBindingImpl;
import com.welnozo.hosplatform.databinding.ActivityMedicalWelfaresBindingImpl;
import com.welnozo.hosplatform.databinding.ActivityProfileContactDetailBindingImpl;
import com.welnozo.hosplatform.databinding.ActivitySignupBindingImpl;
import com.welnozo.hosplatform.databinding.CustomAppointmentNotiBindingImpl;
import com.welnozo.hosplatform.databinding.CustomAppointmentReqUpdateNotiBindingImpl;
import com.welnozo.hosplatform.databinding.CustomGeneralPersonalNotiItemBindingImpl;
import com.welnozo.hosplatform.databinding.CustomHomeAppointmentBindingImpl;
import com.welnozo.hosplatform.databinding.CustomHomeQueueBindingImpl;
import com.welnozo.hosplatform.databinding.CustomHomeQueueBindingSw600dpImpl;
import com.welnozo.hosplatform.databinding.CustomHomeQueueBindingSw720dpImpl;
import com.welnozo.hosplatform.databinding.CustomMedicalCardBindingImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType1BindingImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType1BindingSw600dpImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType1BindingSw720dpImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType2BindingImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType2BindingSw600dpImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType2BindingSw720dpImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType3BindingImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType3BindingSw600dpImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType3BindingSw720dpImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType4BindingImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType4BindingSw600dpImpl;
import com.welnozo.hosplatform.databinding.CustomMenuType4BindingSw720dpImpl;
import com.welnozo.hosplatform.databinding.CustomNotiCheckinFailBindingImpl;
import com.welnozo.hosplatform.databinding.CustomNotiDrugRefillBindingImpl;
import com.welnozo.hosplatform.databinding.CustomNotiMissCallBindingImpl;
import com.welnozo.hosplatform.databinding.CustomNotiPaymentBindingImpl;
import com.welnozo.hosplatform.databinding.CustomNotiQueueBindingImpl;
import com.welnozo.hosplatform.databinding.CustomNotiTelemedBindingImpl;
import com.welnozo.hosplatform.databinding.CustomNotificationAppointmentBindingImpl;
import com.welnozo.hosplatform.databinding.DialogImageTargetBindingImpl;
import com.welnozo.hosplatform.databinding.FragmentCheckSurveyBindingImpl;
import com.welnozo.hosplatform.databinding.FragmentCompleteSurveyBindingImpl;
import com.welnozo.hosplatform.databinding.FragmentEmoticonSurveyBindingImpl;
import com.welnozo.hosplatform.databinding.FragmentFeedbackSurveyBindingImpl;
import com.welnozo.hosplatform.databinding.FragmentListSurveyBindingImpl;
import com.welnozo.hosplatform.databinding.FragmentProfileCardNewBindingImpl;
import com.welnozo.hosplatform.databinding.FragmentProfileDetailBindingImpl;
import com.welnozo.hosplatform.databinding.FragmentProfileDrugAllergyBindingImpl;
import com.welnozo.hosplatform.databinding.FragmentRadioSurveyBindingImpl;
import com.welnozo.hosplatform.databinding.FragmentShortInputSurveyBindingImpl;
import com.welnozo.hosplatform.databinding.ItemAppointmentCalendarBindingImpl;
import com.welnozo.hosplatform.databinding.ItemCheckInCheckboxChoiceBindingImpl;
import com.welnozo.hosplatform.databinding.ItemCheckInCheckboxListBindingImpl;
import com.welnozo.hosplatform.databinding.ItemCheckInDropdownListBindingImpl;
import com.welnozo.hosplatform.databinding.ItemCheckInInputChoiceBindingImpl;
import com.welnozo.hosplatform.databinding.ItemCheckInRadioChoiceBindingImpl;
import com.welnozo.hosplatform.databinding.ItemCheckInRadioListBindingImpl;
import com.welnozo.hosplatform.databinding.ItemListSurveyBindingImpl;
import com.welnozo.hosplatform.databinding.ItemQueueBindingImpl;
import com.welnozo.hosplatform.databinding.ItemSurveyCheckerChoiceBindingImpl;
import com.welnozo.hosplatform.databinding.ItemSurveyEmoticonChoiceBindingImpl;
import com.welnozo.hosplatform.databinding.ItemSurveyRadioChoiceBindingImpl;
import com.welnozo.hosplatform.databinding.LayoutCalendarFilterBottomDialogBindingImpl;
import com.welnozo.hosplatform.databinding.LayoutSurveyProposeBindingImpl;
import com.welnozo.hosplatform.databinding.SpinnerItemBindingImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xAppointmentBindingImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xAppointmentBindingSw600dpImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xAppointmentBindingSw720dpImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xNormalBindingImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xNormalBindingSw600dpImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xNormalBindingSw720dpImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xQueueBindingImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xQueueBindingSw600dpImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu1xQueueBindingSw720dpImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xAppointmentBindingImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xAppointmentBindingSw600dpImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xAppointmentBindingSw720dpImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xNormalBindingImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xNormalBindingSw600dpImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xNormalBindingSw720dpImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xQueueBindingImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xQueueBindingSw600dpImpl;
import com.welnozo.hosplatform.databinding.WidgetHomeMenu2xQueueBindingSw720dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static and final, so every instance reads the same lookup tables. Those tables
 * are written only while the classes initialize, which the JVM finishes before any method here can
 * read them.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run densely from 1 to 55, one per layout, in the alphabetical order of the
   * layout names. They must stay positive and distinct. Zero is what the lookup returns for an
   * unknown layout, and each number is a case label in getDataBinder, where two equal labels would
   * not compile.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYMEDICALRIGHTDETAIL = 2;

  /**
   * Within the shown code, the order of these numbers matters only in that each stays unique and
   * above zero. Renumbering every constant together would not change any result.
   */
  private static final int LAYOUT_ACTIVITYMEDICALRIGHTINFO = 3;

  private static final int LAYOUT_ACTIVITYMEDICALWELFARES = 4;

  private static final int LAYOUT_ACTIVITYPROFILECONTACTDETAIL = 5;

  private static final int LAYOUT_ACTIVITYSIGNUP = 6;

  /**
   * Numbers 7 to 9 belong to two appointment notification layouts and one general notification
   * item. Each has only the default layout folder, so its switch case accepts exactly one tag.
   */
  private static final int LAYOUT_CUSTOMAPPOINTMENTNOTI = 7;

  private static final int LAYOUT_CUSTOMAPPOINTMENTREQUPDATENOTI = 8;

  private static final int LAYOUT_CUSTOMGENERALPERSONALNOTIITEM = 9;

  private static final int LAYOUT_CUSTOMHOMEAPPOINTMENT = 10;

  /**
   * custom_home_queue is one of eleven layouts that have three tagged variants: default,
   * layout-sw600dp and layout-sw720dp. It still gets a single local number here, because the
   * variant is told apart later by the view tag, not by this constant.
   */
  private static final int LAYOUT_CUSTOMHOMEQUEUE = 11;

  private static final int LAYOUT_CUSTOMMEDICALCARD = 12;

  /**
   * Each of the four menu-type layouts, 13 to 16, also has sw600dp and sw720dp variants. All three
   * variants of one layout share the one number given here.
   */
  private static final int LAYOUT_CUSTOMMENUTYPE1 = 13;

  private static final int LAYOUT_CUSTOMMENUTYPE2 = 14;

  private static final int LAYOUT_CUSTOMMENUTYPE3 = 15;

  private static final int LAYOUT_CUSTOMMENUTYPE4 = 16;

  /**
   * Numbers 17 to 23 cover notification layouts that each have only the default variant.
   */
  private static final int LAYOUT_CUSTOMNOTICHECKINFAIL = 17;

  private static final int LAYOUT_CUSTOMNOTIDRUGREFILL = 18;

  private static final int LAYOUT_CUSTOMNOTIMISSCALL = 19;

  private static final int LAYOUT_CUSTOMNOTIPAYMENT = 20;

  private static final int LAYOUT_CUSTOMNOTIQUEUE = 21;

  private static final int LAYOUT_CUSTOMNOTITELEMED = 22;

  private static final int LAYOUT_CUSTOMNOTIFICATIONAPPOINTMENT = 23;

  private static final int LAYOUT_DIALOGIMAGETARGET = 24;

  /**
   * Survey and profile fragment layouts take numbers 25 to 34. Each has a single default tag, so a
   * view inflated from any qualified folder would be rejected by its case.
   */
  private static final int LAYOUT_FRAGMENTCHECKSURVEY = 25;

  private static final int LAYOUT_FRAGMENTCOMPLETESURVEY = 26;

  private static final int LAYOUT_FRAGMENTEMOTICONSURVEY = 27;

  private static final int LAYOUT_FRAGMENTFEEDBACKSURVEY = 28;

  private static final int LAYOUT_FRAGMENTLISTSURVEY = 29;

  private static final int LAYOUT_FRAGMENTPROFILECARDNEW = 30;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 31;

  private static final int LAYOUT_FRAGMENTPROFILEDRUGALLERGY = 32;

  private static final int LAYOUT_FRAGMENTRADIOSURVEY = 33;

  private static final int LAYOUT_FRAGMENTSHORTINPUTSURVEY = 34;

  /**
   * The item layouts, 35 to 46, are single-variant as well. Their switch cases differ only in the
   * tag string and the binding class they construct.
   */
  private static final int LAYOUT_ITEMAPPOINTMENTCALENDAR = 35;

  private static final int LAYOUT_ITEMCHECKINCHECKBOXCHOICE = 36;

  private static final int LAYOUT_ITEMCHECKINCHECKBOXLIST = 37;

  private static final int LAYOUT_ITEMCHECKINDROPDOWNLIST = 38;

  private static final int LAYOUT_ITEMCHECKININPUTCHOICE = 39;

  private static final int LAYOUT_ITEMCHECKINRADIOCHOICE = 40;

  private static final int LAYOUT_ITEMCHECKINRADIOLIST = 41;

  private static final int LAYOUT_ITEMLISTSURVEY = 42;

  private static final int LAYOUT_ITEMQUEUE = 43;

  private static final int LAYOUT_ITEMSURVEYCHECKERCHOICE = 44;

  private static final int LAYOUT_ITEMSURVEYEMOTICONCHOICE = 45;

  private static final int LAYOUT_ITEMSURVEYRADIOCHOICE = 46;

  /**
   * Numbers 47 and 48 belong to layouts whose file names themselves begin with layout_. Their tags
   * therefore read layout/layout_..., with the folder name followed by the file name.
   */
  private static final int LAYOUT_LAYOUTCALENDARFILTERBOTTOMDIALOG = 47;

  private static final int LAYOUT_LAYOUTSURVEYPROPOSE = 48;

  private static final int LAYOUT_SPINNERITEM = 49;

  /**
   * The six home-menu widget layouts, 50 to 55, close the range, and each has three tagged
   * variants. The last value, 55, also equals the capacity given to the lookup declared below.
   */
  private static final int LAYOUT_WIDGETHOMEMENU1XAPPOINTMENT = 50;

  private static final int LAYOUT_WIDGETHOMEMENU1XNORMAL = 51;

  private static final int LAYOUT_WIDGETHOMEMENU1XQUEUE = 52;

  private static final int LAYOUT_WIDGETHOMEMENU2XAPPOINTMENT = 53;

  private static final int LAYOUT_WIDGETHOMEMENU2XNORMAL = 54;

  private static final int LAYOUT_WIDGETHOMEMENU2XQUEUE = 55;

  /**
   * The key is the layout int from R.layout and the value is the local number above.
   * SparseIntArray.get returns 0 for a missing key, which is why the local numbers start at 1. The
   * initial capacity of 55 equals the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Runs once when this class initializes, before any call can read the table. If a layout were
    // left out here, getDataBinder would get 0 for it and return null, even though a case exists
    // for its number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_right_detail, LAYOUT_ACTIVITYMEDICALRIGHTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_right_info, LAYOUT_ACTIVITYMEDICALRIGHTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_welfares, LAYOUT_ACTIVITYMEDICALWELFARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_contact_detail, LAYOUT_ACTIVITYPROFILECONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_appointment_noti, LAYOUT_CUSTOMAPPOINTMENTNOTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_appointment_req_update_noti, LAYOUT_CUSTOMAPPOINTMENTREQUPDATENOTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_general_personal_noti_item, LAYOUT_CUSTOMGENERALPERSONALNOTIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_home_appointment, LAYOUT_CUSTOMHOMEAPPOINTMENT);
    // custom_home_queue is stored only once. Android gives the default, sw600dp and sw720dp files
    // of one layout the same R.layout int, so those variants need no entries of their own here.
    // That is why this table holds 55 entries while the tag map holds 77.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_home_queue, LAYOUT_CUSTOMHOMEQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_medical_card, LAYOUT_CUSTOMMEDICALCARD);
    // The four menu layouts each need only this one entry for the same reason. Their three
    // qualified files share one layout int.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_menu_type_1, LAYOUT_CUSTOMMENUTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_menu_type_2, LAYOUT_CUSTOMMENUTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_menu_type_3, LAYOUT_CUSTOMMENUTYPE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_menu_type_4, LAYOUT_CUSTOMMENUTYPE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_noti_checkin_fail, LAYOUT_CUSTOMNOTICHECKINFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_noti_drug_refill, LAYOUT_CUSTOMNOTIDRUGREFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_noti_miss_call, LAYOUT_CUSTOMNOTIMISSCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_noti_payment, LAYOUT_CUSTOMNOTIPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_noti_queue, LAYOUT_CUSTOMNOTIQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_noti_telemed, LAYOUT_CUSTOMNOTITELEMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_notification_appointment, LAYOUT_CUSTOMNOTIFICATIONAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_target, LAYOUT_DIALOGIMAGETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_survey, LAYOUT_FRAGMENTCHECKSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_survey, LAYOUT_FRAGMENTCOMPLETESURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emoticon_survey, LAYOUT_FRAGMENTEMOTICONSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_survey, LAYOUT_FRAGMENTFEEDBACKSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_survey, LAYOUT_FRAGMENTLISTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_card_new, LAYOUT_FRAGMENTPROFILECARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_drug_allergy, LAYOUT_FRAGMENTPROFILEDRUGALLERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio_survey, LAYOUT_FRAGMENTRADIOSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_input_survey, LAYOUT_FRAGMENTSHORTINPUTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_calendar, LAYOUT_ITEMAPPOINTMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_in_checkbox_choice, LAYOUT_ITEMCHECKINCHECKBOXCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_in_checkbox_list, LAYOUT_ITEMCHECKINCHECKBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_in_dropdown_list, LAYOUT_ITEMCHECKINDROPDOWNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_in_input_choice, LAYOUT_ITEMCHECKININPUTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_in_radio_choice, LAYOUT_ITEMCHECKINRADIOCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_in_radio_list, LAYOUT_ITEMCHECKINRADIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_survey, LAYOUT_ITEMLISTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_queue, LAYOUT_ITEMQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_checker_choice, LAYOUT_ITEMSURVEYCHECKERCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_emoticon_choice, LAYOUT_ITEMSURVEYEMOTICONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_radio_choice, LAYOUT_ITEMSURVEYRADIOCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calendar_filter_bottom_dialog, LAYOUT_LAYOUTCALENDARFILTERBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_survey_propose, LAYOUT_LAYOUTSURVEYPROPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_item, LAYOUT_SPINNERITEM);
    // The widget layouts close the table. Their sw600dp and sw720dp files again share these ints,
    // so six puts cover eighteen tagged variants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_home_menu_1x_appointment, LAYOUT_WIDGETHOMEMENU1XAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_home_menu_1x_normal, LAYOUT_WIDGETHOMEMENU1XNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_home_menu_1x_queue, LAYOUT_WIDGETHOMEMENU1XQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_home_menu_2x_appointment, LAYOUT_WIDGETHOMEMENU2XAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_home_menu_2x_normal, LAYOUT_WIDGETHOMEMENU2XNORMAL);
    // After this line the table holds exactly 55 keys. SparseIntArray keeps them sorted and
    // answers get by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_home_menu_2x_queue, LAYOUT_WIDGETHOMEMENU2XQUEUE);
  }

  /**
   * Builds the binding for a layout with a single root view. It maps layoutId to a local number; 0
   * means this mapper does not handle the layout and null is returned. It then requires a non-null
   * tag and returns the class whose tag string equals it. For example, R.layout.custom_menu_type_2
   * maps to 14. A tag of "layout-sw600dp/custom_menu_type_2_0" fails the sw720dp test, then
   * matches the second test, so CustomMenuType2BindingSw600dpImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId that was never put in the static block gives 0 here and skips straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag read. For an unknown layout, the view argument is never
    // touched.
    if(localizedLayoutId > 0) {
      // The tag is the only way to tell the default, sw600dp and sw720dp inflations of one layout
      // apart. All three arrive with the same layoutId.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException before the switch, whichever known layout
      // was requested. A wrong but present tag is reported separately inside each case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so none falls into the next one. The
      // local number here can only be one of the 55 constants, so a matching case always exists.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          // The comparison calls equals on the literal, so a tag that is not a String never
          // matches. Such a tag reaches the IllegalArgumentException, whose message shows the
          // tag's toString.
          if ("layout/activity_change_password_0".equals(tag)) {
            // component is passed through unchanged. Every binding constructor in this method
            // receives the same pair of arguments, component and view.
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          // A known layout whose view carries a different tag fails here. The message gives the
          // expected layout name and the received tag, so the caller gets an exception rather than
          // a binding of the wrong type.
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICALRIGHTDETAIL: {
          if ("layout/activity_medical_right_detail_0".equals(tag)) {
            return new ActivityMedicalRightDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medical_right_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICALRIGHTINFO: {
          if ("layout/activity_medical_right_info_0".equals(tag)) {
            return new ActivityMedicalRightInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medical_right_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICALWELFARES: {
          if ("layout/activity_medical_welfares_0".equals(tag)) {
            return new ActivityMedicalWelfaresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medical_welfares is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILECONTACTDETAIL: {
          if ("layout/activity_profile_contact_detail_0".equals(tag)) {
            return new ActivityProfileContactDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        // The appointment notification layouts have different full names, so
        // "layout/custom_appointment_noti_0" can only ever build CustomAppointmentNotiBindingImpl,
        // never the req-update binding.
        case  LAYOUT_CUSTOMAPPOINTMENTNOTI: {
          if ("layout/custom_appointment_noti_0".equals(tag)) {
            return new CustomAppointmentNotiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_appointment_noti is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMAPPOINTMENTREQUPDATENOTI: {
          if ("layout/custom_appointment_req_update_noti_0".equals(tag)) {
            return new CustomAppointmentReqUpdateNotiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_appointment_req_update_noti is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMGENERALPERSONALNOTIITEM: {
          if ("layout/custom_general_personal_noti_item_0".equals(tag)) {
            return new CustomGeneralPersonalNotiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_general_personal_noti_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMHOMEAPPOINTMENT: {
          if ("layout/custom_home_appointment_0".equals(tag)) {
            return new CustomHomeAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_home_appointment is invalid. Received: " + tag);
        }
        // This case makes three exact-match tests. Because the strings all differ, at most one can
        // match, and the order of the tests cannot change the result.
        case  LAYOUT_CUSTOMHOMEQUEUE: {
          if ("layout/custom_home_queue_0".equals(tag)) {
            return new CustomHomeQueueBindingImpl(component, view);
          }
          // A view from the layout-sw720dp folder gets its own class,
          // CustomHomeQueueBindingSw720dpImpl. Each qualified variant maps to exactly one binding
          // class.
          if ("layout-sw720dp/custom_home_queue_0".equals(tag)) {
            return new CustomHomeQueueBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/custom_home_queue_0".equals(tag)) {
            return new CustomHomeQueueBindingSw600dpImpl(component, view);
          }
          // Reached only when the tag names none of the three folders, for example
          // "layout-sw480dp/custom_home_queue_0", which no test here accepts.
          throw new IllegalArgumentException("The tag for custom_home_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMEDICALCARD: {
          if ("layout/custom_medical_card_0".equals(tag)) {
            return new CustomMedicalCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_medical_card is invalid. Received: " + tag);
        }
        // Here the sw720dp tag is tested first and the default tag last, the reverse of the
        // custom_home_queue case. The chosen class is the same either way, because each test
        // requires the whole string to be equal.
        case  LAYOUT_CUSTOMMENUTYPE1: {
          if ("layout-sw720dp/custom_menu_type_1_0".equals(tag)) {
            return new CustomMenuType1BindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/custom_menu_type_1_0".equals(tag)) {
            return new CustomMenuType1BindingSw600dpImpl(component, view);
          }
          if ("layout/custom_menu_type_1_0".equals(tag)) {
            return new CustomMenuType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_menu_type_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMENUTYPE2: {
          if ("layout-sw720dp/custom_menu_type_2_0".equals(tag)) {
            return new CustomMenuType2BindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/custom_menu_type_2_0".equals(tag)) {
            return new CustomMenuType2BindingSw600dpImpl(component, view);
          }
          if ("layout/custom_menu_type_2_0".equals(tag)) {
            return new CustomMenuType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_menu_type_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMENUTYPE3: {
          if ("layout-sw720dp/custom_menu_type_3_0".equals(tag)) {
            return new CustomMenuType3BindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/custom_menu_type_3_0".equals(tag)) {
            return new CustomMenuType3BindingSw600dpImpl(component, view);
          }
          if ("layout/custom_menu_type_3_0".equals(tag)) {
            return new CustomMenuType3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_menu_type_3 is invalid. Received: " + tag);
        }
        // custom_menu_type_4 tests the default tag first, unlike types 1 to 3. A view tagged
        // "layout/custom_menu_type_4_0" therefore returns after a single comparison.
        case  LAYOUT_CUSTOMMENUTYPE4: {
          if ("layout/custom_menu_type_4_0".equals(tag)) {
            return new CustomMenuType4BindingImpl(component, view);
          }
          if ("layout-sw720dp/custom_menu_type_4_0".equals(tag)) {
            return new CustomMenuType4BindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/custom_menu_type_4_0".equals(tag)) {
            return new CustomMenuType4BindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_menu_type_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNOTICHECKINFAIL: {
          if ("layout/custom_noti_checkin_fail_0".equals(tag)) {
            return new CustomNotiCheckinFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_noti_checkin_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNOTIDRUGREFILL: {
          if ("layout/custom_noti_drug_refill_0".equals(tag)) {
            return new CustomNotiDrugRefillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_noti_drug_refill is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNOTIMISSCALL: {
          if ("layout/custom_noti_miss_call_0".equals(tag)) {
            return new CustomNotiMissCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_noti_miss_call is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNOTIPAYMENT: {
          if ("layout/custom_noti_payment_0".equals(tag)) {
            return new CustomNotiPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_noti_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNOTIQUEUE: {
          if ("layout/custom_noti_queue_0".equals(tag)) {
            return new CustomNotiQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_noti_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNOTITELEMED: {
          if ("layout/custom_noti_telemed_0".equals(tag)) {
            return new CustomNotiTelemedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_noti_telemed is invalid. Received: " + tag);
        }
        // custom_notification_appointment and custom_appointment_noti are separate layouts, with
        // local numbers 23 and 7. A tag made for one never satisfies the other's case.
        case  LAYOUT_CUSTOMNOTIFICATIONAPPOINTMENT: {
          if ("layout/custom_notification_appointment_0".equals(tag)) {
            return new CustomNotificationAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_notification_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGETARGET: {
          if ("layout/dialog_image_target_0".equals(tag)) {
            return new DialogImageTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_target is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKSURVEY: {
          if ("layout/fragment_check_survey_0".equals(tag)) {
            return new FragmentCheckSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETESURVEY: {
          if ("layout/fragment_complete_survey_0".equals(tag)) {
            return new FragmentCompleteSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOTICONSURVEY: {
          if ("layout/fragment_emoticon_survey_0".equals(tag)) {
            return new FragmentEmoticonSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emoticon_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKSURVEY: {
          if ("layout/fragment_feedback_survey_0".equals(tag)) {
            return new FragmentFeedbackSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTSURVEY: {
          if ("layout/fragment_list_survey_0".equals(tag)) {
            return new FragmentListSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILECARDNEW: {
          if ("layout/fragment_profile_card_new_0".equals(tag)) {
            return new FragmentProfileCardNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_card_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDETAIL: {
          if ("layout/fragment_profile_detail_0".equals(tag)) {
            return new FragmentProfileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDRUGALLERGY: {
          if ("layout/fragment_profile_drug_allergy_0".equals(tag)) {
            return new FragmentProfileDrugAllergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_drug_allergy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADIOSURVEY: {
          if ("layout/fragment_radio_survey_0".equals(tag)) {
            return new FragmentRadioSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTINPUTSURVEY: {
          if ("layout/fragment_short_input_survey_0".equals(tag)) {
            return new FragmentShortInputSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_input_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTCALENDAR: {
          if ("layout/item_appointment_calendar_0".equals(tag)) {
            return new ItemAppointmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINCHECKBOXCHOICE: {
          if ("layout/item_check_in_checkbox_choice_0".equals(tag)) {
            return new ItemCheckInCheckboxChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_checkbox_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINCHECKBOXLIST: {
          if ("layout/item_check_in_checkbox_list_0".equals(tag)) {
            return new ItemCheckInCheckboxListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_checkbox_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINDROPDOWNLIST: {
          if ("layout/item_check_in_dropdown_list_0".equals(tag)) {
            return new ItemCheckInDropdownListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_dropdown_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKININPUTCHOICE: {
          if ("layout/item_check_in_input_choice_0".equals(tag)) {
            return new ItemCheckInInputChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_input_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINRADIOCHOICE: {
          if ("layout/item_check_in_radio_choice_0".equals(tag)) {
            return new ItemCheckInRadioChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_radio_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINRADIOLIST: {
          if ("layout/item_check_in_radio_list_0".equals(tag)) {
            return new ItemCheckInRadioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_radio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSURVEY: {
          if ("layout/item_list_survey_0".equals(tag)) {
            return new ItemListSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_survey is invalid. Received: " + tag);
        }
        // Whole-name matching keeps the queue layouts apart. "layout/item_queue_0" is accepted
        // only here (43), and not by custom_noti_queue (21), custom_home_queue (11) or the widget
        // queue cases (52 and 55).
        case  LAYOUT_ITEMQUEUE: {
          if ("layout/item_queue_0".equals(tag)) {
            return new ItemQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYCHECKERCHOICE: {
          if ("layout/item_survey_checker_choice_0".equals(tag)) {
            return new ItemSurveyCheckerChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_checker_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYEMOTICONCHOICE: {
          if ("layout/item_survey_emoticon_choice_0".equals(tag)) {
            return new ItemSurveyEmoticonChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_emoticon_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYRADIOCHOICE: {
          if ("layout/item_survey_radio_choice_0".equals(tag)) {
            return new ItemSurveyRadioChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_radio_choice is invalid. Received: " + tag);
        }
        // The tag repeats the word layout: first the folder, then a file name that itself starts
        // with layout_. The full literal must match exactly.
        case  LAYOUT_LAYOUTCALENDARFILTERBOTTOMDIALOG: {
          if ("layout/layout_calendar_filter_bottom_dialog_0".equals(tag)) {
            return new LayoutCalendarFilterBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calendar_filter_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSURVEYPROPOSE: {
          if ("layout/layout_survey_propose_0".equals(tag)) {
            return new LayoutSurveyProposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_survey_propose is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERITEM: {
          if ("layout/spinner_item_0".equals(tag)) {
            return new SpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
        }
        // For widget_home_menu_1x_appointment the default tag is tested second. A sw600dp view
        // fails two comparisons before it matches the third.
        case  LAYOUT_WIDGETHOMEMENU1XAPPOINTMENT: {
          if ("layout-sw720dp/widget_home_menu_1x_appointment_0".equals(tag)) {
            return new WidgetHomeMenu1xAppointmentBindingSw720dpImpl(component, view);
          }
          if ("layout/widget_home_menu_1x_appointment_0".equals(tag)) {
            return new WidgetHomeMenu1xAppointmentBindingImpl(component, view);
          }
          if ("layout-sw600dp/widget_home_menu_1x_appointment_0".equals(tag)) {
            return new WidgetHomeMenu1xAppointmentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_home_menu_1x_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETHOMEMENU1XNORMAL: {
          if ("layout-sw720dp/widget_home_menu_1x_normal_0".equals(tag)) {
            return new WidgetHomeMenu1xNormalBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/widget_home_menu_1x_normal_0".equals(tag)) {
            return new WidgetHomeMenu1xNormalBindingSw600dpImpl(component, view);
          }
          if ("layout/widget_home_menu_1x_normal_0".equals(tag)) {
            return new WidgetHomeMenu1xNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_home_menu_1x_normal is invalid. Received: " + tag);
        }
        // This case tests the sw600dp tag first. Again only the exact string decides the class,
        // and a mismatch on all three tests ends in the exception below.
        case  LAYOUT_WIDGETHOMEMENU1XQUEUE: {
          if ("layout-sw600dp/widget_home_menu_1x_queue_0".equals(tag)) {
            return new WidgetHomeMenu1xQueueBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/widget_home_menu_1x_queue_0".equals(tag)) {
            return new WidgetHomeMenu1xQueueBindingSw720dpImpl(component, view);
          }
          if ("layout/widget_home_menu_1x_queue_0".equals(tag)) {
            return new WidgetHomeMenu1xQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_home_menu_1x_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETHOMEMENU2XAPPOINTMENT: {
          if ("layout-sw600dp/widget_home_menu_2x_appointment_0".equals(tag)) {
            return new WidgetHomeMenu2xAppointmentBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/widget_home_menu_2x_appointment_0".equals(tag)) {
            return new WidgetHomeMenu2xAppointmentBindingSw720dpImpl(component, view);
          }
          if ("layout/widget_home_menu_2x_appointment_0".equals(tag)) {
            return new WidgetHomeMenu2xAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_home_menu_2x_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETHOMEMENU2XNORMAL: {
          if ("layout-sw600dp/widget_home_menu_2x_normal_0".equals(tag)) {
            return new WidgetHomeMenu2xNormalBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/widget_home_menu_2x_normal_0".equals(tag)) {
            return new WidgetHomeMenu2xNormalBindingSw720dpImpl(component, view);
          }
          if ("layout/widget_home_menu_2x_normal_0".equals(tag)) {
            return new WidgetHomeMenu2xNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_home_menu_2x_normal is invalid. Received: " + tag);
        }
        // This is the last case (55). Its default test comes first, then sw720dp, then sw600dp.
        case  LAYOUT_WIDGETHOMEMENU2XQUEUE: {
          if ("layout/widget_home_menu_2x_queue_0".equals(tag)) {
            return new WidgetHomeMenu2xQueueBindingImpl(component, view);
          }
          if ("layout-sw720dp/widget_home_menu_2x_queue_0".equals(tag)) {
            return new WidgetHomeMenu2xQueueBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/widget_home_menu_2x_queue_0".equals(tag)) {
            return new WidgetHomeMenu2xQueueBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_home_menu_2x_queue is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId had no local number. Every known layout has already returned a
    // binding or thrown inside the switch.
    return null;
  }

  /**
   * Handles a layout whose inflation produced several root views; only the first view's tag is
   * checked. The switch has no cases. For any of the 55 known layouts it therefore throws on a
   * missing tag and otherwise returns null; unknown layouts return null without touching the
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before the lookup, so views[0] below always exists. A null or empty array
    // returns null even for a known layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag; the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control always leaves the switch and reaches the return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout int, many-to-one. "layout/custom_menu_type_1_0",
   * "layout-sw600dp/custom_menu_type_1_0" and "layout-sw720dp/custom_menu_type_1_0" all return
   * R.layout.custom_menu_type_1. getDataBinder later separates those variants again by the same
   * tag. Null and unknown tags both return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching InnerLayoutIdLookup, so that call does not
    // build its map.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block. Later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for a missing key. Mapping that to 0 avoids unboxing null and matches
    // the value used elsewhere for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId. The table holds only id 0, named "_all", so
   * SparseArray.get returns null for every other id, including negative ones.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new one-element list holding a new instance of the mapper from
   * androidx.databinding.library.baseAdapters. Because every caller gets its own list, changing
   * one list has no effect on later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested static holder. Under Java's class-initialization rules, its table is filled on the
   * first read of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map until getLayoutId first needs it. Its keys must be exactly the
   * strings compared in getDataBinder. Otherwise a tag could resolve to a layout int whose switch
   * case then rejects that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 77 equals the number of puts below: 55 layouts, 11 of which add two qualified tags each (55
     * + 22). HashMap rounds a requested capacity of 77 up to 128 buckets, and at the default 0.75
     * load factor the threshold is 96. Filling the map with 77 entries therefore never triggers a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key is the folder name, a slash, the layout file name and "_0". The folder is layout,
      // layout-sw600dp or layout-sw720dp. Each value is the layout int shared by all variants, so
      // the folder is dropped in this direction.
      sKeys.put("layout/activity_change_password_0", com.welnozo.hosplatform.R.layout.activity_change_password);
      sKeys.put("layout/activity_medical_right_detail_0", com.welnozo.hosplatform.R.layout.activity_medical_right_detail);
      sKeys.put("layout/activity_medical_right_info_0", com.welnozo.hosplatform.R.layout.activity_medical_right_info);
      sKeys.put("layout/activity_medical_welfares_0", com.welnozo.hosplatform.R.layout.activity_medical_welfares);
      sKeys.put("layout/activity_profile_contact_detail_0", com.welnozo.hosplatform.R.layout.activity_profile_contact_detail);
      sKeys.put("layout/activity_signup_0", com.welnozo.hosplatform.R.layout.activity_signup);
      sKeys.put("layout/custom_appointment_noti_0", com.welnozo.hosplatform.R.layout.custom_appointment_noti);
      sKeys.put("layout/custom_appointment_req_update_noti_0", com.welnozo.hosplatform.R.layout.custom_appointment_req_update_noti);
      sKeys.put("layout/custom_general_personal_noti_item_0", com.welnozo.hosplatform.R.layout.custom_general_personal_noti_item);
      sKeys.put("layout/custom_home_appointment_0", com.welnozo.hosplatform.R.layout.custom_home_appointment);
      // All three custom_home_queue tags map to the same value. HashMap keys are the full strings,
      // so these three puts add three entries and none overwrites another.
      sKeys.put("layout/custom_home_queue_0", com.welnozo.hosplatform.R.layout.custom_home_queue);
      sKeys.put("layout-sw720dp/custom_home_queue_0", com.welnozo.hosplatform.R.layout.custom_home_queue);
      sKeys.put("layout-sw600dp/custom_home_queue_0", com.welnozo.hosplatform.R.layout.custom_home_queue);
      sKeys.put("layout/custom_medical_card_0", com.welnozo.hosplatform.R.layout.custom_medical_card);
      // For the menu layouts, the order of the three puts varies from layout to layout, just as
      // the test order varies in getDataBinder. Lookup is by exact key, so that order has no
      // effect.
      sKeys.put("layout-sw720dp/custom_menu_type_1_0", com.welnozo.hosplatform.R.layout.custom_menu_type_1);
      sKeys.put("layout-sw600dp/custom_menu_type_1_0", com.welnozo.hosplatform.R.layout.custom_menu_type_1);
      sKeys.put("layout/custom_menu_type_1_0", com.welnozo.hosplatform.R.layout.custom_menu_type_1);
      sKeys.put("layout-sw720dp/custom_menu_type_2_0", com.welnozo.hosplatform.R.layout.custom_menu_type_2);
      sKeys.put("layout-sw600dp/custom_menu_type_2_0", com.welnozo.hosplatform.R.layout.custom_menu_type_2);
      sKeys.put("layout/custom_menu_type_2_0", com.welnozo.hosplatform.R.layout.custom_menu_type_2);
      sKeys.put("layout-sw720dp/custom_menu_type_3_0", com.welnozo.hosplatform.R.layout.custom_menu_type_3);
      sKeys.put("layout-sw600dp/custom_menu_type_3_0", com.welnozo.hosplatform.R.layout.custom_menu_type_3);
      sKeys.put("layout/custom_menu_type_3_0", com.welnozo.hosplatform.R.layout.custom_menu_type_3);
      sKeys.put("layout/custom_menu_type_4_0", com.welnozo.hosplatform.R.layout.custom_menu_type_4);
      sKeys.put("layout-sw720dp/custom_menu_type_4_0", com.welnozo.hosplatform.R.layout.custom_menu_type_4);
      sKeys.put("layout-sw600dp/custom_menu_type_4_0", com.welnozo.hosplatform.R.layout.custom_menu_type_4);
      sKeys.put("layout/custom_noti_checkin_fail_0", com.welnozo.hosplatform.R.layout.custom_noti_checkin_fail);
      sKeys.put("layout/custom_noti_drug_refill_0", com.welnozo.hosplatform.R.layout.custom_noti_drug_refill);
      sKeys.put("layout/custom_noti_miss_call_0", com.welnozo.hosplatform.R.layout.custom_noti_miss_call);
      sKeys.put("layout/custom_noti_payment_0", com.welnozo.hosplatform.R.layout.custom_noti_payment);
      sKeys.put("layout/custom_noti_queue_0", com.welnozo.hosplatform.R.layout.custom_noti_queue);
      sKeys.put("layout/custom_noti_telemed_0", com.welnozo.hosplatform.R.layout.custom_noti_telemed);
      sKeys.put("layout/custom_notification_appointment_0", com.welnozo.hosplatform.R.layout.custom_notification_appointment);
      sKeys.put("layout/dialog_image_target_0", com.welnozo.hosplatform.R.layout.dialog_image_target);
      sKeys.put("layout/fragment_check_survey_0", com.welnozo.hosplatform.R.layout.fragment_check_survey);
      sKeys.put("layout/fragment_complete_survey_0", com.welnozo.hosplatform.R.layout.fragment_complete_survey);
      sKeys.put("layout/fragment_emoticon_survey_0", com.welnozo.hosplatform.R.layout.fragment_emoticon_survey);
      sKeys.put("layout/fragment_feedback_survey_0", com.welnozo.hosplatform.R.layout.fragment_feedback_survey);
      sKeys.put("layout/fragment_list_survey_0", com.welnozo.hosplatform.R.layout.fragment_list_survey);
      sKeys.put("layout/fragment_profile_card_new_0", com.welnozo.hosplatform.R.layout.fragment_profile_card_new);
      sKeys.put("layout/fragment_profile_detail_0", com.welnozo.hosplatform.R.layout.fragment_profile_detail);
      sKeys.put("layout/fragment_profile_drug_allergy_0", com.welnozo.hosplatform.R.layout.fragment_profile_drug_allergy);
      sKeys.put("layout/fragment_radio_survey_0", com.welnozo.hosplatform.R.layout.fragment_radio_survey);
      sKeys.put("layout/fragment_short_input_survey_0", com.welnozo.hosplatform.R.layout.fragment_short_input_survey);
      sKeys.put("layout/item_appointment_calendar_0", com.welnozo.hosplatform.R.layout.item_appointment_calendar);
      sKeys.put("layout/item_check_in_checkbox_choice_0", com.welnozo.hosplatform.R.layout.item_check_in_checkbox_choice);
      sKeys.put("layout/item_check_in_checkbox_list_0", com.welnozo.hosplatform.R.layout.item_check_in_checkbox_list);
      sKeys.put("layout/item_check_in_dropdown_list_0", com.welnozo.hosplatform.R.layout.item_check_in_dropdown_list);
      sKeys.put("layout/item_check_in_input_choice_0", com.welnozo.hosplatform.R.layout.item_check_in_input_choice);
      sKeys.put("layout/item_check_in_radio_choice_0", com.welnozo.hosplatform.R.layout.item_check_in_radio_choice);
      sKeys.put("layout/item_check_in_radio_list_0", com.welnozo.hosplatform.R.layout.item_check_in_radio_list);
      sKeys.put("layout/item_list_survey_0", com.welnozo.hosplatform.R.layout.item_list_survey);
      sKeys.put("layout/item_queue_0", com.welnozo.hosplatform.R.layout.item_queue);
      sKeys.put("layout/item_survey_checker_choice_0", com.welnozo.hosplatform.R.layout.item_survey_checker_choice);
      sKeys.put("layout/item_survey_emoticon_choice_0", com.welnozo.hosplatform.R.layout.item_survey_emoticon_choice);
      sKeys.put("layout/item_survey_radio_choice_0", com.welnozo.hosplatform.R.layout.item_survey_radio_choice);
      sKeys.put("layout/layout_calendar_filter_bottom_dialog_0", com.welnozo.hosplatform.R.layout.layout_calendar_filter_bottom_dialog);
      sKeys.put("layout/layout_survey_propose_0", com.welnozo.hosplatform.R.layout.layout_survey_propose);
      sKeys.put("layout/spinner_item_0", com.welnozo.hosplatform.R.layout.spinner_item);
      // The widget layouts supply 18 of the 77 keys, three per layout. Each group of three gives
      // the same R.layout value for every folder.
      sKeys.put("layout-sw720dp/widget_home_menu_1x_appointment_0", com.welnozo.hosplatform.R.layout.widget_home_menu_1x_appointment);
      sKeys.put("layout/widget_home_menu_1x_appointment_0", com.welnozo.hosplatform.R.layout.widget_home_menu_1x_appointment);
      sKeys.put("layout-sw600dp/widget_home_menu_1x_appointment_0", com.welnozo.hosplatform.R.layout.widget_home_menu_1x_appointment);
      sKeys.put("layout-sw720dp/widget_home_menu_1x_normal_0", com.welnozo.hosplatform.R.layout.widget_home_menu_1x_normal);
      sKeys.put("layout-sw600dp/widget_home_menu_1x_normal_0", com.welnozo.hosplatform.R.layout.widget_home_menu_1x_normal);
      sKeys.put("layout/widget_home_menu_1x_normal_0", com.welnozo.hosplatform.R.layout.widget_home_menu_1x_normal);
      sKeys.put("layout-sw600dp/widget_home_menu_1x_queue_0", com.welnozo.hosplatform.R.layout.widget_home_menu_1x_queue);
      sKeys.put("layout-sw720dp/widget_home_menu_1x_queue_0", com.welnozo.hosplatform.R.layout.widget_home_menu_1x_queue);
      sKeys.put("layout/widget_home_menu_1x_queue_0", com.welnozo.hosplatform.R.layout.widget_home_menu_1x_queue);
      sKeys.put("layout-sw600dp/widget_home_menu_2x_appointment_0", com.welnozo.hosplatform.R.layout.widget_home_menu_2x_appointment);
      sKeys.put("layout-sw720dp/widget_home_menu_2x_appointment_0", com.welnozo.hosplatform.R.layout.widget_home_menu_2x_appointment);
      sKeys.put("layout/widget_home_menu_2x_appointment_0", com.welnozo.hosplatform.R.layout.widget_home_menu_2x_appointment);
      sKeys.put("layout-sw600dp/widget_home_menu_2x_normal_0", com.welnozo.hosplatform.R.layout.widget_home_menu_2x_normal);
      sKeys.put("layout-sw720dp/widget_home_menu_2x_normal_0", com.welnozo.hosplatform.R.layout.widget_home_menu_2x_normal);
      sKeys.put("layout/widget_home_menu_2x_normal_0", com.welnozo.hosplatform.R.layout.widget_home_menu_2x_normal);
      sKeys.put("layout/widget_home_menu_2x_queue_0", com.welnozo.hosplatform.R.layout.widget_home_menu_2x_queue);
      sKeys.put("layout-sw720dp/widget_home_menu_2x_queue_0", com.welnozo.hosplatform.R.layout.widget_home_menu_2x_queue);
      // This is the 77th and last put, completing the map before getLayoutId reads it.
      sKeys.put("layout-sw600dp/widget_home_menu_2x_queue_0", com.welnozo.hosplatform.R.layout.widget_home_menu_2x_queue);
    }
  }
}
