/*
 * Lists server endpoint paths as string constants, each one relative, with no host and no leading
 * slash. Segments in braces, such as {hn_no}, {timestamp} or {request_id}, mark placeholders to be
 * filled per call before a path is usable. Prefixes v.2 and v.3 keep several versions side by
 * side, so LOGIN and LOGIN_V2, or the two check-in verify paths, are distinct strings. A few
 * constants share one value, so editing one of them leaves the other path as it was.
 */
package com.welnozo.hosplatform.constant;

public interface UriConstant {
    String LOGIN = "oauth/token";

    /**
     * Token renewal, PIN login and logout each add one more segment to the login path,
     * oauth/token.
     */
    String REFRESH_TOKEN = "oauth/token/renew";

    String LOGIN_PIN_CODE = "oauth/token/pin";

    String LOG_OUT = "oauth/token/logout";

    String REQUEST_OTP_SIGN_UP = "user/otp";

    /**
     * The analytic variants differ from the plain OTP paths only by the -analytic suffix.
     */
    String REQUEST_OTP_SIGN_UP_ANALYTIC = "user/otp-analytic";
    String VERIFY_OTP = "verify/otp";
    String VERIFY_OTP_ANALYTIC = "verify/otp-analytic";
    String REQUEST_VERIFY_FORGET_PASSWORD = "user/otp/password/reset";
    String VERIFY_OTP_FORGET_PASSWORD = "verify/otp/forgot";
    String RESET_PASSWORD = "user/password/reset";
    String CHANGE_PASSWORD = "user/me/password";
    String CHANGE_NOTIFICATION = "user/me/noti";
    /**
     * Unlike its neighbours, this path has no folder segment, just one camelCase name.
     */
    String UPDATE_NOTI_READ_STATUS = "updateNotiReadStatus";
    String CHANGE_LANGUAGE = "user/me/lang";
    /**
     * Profile lookup uses the v.2 path, and no unversioned profile path is declared.
     */
    String GET_PATIENT_PROFILE = "v.2/user/me";
    String USER_UPLOAD_PROFILE = "user/me/avatarbase64";
    String GET_SETTING_CONFIGS = "setting/menu/list";
    String NOTIFICATION_LIST = "v.2/notification";
    String NOTIFICATION_LIST_GUEST = "v.2/notification/guest";
    String NOTIFICATION_DETAIL = "notification/detail";
    String NOTIFICATION_READ_ALL= "notification/readall";
    String NOTIFICATION_STATUS = "notification/broadcast/status/get";
    String NOTIFICATION_UPDATE = "notification/broadcast/status/update";
    String CANCEL_NOTIFICATION = "notification";
    String NOTIFICATION_SUBSCRIBE_TOPIC = "notification/subscribe/topic";
    String MASTER_NOTIFICATION_TOPIC = "master/notification/topic";
    String NOTIFICATION_CATEGORY = "master/notification/category";
    String APPOINTMENT_LIST = "v.2/appointment";
    String APPOINTMENT_LIST_ALL = "v.2/appointment/all";
    String APPOINTMENT_DETAIL = "v.2/appointment/detail";
    String APPOINTMENT_THUMBNAIL_LIST = "v.2/appointment/thumbnailList";
    String APPOINTMENT_THUMBNAIL_VIEW = "v.2/appointment/file";
    String APPOINTMENT_UPLOAD_BASE64 = "v.2/appointment/upload/fileBase64";
    String SEND_POSTPONE = "v.2/appointment/updatestatus";
    String REFERRAL_UPLOAD_FINISH = "v.2/referral/upload/finish";
    String GET_QUEUE_LIST = "v.2/queue";
    String  GET_QUEUE_DETAIL = "v.2/queue/detail";
    String ELIGIBLE_STATUS="v.2/appointment/eligibleupdatestatus";
    String CHANGE_ALERT="v.2/appointment/alert";
    String    NEW_APPOINTMENT_UPLOAD_FORM_DATA="new/appointment/img";
    String NEW_APPOINTMENT_UPLOAD="new/appointment/imgbase64";
    String GET_NEW_APPOINTMENT_LAST="v.2/new/appointment/getLast";
    String GET_NEW_APPOINTMENT="v.2/new/appointment/list";
    String GET_NEW_APPOINTMENT_DETAIL="v.2/new/appointment/detail";

