// Stand-in for the hospital backend (tests only): the small data set a fresh stand-in starts with, loaded from stubs/backend/data/seed.json.
package com.welnozo.hosplatform.stub;

import static com.welnozo.hosplatform.stub.BackendStub.day;
import static com.welnozo.hosplatform.stub.BackendStub.m;
import static com.welnozo.hosplatform.stub.BackendStub.sha256;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** Users: "somchai" / "Passw0rd!" (HN 10001234 at H01, 20005678 at H02). HN 10009999 is a patient without an account (sign-up).
 *  "malee" / "Passw0rd!" (HN 10005555 at H01) is the account the account-deletion run deletes.
 *  seed.json (a test resource): a row holds a builder's arguments below, and may end with fields set on top of the record built;
 *  in its strings "{host}" is the stand-in's URL, "{day:n}" / "{mdy:n}" today plus n days as dd/MM/yyyy / MM/dd/yyyy. */
final class Seed {
    private static final Pattern TOKEN = Pattern.compile("\\{host}|\\{(day|mdy):(-?\\d+)}");

    private Seed() { }

    @SuppressWarnings("unchecked")
    static void load(BackendStub s) {
        Map<String, Object> d = read(s);
        for (List<Object> r : (List<List<Object>>) d.get("hospitals")) hospital(s, a(r, 0), a(r, 1), a(r, 2));
        for (Map<String, Object> u : (List<Map<String, Object>>) d.get("users")) {
            u.put("password", sha256((String) u.get("password")));
            s.users.put((String) u.get("username"), u);
        }
        for (List<Object> r : (List<List<Object>>) d.get("patients"))
            more(r, 11, patient(s, a(r, 0), a(r, 1), a(r, 2), a(r, 3), a(r, 4), a(r, 5), a(r, 6), a(r, 7), a(r, 8), a(r, 9), a(r, 10)));
        for (List<Object> r : (List<List<Object>>) d.get("appointments"))
            more(r, 11, appointment(s, a(r, 0), a(r, 1), a(r, 2), a(r, 3), a(r, 4), a(r, 5), a(r, 6), a(r, 7), a(r, 8), a(r, 9), a(r, 10)));
        s.queues.addAll((List<Map<String, Object>>) d.get("queues"));
        payments(s, d);
        for (List<Object> r : (List<List<Object>>) d.get("notifications")) notification(s, a(r, 0), a(r, 1), a(r, 2), a(r, 3), a(r, 4), a(r, 5), a(r, 6));
        for (List<Object> r : (List<List<Object>>) d.get("refills")) more(r, 7, refill(s, a(r, 0), a(r, 1), a(r, 2), a(r, 3), a(r, 4), a(r, 5), a(r, 6)));
        s.surveys.addAll((List<Map<String, Object>>) d.get("surveys"));
        s.referrals.addAll((List<Map<String, Object>>) d.get("referrals"));
        s.requests.addAll((List<Map<String, Object>>) d.get("requests"));
        s.broadcastStatus.putAll((Map<String, Object>) d.get("broadcastStatus"));
        ((Map<String, Object>) d.get("remoteConfig")).forEach((k, v) -> s.remoteConfig.put(k, (String) v));
        ((Map<String, Object>) d.get("messages")).forEach((k, v) -> s.messages.put(k, (String) v));
    }

    /** seed.json with its numbers as Integer, its tokens filled in, and its lists and maps fresh and mutable. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(BackendStub s) {
        try (InputStream in = Seed.class.getResourceAsStream("seed.json")) {
            return (Map<String, Object>) expand(s, new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Object.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object expand(BackendStub s, Object v) {
        if (v instanceof Long n) return n.intValue();
        if (v instanceof String t) return TOKEN.matcher(t).replaceAll(k -> k.group(1) == null ? s.host()
                : "day".equals(k.group(1)) ? day(Integer.parseInt(k.group(2))) : PayApi.mdy(Integer.parseInt(k.group(2))));
        if (v instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            for (Object x : l) out.add(expand(s, x));
            return out;
        }
        if (v instanceof Map<?, ?> o) {
            Map<String, Object> out = new LinkedHashMap<>();
            o.forEach((k, x) -> out.put((String) k, expand(s, x)));
            return out;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    private static <T> T a(List<Object> row, int i) { return (T) row.get(i); }

    /** Sets the fields a row may hold after its n builder arguments. */
    private static void more(List<Object> row, int n, Map<String, Object> r) { if (row.size() > n) r.putAll(a(row, n)); }

