// Stand-in for the hospital backend (tests only): the small data set a fresh stand-in starts with.
package com.welnozo.hosplatform.stub;

import static com.welnozo.hosplatform.stub.BackendStub.day;
import static com.welnozo.hosplatform.stub.BackendStub.m;
import static com.welnozo.hosplatform.stub.BackendStub.sha256;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Users: "somchai" / "Passw0rd!" (HN 10001234 at H01, 20005678 at H02). HN 10009999 is a patient without an account (sign-up).
 *  "malee" / "Passw0rd!" (HN 10005555 at H01) is the account the account-deletion run deletes. */
final class Seed {
    private Seed() { }

    static void load(BackendStub s) {
        hospital(s, "H01", "General Hospital Example", true);
        hospital(s, "H02", "Riverside Clinic Example", false);

        s.users.put("somchai", m("username", "somchai", "password", sha256("Passw0rd!"), "user_id", 1001, "pin", "123456",
                "email", "somchai@example.com", "user_lang", "th", "is_notification", true,
                "mrn_list", new ArrayList<>(List.of(m("hospital_code", "H01", "mrn", "10001234"), m("hospital_code", "H02", "mrn", "20005678")))));
        patient(s, "10001234", "H01", "นาย", "สมชาย", "ใจดี", "Somchai", "Jaidee", "1103700012345", "12/04/1985", "M", "0812345678");
        patient(s, "20005678", "H02", "นาย", "สมชาย", "ใจดี", "Somchai", "Jaidee", "1103700012345", "12/04/1985", "M", "0812345678");
        s.users.put("malee", m("username", "malee", "password", sha256("Passw0rd!"), "user_id", 1002, "email", "malee@example.com",
                "user_lang", "th", "is_notification", true, "mrn_list", new ArrayList<>(List.of(m("hospital_code", "H01", "mrn", "10005555")))));
        patient(s, "10005555", "H01", "นาง", "มาลี", "สุขใจ", "Malee", "Sukjai", "3100600654321", "03/03/1975", "F", "0891112222");
        patient(s, "10009999", "H01", "นางสาว", "สมหญิง", "รักเรียน", "Somying", "Rakrian", "3100600123456", "01/01/1990", "F", "0898765432");

        appointment(s, "10001234", "H01", "AP0001", 3, "09:30", "pending", "VS", "Outpatient Visit", "MED01", "Internal Medicine", "Building A, 2nd floor");
        appointment(s, "10001234", "H01", "AP0002", 0, "13:00", "active", "VSTEL", "Telemedicine", "CAR01", "Cardiology", "Online");
        appointment(s, "10001234", "H01", "AP0003", 10, "10:00", "active", "VS", "Follow-up", "ORT01", "Orthopedics", "Building B, 1st floor");
        appointment(s, "10001234", "H01", "AP0000", -20, "08:30", "checkout", "VS", "Outpatient Visit", "MED01", "Internal Medicine", "Building A, 2nd floor");
        appointment(s, "10001234", "H01", "AP0004", 5, "10:30", "active", "VS", "Check-up", "MED01", "Internal Medicine", "Building A, 2nd floor");
        appointment(s, "10001234", "H01", "AP0005", 6, "14:00", "active", "VS", "Physiotherapy", "ORT01", "Orthopedics", "Building B, 1st floor");
        appointment(s, "10001234", "H01", "AP0008", 0, "16:00", "active", "VS", "Blood test", "MED01", "Internal Medicine", "Building A, 2nd floor");
        appointment(s, "10001234", "H01", "AP0009", 0, "14:30", "active", "VSTEL", "Video consultation", "CAR01", "Cardiology", "Online");
        appointment(s, "10001234", "H01", "AP0006", 7, "15:00", "active", "VSTEL", "Telemedicine", "CAR01", "Cardiology", "Online");
        appointment(s, "10001234", "H01", "AP0007", 0, "08:00", "checkedin", "VS", "Vaccination", "MED01", "Internal Medicine", "Building A, 2nd floor");
        checkedIn(s.appointments.get(s.appointments.size() - 1));
        appointment(s, "20005678", "H02", "AP0101", 5, "11:00", "active", "VS", "Dental", "DEN01", "Dental Clinic", "Main building");

        s.queues.add(m("id", 301, "hn_no", "10001234", "hospital_code", "H01", "queue_no", "A012", "queue_date", day(0), "queue_time", "09:10",
                "current_queue", "A009", "amount_queue_for_waiting", "3", "is_warning", false, "is_urgent", false, "queue_status", "waiting",
                "queue_status_message", "Waiting for the doctor", "create_date", day(0) + " 08:55", "update_date", day(0) + " 09:12",
                "doctor", "Dr. Anan Meesuk", "doctorName", "Dr. Anan Meesuk", "is_finish", false, "queue_name", "Internal Medicine",
                "notification_type", "queue", "queue_system", "Q1", "location", "Building A, 2nd floor", "reference_id", "R-301",
                "service_delivery_location_name", "Internal Medicine OPD", "more_info", "<p>Please wait in front of room 3.</p>",
                "more_information", "", "queue_detail", "", "remark", "", "poi_id", "", "checkin_status", "Success", "checkin_desc", "Checked in at the counter"));

        payments(s);

        notification(s, 9001, "10001234", "H01", "Appointment", "OPEN_APPOINTMENT_DETAIL", "notify_desc_appointment",
                m("appointment_id", "AP0001", "appointment_date", day(3), "time", "09:30", "clinic", "Internal Medicine", "clinic_code", "MED01",
                        "location", "Building A, 2nd floor", "appointment_status", "pending", "appointment_type_name", "Outpatient Visit",
                        "appointment_type_code", "OPD", "activity_name", "Outpatient Visit", "notification_type", "appointment"));
        notification(s, 9002, "10001234", "H01", "Queue", "OPEN_QUEUE_DETAIL", "notify_desc_queue",
                m("queue_id", 301, "queue_no", "A012", "current_queue", "A009", "amount_queue_for_waiting", "3", "queue_status", "waiting",
                        "queue_status_message", "Waiting for the doctor", "queue_name", "Internal Medicine", "create_date", day(0) + " 08:55"));
        notification(s, 9003, "10001234", "H01", "GeneralPersonal", "OPEN_NOTIFICATION_DETAIL", "notify_desc_general",
                m("mrn", "10001234", "hospital_code", "H01", "notification_title", "Flu vaccine", "subject", "Flu vaccine",
                        "short_notification_description", "Flu vaccine is available this month.",
                        "full_notification_description", "<p>Flu vaccine is available at Building A every weekday.</p>",
                        "description", "Flu vaccine is available this month.", "notification_group", "general", "read_more", true,
                        "notification_image_url_list", List.of()));
        notification(s, 9004, "", "ALL", "GeneralBroadcast", "OPEN_NOTIFICATION_DETAIL", "notify_desc_general",
                m("hospital_code", "ALL", "notification_title", "New opening hours", "subject", "New opening hours",
                        "short_notification_description", "The OPD opens at 7:00 from next week.",
                        "full_notification_description", "<p>The OPD opens at 7:00 from next week.</p>", "description", "The OPD opens at 7:00.",
                        "notification_group", "news", "read_more", false, "notification_image_url_list", List.of()));
        notification(s, 9005, "10001234", "H01", "DrugRefill", "OPEN_DRUG_REFILL_DETAIL", "notify_desc_drug_refill",
                m("dispId", "7001", "refillDate", day(2), "title", "Drug refill", "body", "Your medicine is ready for refill."));
        notification(s, 9006, "10001234", "H01", "MissCall", "missCall", "notify_desc_miss_call",
                m("conference_title", "Missed video call", "conference_message", "Dr. Anan Meesuk called you."));

        refill(s, 7001, "wait", "Waiting for confirmation", "#F5A623", true, "N", List.of());
        refill(s, 7002, "active", "Preparing your medicine", "#4A90E2", true, "N", List.of());
        refill(s, 7003, "pending", "Waiting for payment", "#F5A623", true, "N", List.of());
        refill(s, 7004, "wait", "Waiting for confirmation", "#F5A623", true, "Y", List.of());
        refill(s, 7005, "rxreject", "Not approved by the pharmacist", "#D0021B", false, "N", List.of());
        refill(s, 7006, "delivered", "Delivered", "#7ED321", true, "N", List.of(
                m("statusCode", "send", "trackNo", "EX100200300TH", "sendDateTime", day(-3)),
                m("statusCode", "send", "trackNo", "EX400500600TH", "sendDateTime", day(-2))));
        BackendStub.find(s.refills, "dispID", 7006).putAll(m("emsDeliveryAddressId", 1, "address", List.of(m("addressId", "1",
                "addressDesc", "99 Example Road", "roadName", "Example Road", "subDistrictName", "Phra Borom Maha Ratchawang",
                "districtName", "Phra Nakhon", "provinceName", "Bangkok", "zipCode", "10200", "other", "", "mobile", "0812345678"))));

        s.surveys.add(m("survey_id", 1, "survey_user_id", 501, "username", "somchai", "is_complete", false, "name", "Service satisfaction",
                "image_url", s.host() + "files/survey.png", "type", "General", "answers", new ArrayList<>()));
        s.surveys.add(m("survey_id", 2, "survey_user_id", 502, "username", "somchai", "is_complete", false, "name", "After your visit",
                "image_url", s.host() + "files/survey.png", "type", "Appointment", "appointment_id", "AP0000", "appointment_date",
                java.time.LocalDate.now().minusDays(20).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")) + " 08:30:00",
                "answers", new ArrayList<>()));
        s.surveys.add(m("survey_id", 1, "survey_user_id", 503, "username", "somchai", "is_complete", false, "name", "Ward satisfaction",
                "image_url", s.host() + "files/survey.png", "type", "General", "answers", new ArrayList<>()));
        s.surveys.add(m("survey_id", 9, "survey_user_id", 509, "username", "somchai", "is_complete", false, "name", "Coming soon",
                "image_url", s.host() + "files/survey.png", "type", "General", "answers", new ArrayList<>()));
        Map<String, Object> visit = BackendStub.find(s.appointments, "appointment_id", "AP0000");
        visit.putAll(m("show_survey_online", true, "survey_id", 2, "survey_user_id", 502));
        s.patients.get("10001234").put("medical_rights", List.of(
                m("is_cash", false, "medical_right", "Social Security", "patient_right_status", "Active", "expiry_date", "12/31/2026",
                        "apply_date", "01/01/2024", "medical_right_process_info", "<p>Show your ID card at the counter.</p>"),
                m("is_cash", false, "medical_right", "Civil Servant", "patient_right_status", "Active", "expiry_date", "",
                        "apply_date", "06/01/2020", "medical_right_process_info", "<p>Bring your department letter.</p>")));
        s.patients.get("20005678").put("medical_rights", List.of(m("is_cash", true, "medical_right", "Cash", "patient_right_status", "Active",
                "expiry_date", "", "apply_date", "", "medical_right_process_info", "<p>Pay at the cashier on level 1.</p>")));

        s.referrals.add(m("request_id", 801, "hn_no", "10001234", "hospital_code", "H01", "create_date", day(-7) + " 10:15",
                "medical_welfare", "Social Security", "from_date", day(-7), "to_date", day(7), "status", "Pending", "first_name", "สมชาย",
                "last_name", "ใจดี", "title_name", "นาย", "citizen_id", "1103700012345", "date_of_birth", "12/04/1985", "email", "somchai@example.com",
                "mobile_no", "0812345678", "from_hospital", "Provincial Hospital", "more_info", "", "remark", "", "hn", "10001234", "images", new ArrayList<>()));
        s.requests.add(m("request_id", 601, "hn_no", "10001234", "hospital_code", "H01", "create_date", day(-3) + " 14:20",
                "medical_welfare", "Cash", "clinic_type", "OPD", "appointment_type", "Hospital visit", "status", "Pending",
                "title_name", "นาย", "first_name", "สมชาย", "last_name", "ใจดี", "email", "somchai@example.com", "mobile_no", "0812345678",
                "contact_firstname", "สมศรี", "contact_lastname", "ใจดี", "contact_mobile", "0811111111", "contact_relate", "Spouse",
                "from_date", day(5), "to_date", day(12), "symptom", "Knee pain", "clinic_name", "Orthopedics",
                "service_delivery_location_name", "Building B", "is_ipd", "No", "files", new ArrayList<>()));

        s.broadcastStatus.putAll(m("id", 1, "hospital_code", "H01", "broadcast_json_status", "[]", "update_date", day(0), "update_from", "server"));
        s.remoteConfig.put("ssl_pins_json", "");
        s.remoteConfig.put("ssl_pins_signature", "");
    }