    /**
     * Has one placeholder, {hn_no}, while GET_REFERRALS_DETAIL below needs both {hn_no} and
     * {request_id} filled.
     */
    String GET_REFERRALS="v.2/referral/{hn_no}";
    String GET_REFERRAL_LAST="v.2/referral/getLast";
    String GET_REFERRALS_DETAIL="referral/detail/{hn_no}/{request_id}";
    String UPLOAD_IMAGE_REFERRAL = "referral/img";
    String REFERRAL_UPLOAD = "referral/imgbase64";
    String DRUG_REFILL = "v.2/drugRefill";
    String DRUG_REFILL_CHECK_SEND_PRODUCT_AREA = "v.2/drugRefill/checkSendProductArea";
    String DRUG_REFILL_UPDATE_DRUG_REFILL_STATUS = "v.2/drugRefill/UpdateDrugRefillStatus";
    String DRUG_REFILL_DETAIL = "v.2/drugRefill/detail";
    String DRUG_REFILL_CANCEL = "v.2/drugRefill/cancel";
    /**
     * Spelled drugrefill in lower case, while the other drug refill paths use drugRefill, so the
     * two are different strings.
     */
    String CONFIRM_ADDRESS_DRUG_REFILL = "v.2/drugrefill/deliveryAddress/confirm";
    String Delete_ADDRESS_DRUG = "deleteDrugDeliveryAddress";
    String CONFIRM_ADDRESS_DRUG = "v.2/drugDeliveryAddress/confirm";
    /**
     * Holds the same value as CONFIRM_ADDRESS_DRUG, so appointment and drug address confirmation
     * go to one path.
     */
    String CONFIRM_ADDRESS_APPOINTMENT = "v.2/drugDeliveryAddress/confirm";
    String UPDATE_ADDRESS_DRUG = "v.2/drugDeliveryAddress/upsert";
    String SERVER_AVAILABLE = "system/serverAvailable";
    String SIGN_UP = "system/user";

    String GET_HOME_DATA = "home/{hn_no}";
    String GET_HOME_DATA_V2 = "v.2/home";
    String GET_MASTER_DATA = "system/data/Android";
    /**
     * Both master data paths end in a fixed Android segment, and the newer one adds v.2 in front.
     */
    String GET_MASTER_DATA_V2 = "v.2/system/data/Android";
    String GET_SYSTEM_MENU_CONFIG = "v.2/menu/config";
    String GET_SYSTEM_SUB_MENU_CONFIG = "v.2/subMenu/config";

    /**
     * {timestamp} here and in GET_TERM_CONDITION is a path segment, not a query parameter.
     */
    String GET_SYSTEM_NEWS = "system/news/{timestamp}";
    String GET_MEDICAL_RIGHT = "medical";
    String GET_TERM_CONDITION = "term/{timestamp}";
    String UPDATE_TERM = "term/accept";
    String NEED_UPDATE_TERM = "term/needUpdateTerm";
    String GET_MOBILE_CONFIG = "mobileconfig";
    String GET_CHECKIN_CONFIG = "checkin/getconfigMobile";
    String GET_QUESTION_ANSWER = "checkin/getquestion";
    String GET_QUESTION_ANSWER_HISTORY = "v.2/checkin/getquestion/history";
    String GET_ANSWER = "checkin/getAnswer";
    String GET_CHECKIN_VERIFY="v.2/checkin/verify";
    /**
     * Differs from GET_CHECKIN_VERIFY only in its v.3 prefix.
     */
    String GET_NEW_CHECKIN_VERIFY="v.3/checkin/verify";
    String GET_MASTER_HOSPITAL = "gethospital";
    String GET_THEME = "config/hospital/theme";
    /**
     * Its {id} segment has to be filled before use.
     */
    String GET_CLINIC = "v.2/new/appointment/master/clinic/{id}";
    String GET_SERVICE_LOCATION_NAME="v.2/new/appointment/master/servicelocationname";
    String ADD_NEW_APPOINTMENT="v.2/new/appointment";
    String DELETE_CREDIT_CARD = "payment/deleteCreditCard";
    String GET_CHECKIN_LOG = "v.2/checkin/ischeckin";
    String GET_MASTER_HOSPITAL_LIST = "v.2/gethospital/list";
    String ADD_REFERRAL = "v.2/referral";
    String PROVINCE = "allprovince";
    String DISTRICT = "district";
    String SUB_DISTRICT = "subdistrict";
    String POSTCODE = "postcode";
    String BROADCAST_CONTENT = "broadcast/content";