    private static Map<String, Object> add(List<Map<String, Object>> to, Map<String, Object> r) {
        to.add(r);
        return r;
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

    private static Map<String, Object> patient(BackendStub s, String hn, String hosp, String title, String first, String last, String firstEn, String lastEn,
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
        return s.patients.get(hn);
    }

    private static Map<String, Object> appointment(BackendStub s, String hn, String hosp, String id, int inDays, String time, String status, String activity,
                                                   String typeName, String clinicCode, String clinic, String location) {
        Map<String, Object> p = s.patients.get(hn);
        Map<String, Object> a = add(s.appointments, m("id", s.ids.incrementAndGet(), "hn_no", hn, "hospital_code", hosp, "appointment_id", id,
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
        if ("checkedin".equals(status)) checkedIn(a);
        return a;
    }

    private static Map<String, Object> refill(BackendStub s, int id, String status, String desc, String color, boolean postable, String cold,
                                              List<Map<String, Object>> consignment) {
        return add(s.refills, m("hn_no", "10001234", "hospital_code", "H01", "dispID", id, "refillNo", "RF-" + id, "refillDate", day(2),
                "clinic", "Internal Medicine", "sdloc", "MED01", "drName", "Dr. Anan Meesuk", "rxPerformUnit", "PH1",
                "rxPerformUnitDetail", "Main Pharmacy", "rxStatus", status, "rxStatusDesc", desc, "rxStatusDescColorHex", color,
                "currentInsuranceName", "Cash", "cpoeInsuranceName", "Cash", "emsDeliveryAddressId", 0, "receiveAble", postable, "enableAddress", true,
                "remark", "", "remarkStep", "", "remarkMedicine", "", "placeName", "Main Pharmacy", "consignment", consignment, "address", new ArrayList<>(),
                "drugs", List.of(m("drugCode", "D100", "name", "Metformin 500 mg", "st", "1 tab twice daily", "issQTY", "60", "ordQTY", "60",
                        "ned", "N", "ed", "E", "moodcode", "", "coldStorage", "", "isSend", "Y"),
                        m("drugCode", "D" + id, "name", "Y".equals(cold) ? "Insulin glargine pen" : "Amlodipine 5 mg", "st", "1 daily", "issQTY", "30",
                                "ordQTY", "30", "ned", "N", "ed", "E", "moodcode", "", "coldStorage", cold, "isSend", "Y"))));
    }

    /** Today's cash bills, two older social-security bills (GGO: confirm the service first) and their payer rules; saved cards. */
    static void payments(BackendStub s) {
        payments(s, read(s));
    }

    @SuppressWarnings("unchecked")
    private static void payments(BackendStub s, Map<String, Object> seed) {
        Map<String, Object> d = (Map<String, Object>) seed.get("payments");
        for (List<Object> r : (List<List<Object>>) d.get("bills"))
            more(r, 10, bill(s, a(r, 0), a(r, 1), a(r, 2), a(r, 3), a(r, 4), a(r, 5), a(r, 6), a(r, 7), a(r, 8), a(r, 9)));
        for (List<Object> r : (List<List<Object>>) d.get("payerConfigs")) more(r, 2, add(s.payerConfigs, PayApi.payerConfig(a(r, 0), a(r, 1))));
        s.cards.addAll((List<Map<String, Object>>) d.get("cards"));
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

    private static Map<String, Object> bill(BackendStub s, String invoice, String group, int day, String clinic, String doctor, int total, int claim,
                                            String payerCode, String payerName, String payerCategory) {
        return add(s.bills, m("invoiceId", invoice, "group", group, "hn_no", "10001234", "hospital_code", "H01", "clinic", clinic, "doctor", doctor, "performDate", PayApi.mdy(day),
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