    private static void hospital(BackendStub s, String code, String name, boolean isDefault) {
        String logo = s.host() + "files/logo_" + code + ".png";
        List<Map<String, Object>> config = new ArrayList<>();
        for (String k : List.of("hospital_logo_home", "hospital_logo_loading", "hospital_logo_profile", "hospital_logo_telemed",
                "hospital_icon", "hospital_icon_select_hospital_account", "hospital_logo_home_default"))
            config.add(m("key", k, "value", m("name", name, "url", logo)));
        s.hospitals.add(m("hospital_code", code, "name", name, "address", "1 Example Road, Bangkok", "phone", "02-000-0000",
                "email", "contact@" + code.toLowerCase() + ".example", "is_default", isDefault, "config_list", config));
    }

    private static void patient(BackendStub s, String hn, String hosp, String title, String first, String last, String firstEn, String lastEn,
                                String cid, String dob, String sex, String mobile) {
        String hospName = (String) BackendStub.find(s.hospitals, "hospital_code", hosp).get("name");
        s.patients.put(hn, m("hospital_number", hn, "hospital_code", hosp, "hospital_name", hospName, "patient_code", hn,
                "title_name", title, "first_name", first, "last_name", last, "middle_name", "", "title_name_en", "Mr.",
                "first_name_en", firstEn, "last_name_en", lastEn, "middle_name_en", "", "citizen_id", cid, "date_of_birth", dob,
                "gender", sex, "blood_group", "O", "email", firstEn.toLowerCase() + "@example.com", "address", "99 Example Road, Bangkok 10110",
                "user_lang", "th", "is_notification", true, "is_link_account_status", true, "hospital_logo", s.host() + "files/logo_" + hosp + ".png",
                "user_image_full", "", "user_image_round", "", "user_image_round_full", "",
                "phone_number", new ArrayList<>(List.of(m("phone_type", "MC", "phone_number", mobile), m("phone_type", "H", "phone_number", "021234567"))),
                "contact_list", new ArrayList<>(List.of(m("contact_person_name", "สมศรี ใจดี", "contact_person_relation", "Spouse",
                        "contact_phone_number_list", List.of(m("phone_type", "MC", "phone_number", "0811111111"))))),
                "addressPostList", new ArrayList<>(List.of(m("addressId", 1, "addressDesc", "99 Example Road", "roadName", "Example Road",
                        "roadId", "", "subDistrictId", 100101, "subDistrictName", "Phra Borom Maha Ratchawang", "subDistrictCode", "100101",
                        "districtId", 1001, "districtName", "Phra Nakhon", "districtCode", "1001", "provinceId", 10, "provinceName", "Bangkok",
                        "provinceCode", "10", "zipCode", "10200", "mobile", mobile, "other", "", "addressType", "POST", "isDefault", true,
                        "isActive", true, "isMedicalRecordAddress", true)))));
    }