    //CHNAGE PASSWORD
    String GET_AUTHEN_URL="getAuthenURL";
    String GET_CHANGEPASSWORD_URL="getChangePasswordURL";
    /**
     * Here the version comes after the first segment, user/v.2/, not at the front as in most
     * versioned paths.
     */
    String DELETE_ACCOUNT_URL="user/v.2/getDeleteAccountURL";
    //appointment

    String GET_CLINIC_CODE = "cliniccode/getresponse";

    //Payment
    String GET_PAYMENT_LIST = "v.2/payment/List";
    String GET_PAYMENT_HISTORY = "v.2/payment/getPaymentHistory";
    String GET_PAYMENT_DETAIL = "v.2/payment/Detail";
    String GET_PAYMENT_VERIFY = "v.2/payment/verify";
    String MASTER_DATA_LIST = "masterdata/list";

    /**
     * The payment paths mix v.2 and unversioned forms, so each must be used exactly as written.
     */
    String GET_PAYMENT_METHOD = "v.2/bkoffice/payment/getPCMobile";
    String GET_PAYMENT_QR = "v.2/payment/qr";
    String GET_PAYMENT_DEEPLINK = "payment/getDeepLink";
    String SET_PAYMENT_UPDATE_PAYMENT_GATEWAY_RESULT = "payment/UpdatePaymentGatewayResult";
    String GET_PAYMENT_GATEWAY_URL = "v.2/payment/getPaymentGatewayURL";

    String SET_PAYMENT_VIEW_RECEIPT = "payment/viewreceipt";

    String GET_PAYMENT_RECEIPT = "payment/receipt";

    String CHECK_ELIGIBLE_LIST_FOR_PAID_STATUS = "payment/checkEligibleListForPaidStatus";
    String GET_PAYMENT_2C2P_REDIRECT_URL = "v.2/2c2predirecturl";
    String GET_PAYMENT_DETAIL_UNPAID = "payment/getUnpaidDetail";
    String GET_PAYMENT_CONFIG = "v.2/getpayment/config";
    String GET_SAVE_PARAMETER = "v.2/saveparameter/data";
    /**
     * GET_SAVE_PARAMETER is this same path plus /data.
     */
    String GET_URL_SAVE_PARAMETER = "v.2/saveparameter";
    String SET_PAYMENT = "v.2/payment/setPayment";
    String SET_UNLOCK = "v.2/payment/unlockPayment";
    String GET_CREDIT_CARD_LIST = "payment/getCreditCardList";
    String GET_SAVE_TRANSACTION = "payment/saveTransaction";
    String GET_SEARCH_TRANSACTION = "payment/searchTransaction";
    /**
     * Takes two placeholders, {timestamp} then {gi_id}, and both must be filled before use.
     */
    String GENERAL_INFORMATION="v.2/system/general/information/{timestamp}/{gi_id}";
    /**
     * The versioned counterpart of LOGIN, and both sit under oauth/token.
     */
    String LOGIN_V2="v.2/oauth/token";


    String TELEMED_TERM = "termTelemed";
    String TELEMED_ACCEPT_TERM = "termTelemed/accept";
    String TELEMED_UPDATE_CONFERENCE_EVENT = "telemed/patient/updateConferenceEvent";
    String TELEMED_UPDATE_CONFERENCE_EVENT_DOCTOR = "telemed/doctor/updateConferenceEvent";
    String TELEMED_CHECK_STATUS_ROOM = "telemed/checkStatusRoom";
    /**
     * Has the same value as NEW_APPOINTMENT_UPLOAD_FORM_DATA, so both names reach one path.
     */
    String UPLOAD_IMAGE_NEW_APPOINTMENT = "new/appointment/img";
    String UPLOAD_NEW_APPOINTMENT_FINISH = "v.2/new/appointment/upload/finish";
    /**
     * The v.2 form of GET_QUESTION_ANSWER, and GET_QUESTION_ANSWER_HISTORY extends this same path
     * with /history.
     */
    String GET_NEW_QUESTION_ANSWER="v.2/checkin/getquestion";

}
