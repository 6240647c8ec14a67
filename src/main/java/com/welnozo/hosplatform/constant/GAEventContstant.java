/*
 * Defines analytics event codes as implicitly public static final string constants, grouped under
 * the screen each comment heading names. Each value is a zero-padded three-digit string, and
 * across the interface the codes 001 through 059 each appear exactly once. Code order does not
 * follow declaration order in every group, so the highest code, 059, shows the next free number,
 * not a constant's position.
 */
package com.welnozo.hosplatform.constant;

public interface GAEventContstant {
    //Login Module
    /**
     * Popup Alert
     */
    String GA_EVT_ACCEPT_CLICKED = "001";
    /**
     * Login Page
     */
    String GA_EVT_ALLOW_DENY_NOTIFICATION_CLICKED = "002";
    /**
     * Declared before the profile event, yet it carries 004, one above the 003 of
     * GA_EVT_PROFILE_CLICKED.
     */
    String GA_EVT_ICON_NOTIFICATION_CLICKED = "004";
    String GA_EVT_PROFILE_CLICKED = "003";
    String GA_EVT_MENU_CLICKED = "005";
    String GA_EVT_OPEN_MAIN_PAGE = "006";
    String GA_EVT_LOGIN_CLICKED = "007";
    String GA_EVT_SIGN_UP_CLICKED = "008";
    String GA_EVT_REGISTER_NEW_PATIENT_CLICKED = "009";
    String GA_EVT_SKIP_LOGIN_CLICKED = "010";
    /**
     * Verify to sign up
     */
    String GA_EVT_NEXT_1_VERIFY_TO_SIGN_UP_CLICKED = "011";
    String GA_EVT_NEXT_2_VERIFY_TO_SIGN_UP_CLICKED = "012";
    String GA_EVT_BACK_VERIFY_TO_SIGN_UP_CLICKED = "013";
    /**
     * Confirm verify OTP
     */
    String GA_EVT_CONFIRM_VERIFY_OTP_1_CLICKED = "014";
    String GA_EVT_CONFIRM_VERIFY_OTP_2_CLICKED = "015";
    /**
     * Verify OTP
     */
    String GA_EVT_SUBMIT_CLICKED = "017";
    /**
     * On this screen, back is 016 and submit is 017, the reverse of their declaration order.
     */
    String GA_EVT_BACK_VERIFY_OTP_CLICKED = "016";
    /**
     * Sign up
     */
    String GA_EVT_BACK_SIGN_UP_CLICKED = "018";
    String GA_EVT_COMPLETE_SIGN_UP_CLICKED = "019";
    String GA_EVT_COMPLETE_SET_UP_PIN_CLICKED = "020";
    /**
     * PIN
     */
    String GA_EVT_LOGIN_PIN_CLICKED = "021";
    String GA_EVT_SETTING_CLICKED = "022";
    /**
     * Login and Profile
     */
    String GA_EVT_EDIT_PHOTO_CLICKED = "023";
    String GA_EVT_ADDRESS_CLICKED = "024";
    String GA_EVT_MOBILE_CLICKED = "025";
    String GA_EVT_NOTIFICATION_CLICKED = "026";
    String GA_EVT_LANGUAGE_CLICKED = "027";
    String GA_EVT_CHANGE_PASSWORD_CLICKED = "028";
    /**
     * PIN Setting
     */
    String GA_EVT_PIN_SWITCH_CLICKED = "029";
    String GA_EVT_CHANGE_PIN_CLICKED = "030";
    String GA_EVT_LOG_OUT_CLICKED = "031";

    /**
     * Sits between the PIN setting and appointment groups with no heading of its own, and its code
     * simply continues the sequence.
     */
    String GA_EVT_SUB_CATALOG_CLICKED = "032";
    /**
     * Appointment
     */
    String GA_EVT_APPOINTMENT_DETAIL_CLICKED = "033";
    String GA_EVT_CALENDAR_APPOINTMENT_DETAIL_CLICKED = "034";
    /**
     * Announcement
     */
    String GA_EVT_NOTIFICATION_ITEM_CLICKED = "035";
    String GA_EVT_QUEUE_ITEM_CLICKED = "036";
    String GA_EVT_NEWS_ANNOUNCEMENT_CLICKED = "037";
    /**
     * Send Referral
     */
    String GA_EVT_SEND_REFERRAL_CLICKED = "038";
    /**
     * Placed under the referral heading, though the payment list group below continues straight on
     * from its code, 039, with 040.
     */
    String GA_EVT_PAYMENT_CLICKED = "039";
    /**
     * Payment Outstanding List
     */
    String GA_EVT_PAYMENT_LIST_BACK_CLICKED = "040";
    String GA_EVT_PAYMENT_LIST_CLICKED = "041";
    String GA_EVT_PAYMENT_HISTORY_CLICKED = "042";
    /**
     * Payment Detail
     */
    String GA_EVT_PAYMENT_DETAIL_PAY_CLICKED = "043";
    String GA_EVT_PAYMENT_DETAIL_BACK_CLICKED = "044";
    /**
     * Payment Method
     */
    String GA_EVT_PAYMENT_METHOD_QR_CLICKED = "045";
    String GA_EVT_PAYMENT_METHOD_GATEWAY_CLICKED = "046";
    /**
     * Payment Method - SCB Easy
     */
    String GA_EVT_PAYMENT_METHOD_SCBEASY_CLICKED = "047";
    String GA_EVT_PAYMENT_METHOD_BACK_CLICKED = "048";
    /**
     * Payment Confirmation
     */
    String GA_EVT_PAYMENT_CONFIRM_CLICKED = "049";
    String GA_EVT_PAYMENT_CONFIRM_BACK_CLICKED = "050";
    /**
     * Payment QR Code
     */
    String GA_EVT_PAYMENT_QR_SAVE_CLICKED = "051";
    String GA_EVT_PAYMENT_QR_BACK_CLICKED = "052";
    /**
     * Check-in
     */
    String GA_EVT_CHECKIN_CONFIRM_CLICKED = "053";
    /**
     * Confirm Appointment
     */
    String GA_EVT_CHECKIN_DIALOG_CONFIRM_CLICKED = "054";
    String GA_EVT_CHECKIN_DIALOG_CANCEL_CLICKED = "055";
    /**
     * Send Referral
     */
    String GA_EVT_REFERRAL_COMPRESS = "056";
    /**
     * Under a second Send Referral heading, this code and its neighbours, 056 to 058, follow the
     * check-in dialog codes instead of sitting next to 038.
     */
    String GA_EVT_REFERRAL_SEND_DATA = "057";
    String GA_EVT_REFERRAL_FILE_MAX = "058";
    /**
     * The highest code in use, declared under the referral heading with the codes above it.
     */
    String GA_EVT_SHOW_RECEIPT_SAVE = "059";
}