    private static void appointment(BackendStub s, String hn, String hosp, String id, int inDays, String time, String status, String activity,
                                    String typeName, String clinicCode, String clinic, String location) {
        Map<String, Object> p = s.patients.get(hn);
        s.appointments.add(m("id", s.ids.incrementAndGet(), "hn_no", hn, "hospital_code", hosp, "appointment_id", id,
                "appointment_date", day(inDays), "time", time, "appointment_status", status, "activity_code", activity, "activity_name", typeName,
                "appointment_type_code", "OPD", "appointment_type_name", typeName, "type_of_appointment", "OPD", "patient_type", "OPD",
                "clinic_code", clinicCode, "clinic", clinic, "location", location, "location_code", "L-" + clinicCode, "examination_room", "Room 3",
                "examination_room_remark", "", "service_delivery_location_code", "SDL-" + clinicCode, "service_delivery_location_name", clinic + " OPD",
                "doctor", "Dr. Anan Meesuk", "clinic_tel_no", "02-000-0001", "eligible", "Cash", "remark", "", "more_details", "Bring your medication list.",
                "behavioral_information", "Fast 8 hours before the visit. Details: https://hospital.example/prepare",
                "full_name", p.get("title_name") + "" + p.get("first_name") + " " + p.get("last_name"), "hn", hn, "id_card_no", p.get("citizen_id"),
                "age", "40", "sex", p.get("gender"), "email", p.get("email"), "alert_id", 2, "alert_time", "", "appointment_image", "",
                "preparationList", List.of(m("seq", 1, "subject", "Fasting", "description", "No food or drink 8 hours before.", "display_link", "", "url", "")),
                "postpone_start_day_from_now", 1, "postpone_minimum_end_day_from_start", 7, "change_telemed_start_day_from_now", 1,
                "change_telemed_minimum_end_day_from_start", 7, "change_visit_hos_start_day_from_now", 1, "change_visit_hos_minimum_end_day_from_start", 7,
                "is_show_attach_document_button", true, "is_show_attach_lab_button", true, "is_show_attach_treatment_picture_button", true,
                "is_show_attach_xray_button", true, "is_show_payment_button", false, "is_show_checkin_history", false,
                "allowSetReceiveDrugChannel", true, "defaultReceiveDrugChannel", "ONSITE", "isRequiredAcceptTerm", "VSTEL".equals(activity),
                "receiveType", "", "ems_delivery_address_id", 0, "addressPostList", new ArrayList<>(), "poi_id", "",
                "show_survey_online", false, "survey_id", 0, "survey_user_id", 0, "answers", new ArrayList<>()));
    }

    private static void refill(BackendStub s, int id, String status, String desc, String color, boolean postable, String cold,
                               List<Map<String, Object>> consignment) {
        s.refills.add(m("hn_no", "10001234", "hospital_code", "H01", "dispID", id, "refillNo", "RF-" + id, "refillDate", day(2),
                "clinic", "Internal Medicine", "sdloc", "MED01", "drName", "Dr. Anan Meesuk", "rxPerformUnit", "PH1",
                "rxPerformUnitDetail", "Main Pharmacy", "rxStatus", status, "rxStatusDesc", desc, "rxStatusDescColorHex", color,
                "currentInsuranceName", "Cash", "cpoeInsuranceName", "Cash", "emsDeliveryAddressId", 0, "receiveAble", postable, "enableAddress", true,
                "remark", "", "remarkStep", "", "remarkMedicine", "", "placeName", "Main Pharmacy", "consignment", consignment, "address", new ArrayList<>(),
                "drugs", List.of(m("drugCode", "D100", "name", "Metformin 500 mg", "st", "1 tab twice daily", "issQTY", "60", "ordQTY", "60",
                        "ned", "N", "ed", "E", "moodcode", "", "coldStorage", "N", "isSend", "Y"),
                        m("drugCode", "D" + id, "name", "Y".equals(cold) ? "Insulin glargine pen" : "Amlodipine 5 mg", "st", "1 daily", "issQTY", "30",
                                "ordQTY", "30", "ned", "N", "ed", "E", "moodcode", "", "coldStorage", cold, "isSend", "Y"))));
    }

    /** Today's cash bills, two older social-security bills (GGO: confirm the service first) and their payer rules; saved cards. */
    static void payments(BackendStub s) {
        bill(s, "INV-1001", "CURRENT_SERVICE", 0, "Internal Medicine", "Dr. Anan Meesuk", 1250, 0, "CASH", "Cash", "CASH");
        bill(s, "INV-1002", "CURRENT_SERVICE", 0, "Pharmacy", "Dr. Anan Meesuk", 480, 0, "CASH", "Cash", "CASH");
        bill(s, "INV-1003", "OUTSTANDING", -10, "Laboratory", "Dr. Suda Wong", 900, 600, "SSO", "Social Security", "GGO");
        bill(s, "INV-1004", "OUTSTANDING", -10, "Vaccination", "Dr. Suda Wong", 350, 350, "SSO", "Social Security", "GGO");
        s.bills.get(2).put("needDeeplink", true);
        s.payerConfigs.add(PayApi.payerConfig("CURRENT_SERVICE", "CASH", "is_default", true));
        s.payerConfigs.add(PayApi.payerConfig("OUTSTANDING", "GGO", "show_confirm_service_button", true, "additional_check_payment", true,
                "additional_check_payment_eligible_list", List.of("GGO"), "is_cross_date", true, "cross_date_eligible_list", List.of("GGO"),
                "consolidate_payment", true));
        s.cards.add(m("username", "somchai", "card_token", "TOK-4111", "card_number", "411111XXXXXX1111", "short_card_number", "**** 1111",
                "icon_url", s.host() + "files/visa.png", "is_expired", false, "channel_code", "CC", "payment_channel_name", "VISA"));
        s.cards.add(m("username", "somchai", "card_token", "TOK-5555", "card_number", "555555XXXXXX4444", "short_card_number", "**** 4444",
                "icon_url", s.host() + "files/mc.png", "is_expired", true, "channel_code", "CC", "payment_channel_name", "Mastercard"));
    }

    /** Checked in with the first answer of each question given, the drug sent by post. */
    @SuppressWarnings("unchecked")
    private static void checkedIn(Map<String, Object> a) {
        Map<String, Object> pack = CareApi.questionPack((String) a.get("clinic_code"));
        for (Map<String, Object> q : (List<Map<String, Object>>) pack.get("checkin_question_lists")) {
            Map<String, Object> first = ((List<Map<String, Object>>) q.get("checkin_answer_lists")).get(0);
            first.put("answer_status", true);
            if ("textbox".equals(q.get("answer_type"))) first.put("answer_value", "No allergies");
        }
        a.putAll(m("answers", List.of(pack), "is_show_checkin_history", true, "receiveType", "POST",
                "checkin", m("message_status", "Success", "message_description", "เช็คอินสำเร็จ"),
                "addressPostList", List.of(m("addressId", 1, "addressDesc", "99 Example Road", "roadName", "Example Road",
                        "subDistrictName", "Phra Borom Maha Ratchawang", "districtName", "Phra Nakhon", "provinceName", "Bangkok",
                        "zipCode", "10200", "remark", "Leave at the front desk", "mobile", "0812345678"))));
    }

    private static void bill(BackendStub s, String invoice, String group, int day, String clinic, String doctor, int total, int claim,
                             String payerCode, String payerName, String payerCategory) {
        s.bills.add(m("invoiceId", invoice, "group", group, "hn_no", "10001234", "hospital_code", "H01", "clinic", clinic, "doctor", doctor, "performDate", PayApi.mdy(day),
                "totalAmount", total + ".00", "claimTotal", claim + ".00", "discountTotal", "0.00", "copayTotal", "0.00",
                "netAmount", (total - claim) + ".00", "eligible", payerName, "payable", true, "remark", "", "payerCode", payerCode,
                "payerName", payerName, "payerCategoryCode", payerCategory, "needDeeplink", false, "provider", "HOSP", "subGroup", "OPD",
                "billList", List.of(m("billName", clinic + " service", "amount", total + ".00", "copayAmount", "0.00", "billSequenceNo", "1",
                        "performStatus", "Y"))));
    }

    private static void notification(BackendStub s, int id, String hn, String hosp, String type, String action, String descKey, Map<String, Object> desc) {
        s.notifications.add(m("id", id, "hn_no", hn, "hospital_code", hosp, "notify_type", type, "notify_action", action,
                "notify_group", "GeneralBroadcast".equals(type) ? "broadcast" : "personal", "notify_category", List.of("all", type.startsWith("General") ? "news" : "appointment"),
                "is_read", false, "is_required_login", !hn.isEmpty(), "is_required_kyc", false, "theme_config", "",
                "create_date", day(0) + " 08:00:00", descKey, desc));
    }
}
