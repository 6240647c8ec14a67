// Stand-in for the hospital backend (tests only): sign-in, sign-up, passwords, terms, profile, settings and the system/master data.
package com.welnozo.hosplatform.stub;

import static com.welnozo.hosplatform.stub.BackendStub.copy;
import static com.welnozo.hosplatform.stub.BackendStub.day;
import static com.welnozo.hosplatform.stub.BackendStub.find;
import static com.welnozo.hosplatform.stub.BackendStub.m;
import static com.welnozo.hosplatform.stub.BackendStub.no;
import static com.welnozo.hosplatform.stub.BackendStub.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Registers request handlers on the given BackendStub through its pub and usr methods, each keyed
 * by an HTTP method and path string, covering sign-in, sign-up, password reset, terms, profile,
 * settings, drug-delivery addresses, Thai address lookups, master data and menus. Each handler
 * reads request fields through r.s, r.b, r.i or r.a and returns a map built with ok or no. The
 * handlers share state held on s, such as users, patients, tokens, OTP entries, accepted terms and
 * topic subscriptions. Sign-up and password reset need their calls in a set order. First an OTP
 * request stores an entry under a random four-letter reference, and a verify call marks it
 * verified when the HN and code match. Only a verified entry with the matching purpose lets
 * system/user or user/password/reset act, and that entry is then removed.
 */
final class AccountApi {
    private AccountApi() { }

    static final String[][] PROVINCES = {{"10", "กรุงเทพมหานคร"}, {"50", "เชียงใหม่"}};
    static final String[][] DISTRICTS = {{"10", "1001", "พระนคร"}, {"10", "1002", "ดุสิต"}, {"50", "5001", "เมืองเชียงใหม่"}};
    static final String[][] SUBDISTRICTS = {{"1001", "100101", "พระบรมมหาราชวัง", "10200"}, {"1001", "100102", "วังบูรพาภิรมย์", "10200"},
            {"1002", "100201", "ดุสิต", "10300"}, {"5001", "500101", "ศรีภูมิ", "50200"}};

    @SuppressWarnings("unchecked")
    static void install(BackendStub s) {
        // ---- sessions ----
        BackendStub.H login = r -> {
            if (r.s("code") != null) {
                String name = s.authCodes.remove(r.s("code"));
                return name == null || !s.users.containsKey(name) ? no(401, "รหัสยืนยันการเข้าสู่ระบบไม่ถูกต้องหรือหมดอายุ") : session(s, s.users.get(name));
            }
            Map<String, Object> u = s.users.get(String.valueOf(r.s("username", "user_name")));
            if (u == null || !BackendStub.passwordMatches(u, r.s("password")))
                return no(401, "ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง");
            return session(s, u);
        };
        s.pub("POST oauth/token", login);
        s.pub("POST v.2/oauth/token", login);
        s.pub("POST oauth/token/pin", r -> {
            Map<String, Object> u = s.users.get(String.valueOf(r.s("username", "user_name")));
            if (u == null || !BackendStub.eq(u.get("pin"), r.s("pin", "pin_code", "pincode"))) return no(401, "รหัส PIN ไม่ถูกต้อง");
            return session(s, u);
        });
        s.usr("POST oauth/token/renew", r -> ok());
        s.usr("POST oauth/token/logout", r -> {
            s.tokens.remove(r.token);
            return ok();
        });

        // ---- sign-up and forgotten password, by OTP ----
        BackendStub.H signupOtp = r -> {
            Map<String, Object> p = s.patients.get(String.valueOf(r.s("hn_no")));
            if (p == null) return no(404, "ไม่พบหมายเลข HN นี้ในระบบ");
            if (!BackendStub.eq(p.get("citizen_id"), r.s("citizen_id")) || !BackendStub.eq(p.get("date_of_birth"), r.s("date_of_birth")))
                return no(400, "ข้อมูลไม่ตรงกับเวชระเบียน");
            if (owner(s, (String) p.get("hospital_number")) != null) return no(409, "HN นี้ลงทะเบียนใช้งานแล้ว");
            return otp(s, p, "signup", r.s("device_id") != null);
        };
        s.pub("POST user/otp", signupOtp);
        s.pub("POST user/otp-analytic", signupOtp);
        BackendStub.H verify = r -> {
            Map<String, Object> o = checkOtp(s, r);
            if (o == null) return no(400, "รหัส OTP ไม่ถูกต้องหรือหมดอายุ");
            return ok("log_id", r.s("device_id") != null ? s.id() : null, "username", o.get("username"));
        };
        s.pub("POST verify/otp", verify);
        s.pub("POST verify/otp-analytic", verify);
        s.pub("POST verify/otp/forgot", verify);
        s.pub("POST system/user", r -> {
            String hn = r.s("hn_no");
            Map<String, Object> o = find(new ArrayList<>(s.otps.values()), "hn_no", hn);
            if (o == null || !Boolean.TRUE.equals(o.get("verified")) || !"signup".equals(o.get("purpose"))) return no(403, "กรุณายืนยัน OTP ก่อน");
            String name = r.s("username");
            if (name == null || s.users.containsKey(name)) return no(409, "ชื่อผู้ใช้นี้ถูกใช้แล้ว");
            Map<String, Object> p = s.patients.get(hn);
            s.users.put(name, m("username", name, "password", r.s("password"), "user_id", s.ids.incrementAndGet(), "email", r.s("email"),
                    "user_lang", "th", "is_notification", true,
                    "mrn_list", new ArrayList<>(List.of(m("hospital_code", p.get("hospital_code"), "mrn", hn)))));
            s.otps.values().remove(o);
            return ok();
        });
        s.pub("POST user/otp/password/reset", r -> {
            Map<String, Object> p = s.patients.get(String.valueOf(r.s("hn_no")));
            if (p == null) return no(404, "ไม่พบหมายเลข HN นี้ในระบบ");
            if (!BackendStub.eq(p.get("citizen_id"), r.s("id_no")) || !BackendStub.eq(p.get("date_of_birth"), r.s("birth_date")))
                return no(400, "ข้อมูลไม่ตรงกับเวชระเบียน");
            if (owner(s, (String) p.get("hospital_number")) == null) return no(404, "HN นี้ยังไม่ได้ลงทะเบียนใช้งาน");
            return otp(s, p, "forgot", false);
        });
        s.pub("POST user/password/reset", r -> {
            Map<String, Object> o = find(new ArrayList<>(s.otps.values()), "hn_no", r.s("hn_no"));
            if (o == null || !Boolean.TRUE.equals(o.get("verified")) || !"forgot".equals(o.get("purpose"))) return no(403, "กรุณายืนยัน OTP ก่อน");
            s.users.get(o.get("username")).put("password", r.s("password"));
            s.users.get(o.get("username")).remove("password_expired");
            s.otps.values().remove(o);
            return ok();
        });
        s.usr("POST user/me/password", r -> {
            if (!BackendStub.passwordMatches(r.user, r.s("old_password"))) return no(400, "รหัสผ่านเดิมไม่ถูกต้อง");
            r.user.put("password", r.s("new_password"));
            r.user.remove("password_expired");
            return ok();
        });

        // ---- terms ----
        s.pub("GET term/{}", r -> ok("term_version", s.termVersion, "term_condition", terms("Terms and conditions", s.termVersion)));
        s.pub("GET termTelemed", r -> ok("term_version", s.telemedTermVersion, "term_condition", terms("Telemedicine terms", s.telemedTermVersion)));
        s.pub("POST term/needUpdateTerm", r -> ok("is_need_update_term",
                !s.termVersion.equals(s.acceptedTerms.get("u:" + r.s("user_id"))) && !s.termVersion.equals(s.acceptedTerms.get("d:" + r.s("device_id")))));
        s.pub("POST term/accept", r -> {
            if (!s.termVersion.equals(r.s("term_version"))) return no(400, "Terms version " + r.s("term_version") + " is not current");
            if (r.s("user_id") != null) s.acceptedTerms.put("u:" + r.s("user_id"), s.termVersion);
            if (r.s("device_id") != null) s.acceptedTerms.put("d:" + r.s("device_id"), s.termVersion);
            return ok();
        });
        s.pub("POST termTelemed/accept", r -> {
            s.acceptedTerms.put("t:" + r.s("user_id", "device_id") + ":" + r.s("appointment_id"), s.telemedTermVersion);
            Map<String, Object> a = find(s.appointments, "appointment_id", r.s("appointment_id"));
            if (a != null) a.put("isRequiredAcceptTerm", false);
            return ok();
        });

        // ---- profile and settings ----
        BackendStub.H profile = r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String hn : s.hns(r)) list.add(profile(s, r.user, hn));
            return ok("profile_list", list);
        };
        s.usr("POST v.2/user/me", profile);
        s.usr("POST user/me/lang", r -> {
            r.user.put("user_lang", r.s("lang", "user_lang", "language"));
            return ok();
        });
        s.usr("POST user/me/noti", r -> {
            r.user.put("is_notification", r.b("is_notification"));
            return ok();
        });
        s.usr("POST user/me/avatarbase64", r -> {
            byte[] img = BackendStub.b64(r.s("image_base64"));
            if (img.length == 0) return no(400, "ไม่พบไฟล์รูปภาพ");
            String url = s.putFile("avatar_" + r.user.get("username") + "_" + s.id() + ".jpg", "image/" + (r.s("type") == null ? "jpeg" : r.s("type")), img);
            r.user.put("user_image_full", url);
            return ok();
        });
        s.usr("POST setting/menu/list", r -> {
            String h = r.s("hospital_code");
            String web = s.host() + "web/";
            return ok("menu_list", List.of(
                    setting(h, "PROFILE_ADDRESS", "ที่อยู่", "OPEN_ADDRESS", null),
                    setting(h, "PHONE", "เบอร์โทรศัพท์", "OPEN_PHONE_NO_LIST", null),
                    setting(h, "CONTACT", "ผู้ติดต่อกรณีฉุกเฉิน", "OPEN_CONTACT_LIST", null),
                    setting(h, "DRUG_ADDRESS", "ที่อยู่จัดส่งยา", "OPEN_DRUG_ADDRESS_LIST", null),
                    setting(h, "CREDIT_CARD", "บัตรเครดิต", "OPEN_DELETE_CREDIT_CARD", null),
                    setting(h, "NOTIFICATION", "การแจ้งเตือน", "SWITCH_ACTION", null),
                    setting(h, "LANGUAGE", "ภาษา", "OPEN_LANGUAGE_VIEW", null),
                    setting(h, "CHANGE_PASSWORD", "เปลี่ยนรหัสผ่าน", "OPEN_CHANGE_PASSWORD_WEBVIEW", null),
                    setting(h, "DELETE_ACCOUNT", "ลบบัญชี", "OPEN_DELETE_ACCOUNT_WEBVIEW", null),
                    setting(h, "MANAGE_ACCOUNT", "จัดการบัญชี", "OPEN_MANAGE_ACCOUNT_WEBVIEW", null),
                    setting(h, "PRIVACY", "นโยบายความเป็นส่วนตัว", "OPEN_IN_APP_WEBVIEW", web + "privacy"),
                    setting(h, "LOGOUT", "ออกจากระบบ", "LOGOUT", null)));
        });
        s.pub("GET getAuthenURL", r -> ok("pure_authen_url", s.host() + "web/login"));
        s.usr("POST getChangePasswordURL", r -> ok("change_password_url", s.host() + "web/password?user=" + r.user.get("username") + "&hn_no=" + s.hn(r)));
        s.usr("POST user/v.2/getDeleteAccountURL", r -> ok("delete_account_url",
                s.host() + "web/account?user=" + r.user.get("username") + "&type=" + (r.s("url_type") == null ? "delete" : r.s("url_type"))));

        // ---- drug-delivery addresses and the Thai address lookups ----
        s.usr("POST v.2/drugDeliveryAddress/upsert", r -> {
            List<Map<String, Object>> list = addresses(s, s.hn(r));
            for (JsonElement e : r.a("address_list")) {
                if (!e.isJsonObject()) continue;
                JsonObject a = e.getAsJsonObject();
                int id = a.has("address_id") && !a.get("address_id").isJsonNull() ? a.get("address_id").getAsInt() : 0;
                Map<String, Object> row = id == 0 ? null : find(list, "addressId", id);
                if (row == null) {
                    row = new LinkedHashMap<>(m("addressId", s.ids.incrementAndGet(), "isMedicalRecordAddress", false));
                    list.add(row);
                }
                for (String[] k : ADDRESS_KEYS) if (a.has(k[0]) && !a.get(k[0]).isJsonNull()) row.put(k[1], BackendStub.GSON.fromJson(a.get(k[0]), Object.class));
                if (Boolean.TRUE.equals(row.get("isDefault"))) for (Map<String, Object> o : list) if (o != row) o.put("isDefault", false);
            }
            list.removeIf(o -> Boolean.FALSE.equals(o.get("isActive")));
            if (list.stream().noneMatch(o -> Boolean.TRUE.equals(o.get("isDefault"))))
                list.stream().filter(o -> Boolean.TRUE.equals(o.get("isMedicalRecordAddress"))).findFirst().ifPresent(o -> o.put("isDefault", true));
            return ok();
        });
        s.usr("POST deleteDrugDeliveryAddress", r -> {
            List<Map<String, Object>> list = addresses(s, s.hn(r));
            Map<String, Object> row = find(list, "addressId", r.i("address_id", "addressId", "id"));
            if (row == null) return no(404, "ไม่พบที่อยู่");
            list.remove(row);
            return ok();
        });
        s.pub("GET allprovince", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] p : PROVINCES) out.add(m("id", Integer.parseInt(p[0]), "province_code", p[0], "province_name_th", p[1]));
            return ok("data", out);
        });
        s.pub("POST district", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] d : DISTRICTS) if (d[0].equals(r.s("province_id")))
                out.add(m("id", Integer.parseInt(d[1]), "district_code", d[1], "district_name_th", d[2]));
            return ok("data", out);
        });
        s.pub("POST subdistrict", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] d : SUBDISTRICTS) if (d[0].equals(r.s("district_id")))
                out.add(m("id", Integer.parseInt(d[1]), "subdistrict_code", d[1], "subdistrict_name_th", d[2]));
            return ok("data", out);
        });
        s.pub("POST postcode", r -> {
            for (String[] d : SUBDISTRICTS) if (d[1].equals(r.s("subdistrict_id", "sub_district_id")))
                return ok("data", m("id", d[1], "post_code", d[3]));
            return no(404, "ไม่พบรหัสไปรษณีย์");
        });

        // ---- system, master data, menus ----
        s.pub("GET system/serverAvailable", r -> ok());
        s.pub("POST mobile/check-in-review", r -> m("allowed_in_review", false));
        s.pub("GET mobileconfig", r -> ok("mobile_configs", List.of(
                m("key", "android_app_version", "value", "1.0.0"), m("key", "android_app_review_version", "value", ""),
                m("key", "is_in_app_review", "value", "false"), m("key", "webview_error_code", "value", "[\"404\",\"500\"]"),
                m("key", "telemed_incoming_call_presentation", "value", "full_screen"))));
        s.pub("GET masterdata/list", r -> ok("masterdata_list", List.of(
                m("data_name", "system_data", "update_date", day(0)), m("data_name", "menu_config", "update_date", day(0)))));
        s.pub("GET master/notification/topic", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : s.hospitals) out.add(m("topic_name", "news_" + h.get("hospital_code"), "hospital_code", h.get("hospital_code"), "active_status", true));
            out.add(m("topic_name", "news_all", "hospital_code", "", "active_status", true));
            return ok("topics", out);
        });
        s.pub("GET master/notification/category", r -> ok("category_list", List.of(
                m("category_code", "all", "category_name", "ทั้งหมด", "is_default", true, "order", 1, "required_login", false, "status", "active"),
                m("category_code", "appointment", "category_name", "นัดหมาย", "is_default", false, "order", 2, "required_login", true, "status", "active"),
                m("category_code", "payment", "category_name", "ชำระเงิน", "is_default", false, "order", 3, "required_login", true, "status", "active"),
                m("category_code", "news", "category_name", "ข่าวสาร", "is_default", false, "order", 4, "required_login", false, "status", "active"))));
        s.pub("POST notification/subscribe/topic", r -> {
            s.subscriptions.removeIf(x -> BackendStub.eq(x.get("device_id"), r.s("device_id")) && BackendStub.eq(x.get("topic"), r.s("topic")));
            if (r.b("subscribe_status")) s.subscriptions.add(m("device_id", r.s("device_id"), "topic", r.s("topic"), "user_id", r.s("user_id")));
            return ok();
        });
        s.pub("GET v.2/gethospital/list", r -> ok("hospital_list", copy(s.hospitals)));
        s.pub("POST gethospital", r -> {
            Map<String, Object> h = find(s.hospitals, "hospital_code", r.s("hospital_code"));
            return h == null ? no(404, "ไม่พบโรงพยาบาล") : ok("hospital", h);
        });
        BackendStub.H master = r -> masterData(s);
        s.pub("GET system/data/Android", master);
        s.pub("GET system/data/{}/{}", master);
        s.pub("POST v.2/system/data/Android", master);
        s.pub("POST v.2/menu/config", r -> menuConfig(s, r.s("hospital_code")));
        s.pub("POST v.2/subMenu/config", r -> {
            String h = r.s("hospital_code") == null ? "H01" : r.s("hospital_code");
            List<Map<String, Object>> subs = new ArrayList<>();
            Map<String, Object> asked = null;
            for (Map<String, Object> row : menuRows(s, h)) for (Map<String, Object> it : (List<Map<String, Object>>) row.get("menu_list"))
                if (BackendStub.eq(it.get("id"), r.s("id"))) asked = it;
            if (asked == null) return no(404, "ไม่พบเมนู " + r.s("id"));
            List<Map<String, Object>> entries = Boolean.TRUE.equals(asked.get("is_have_sub_menu"))
                    ? List.of(menu(h, 21, "Appointments", "APPOINTMENT", 1, true), menu(h, 22, "Calendar", "CALENDAR", 2, true)) : List.of(new LinkedHashMap<>(asked));
            for (Map<String, Object> it : entries) {
                it.put("menu_type", 1);
                it.put("sub_menu_name_background_color", "#FFFFFF");
                it.put("use_pattern", false);
                subs.add(it);
            }
            return ok("sub_menu_config", subs);
        });
        s.pub("POST config/hospital/theme", r -> ok("is_use_theme", "H02".equals(r.s("hospital_code")),
                "theme_color", BackendStub.GSON.toJson(theme("H02".equals(r.s("hospital_code")) ? "#00897B" : "#1565C0")),
                "theme_image", BackendStub.GSON.toJson(m("home_background_image", s.host() + "files/theme.png"))));
        s.pub("POST broadcast/content", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            int id = 1;
            for (Map<String, Object> h : s.hospitals) for (String type : List.of("Onboarding", "Alert")) {
                String code = (String) h.get("hospital_code");
                if (r.s("hospital_code") != null && !"all".equals(r.s("hospital_code")) && !code.equals(r.s("hospital_code"))) continue;
                String title = "Onboarding".equals(type) ? "Welcome" : "Clinic hours change";
                out.add(m("id", id++, "type", type, "action", "displayContent", "hospital_code", code, "subject", title, "notification_title", title,
                        "description", title + " at " + h.get("name"), "short_notification_description", title,
                        "full_notification_description", title + " at " + h.get("name") + ".", "display_content_login", "prePost",
                        "effective_start_date", day(-1), "effective_end_date", day(30), "is_repeat_show", false, "count_repeat_day", 0, "read_more", false,
                        "notification_category", List.of("all"), "notification_image_url_list", List.of(s.host() + "files/onboard1.png"),
                        "onboard_setting", m("onboarding_image", s.host() + "files/onboard1.png", "is_show_button", true, "button_name", "Start",
                                "is_show_button_color_fill", true, "button_color_fill_code", "#1565C0", "is_show_button_text_color_fill", true,
                                "button_text_color_fill_code", "#FFFFFF", "is_show_button_color_border", false, "button_color_border_code", "")));
            }
            return ok("data", m("content_list", out));
        });
        s.pub("GET system/news/{}", r -> ok("news_list", List.of(
                m("name", "New vaccine clinic", "link", s.host() + "web/news/1", "image_url", s.host() + "files/news1.png"),
                m("name", "Parking changes", "link", s.host() + "web/news/2", "image_url", s.host() + "files/news2.png"))));
        s.pub("POST v.2/system/general/information/{}/{}", r -> "3".equals(r.v(1)) ? ok("general_information_list", List.of(
                m("general_id", 4, "name", "Heart clinic", "link", s.host() + "web/info/4", "image_url", s.host() + "files/info4.png")))
                : ok("general_information_list", List.of(
                m("general_id", 1, "name", "Opening hours", "link", s.host() + "web/info/1", "image_url", s.host() + "files/info1.png"),
                m("general_id", 2, "name", "How to get here", "link", s.host() + "web/info/2", "image_url", s.host() + "files/info2.png"),
                m("general_id", 3, "name", "Clinics", "link", "", "image_url", s.host() + "files/info3.png"))));
        s.pub("POST v.2/saveparameter/data", r -> ok("data", List.of(m("url_pattern", s.host() + "web/partner", "key", "hn_no",
                "hospital_code", r.s("hospital_code") == null ? "H01" : r.s("hospital_code")))));
        s.pub("POST v.2/saveparameter", r -> {
            String url = r.s("url");
            if (url == null) return no(400, "url is required");
            return ok("link", url + (url.contains("?") ? "&" : "?") + "hn_no=" + r.s("hn_no") + "&menu_id=" + r.s("menu_id"));
        });
        s.usr("POST medical", r -> {
            Map<String, Object> p = s.patients.get(s.hn(r));
            String name = p.get("title_name") + "" + p.get("first_name") + " " + p.get("last_name");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> right : (List<Map<String, Object>>) p.getOrDefault("medical_rights", List.of())) {
                Map<String, Object> row = new LinkedHashMap<>(right);
                row.putAll(m("full_name", name, "age", "40", "id_card_no", p.get("citizen_id"), "date_of_birth", p.get("date_of_birth"),
                        "sex", p.get("gender"), "hospital_name", p.get("hospital_name")));
                out.add(row);
            }
            return out.isEmpty() ? m("code", 611, "status", false, "message", "No medical rights on record", "medical_right_list", out)
                    : ok("medical_right_list", out);
        });
        s.pub("GET remote-config", r -> m("entries", new LinkedHashMap<>(s.remoteConfig)));
    }

    static final String[][] ADDRESS_KEYS = {{"address_desc", "addressDesc"}, {"province_id", "provinceId"}, {"province_name", "provinceName"},
            {"district_id", "districtId"}, {"district_name", "districtName"}, {"sub_district_id", "subDistrictId"},
            {"sub_district_name", "subDistrictName"}, {"zip_code", "zipCode"}, {"mobile", "mobile"}, {"other", "other"},
            {"is_default", "isDefault"}, {"is_active", "isActive"}, {"address_type", "addressType"}, {"road_name", "roadName"}, {"roadId", "roadId"}};

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> addresses(BackendStub s, String hn) {
        return (List<Map<String, Object>>) s.patients.get(hn).get("addressPostList");
    }

    static Map<String, Object> session(BackendStub s, Map<String, Object> u) {
        String token = s.tokenFor((String) u.get("username"));
        return ok("is_expire_password", Boolean.TRUE.equals(u.get("password_expired")), "login", m("authorization", token, "patientIdentificationStatus", true,
                "user_id", u.get("user_id"), "username", u.get("username"), "mrn_list", u.get("mrn_list")));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> owner(BackendStub s, String hn) {
        for (Map<String, Object> u : s.users.values())
            for (Map<String, Object> mrn : (List<Map<String, Object>>) u.get("mrn_list")) if (hn.equals(mrn.get("mrn"))) return u;
        return null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> otp(BackendStub s, Map<String, Object> p, String purpose, boolean analytic) {
        String hn = (String) p.get("hospital_number");
        Random rnd = new Random();
        String ref = "" + (char) ('A' + rnd.nextInt(26)) + (char) ('A' + rnd.nextInt(26)) + (char) ('A' + rnd.nextInt(26)) + (char) ('A' + rnd.nextInt(26));
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        Map<String, Object> owner = owner(s, hn);
        s.otps.put(ref, m("hn_no", hn, "ref", ref, "code", code, "purpose", purpose, "verified", false,
                "username", owner == null ? null : owner.get("username")));
        s.lastOtp = code;
        String mobile = (String) ((List<Map<String, Object>>) p.get("phone_number")).get(0).get("phone_number");
        return ok("log_id", analytic ? s.id() : null, "user_temp", m("hn_no", hn, "refer_code", ref, "first_name", p.get("first_name"),
                "last_name", p.get("last_name"), "mobile_no", mobile, "credential_id", p.get("citizen_id")));
    }

    static Map<String, Object> checkOtp(BackendStub s, BackendStub.Req r) {
        Map<String, Object> o = s.otps.get(String.valueOf(r.s("otp_ref_code")));
        if (o == null || !BackendStub.eq(o.get("hn_no"), r.s("hn_no")) || !BackendStub.eq(o.get("code"), r.s("otp_code"))) return null;
        o.put("verified", true);
        return o;
    }

    static String terms(String title, String version) {
        return "<h3>" + title + " (version " + version + ")</h3><p>1. The app shows your own hospital records only.</p>"
                + "<p>2. Keep your password to yourself.</p><p>3. Telemedicine calls may be recorded with your consent.</p>";
    }

    static Map<String, Object> profile(BackendStub s, Map<String, Object> u, String hn) {
        Map<String, Object> p = new LinkedHashMap<>(s.patients.get(hn));
        p.put("user_lang", u.get("user_lang"));
        p.put("is_notification", u.get("is_notification"));
        if (u.get("user_image_full") != null) {
            p.put("user_image_full", u.get("user_image_full"));
            p.put("user_image_round_full", u.get("user_image_full"));
            p.put("user_image_round", u.get("user_image_full"));
        }
        return p;
    }

    static Map<String, Object> setting(String hosp, String code, String name, String action, String url) {
        return m("hospital_code", hosp, "setting_menu_code", code, "setting_menu_name", name, "action_menu_type", action,
                "action_type", url == null ? "internal" : "website", "website_url", url, "url_pattern", null, "is_require_url_pattern", false,
                "is_edit_info", "N", "status", true);
    }

    static Map<String, Object> menu(String hosp, int id, String name, String link, int order, boolean login) {
        String type = "APPOINTMENT".equals(link) ? "appointment" : "QUEUE".equals(link) ? "queue" : "normal";
        return new LinkedHashMap<>(m("id", id, "name", name, "links", link, "action", "internal", "type", type, "order", order,
                "image_url", "", "links_base_url", "", "required_login", login, "required_kyc", false, "is_show_name", true,
                "is_have_sub_menu", false, "number_of_sub_menu", 0, "number_of_submenu", 0, "hospital_code", hosp, "menu_name_background_color", "#FFFFFF"));
    }

    /** A hospital's theme: every colour the app reads, from one base colour. */
    static Map<String, Object> theme(String base) {
        Map<String, Object> t = new LinkedHashMap<>();
        for (String k : List.of("remark_background_color", "main_action_button_color", "label_title_base_color", "nav_title_label_color",
                "appointment_button_color_change_to_hospital", "textbox_title_color", "appointment_button_color_change_to_telemed", "base_color",
                "profile_label_color", "alert_popup_ok_title_color", "appointment_check_in_popup_btn_title_color", "checkout_appointment_status_color",
                "check_in_appointment_status_color", "update_appointment_status_color", "pending_appointment_status_color",
                "cancel_appointment_status_color", "reject_appointment_status_color", "button_topup_background_color", "button_topup_color",
                "progress_track", "broadcast_alert_text_color", "broadcast_alert_toggle_circle_color", "broadcast_alert_toggle_correct_color",
                "broadcast_onboarding_toggle_correct_color", "broadcast_onboarding_toggle_circle_color")) t.put(k, base);
        t.putAll(m("button_label_color", "#FFFFFF", "remark_background_color", "#F5F5F5", "progress_track", "#33" + base.substring(1)));
        return t;
    }

    static Map<String, Object> menuConfig(BackendStub s, String hosp) {
        String h = hosp == null || hosp.isEmpty() ? "H01" : hosp;
        if (find(s.hospitals, "hospital_code", h) == null) return no(404, "ไม่พบโรงพยาบาล " + h);
        return ok("menu_config", menuRows(s, h), "current_date", (float) (System.currentTimeMillis() / 1000), "versionAndroid", s.androidVersion,
                "versionIos", "1.0.0", "playStoreLink", "https://play.google.com/store/apps/details?id=com.welnozo.hosplatform",
                "appStoreLink", "", "payByScb", "N", "firstCheckOnlyOne", "5", "nextCheckOnlyOne", "10");
    }

    static List<Map<String, Object>> menuRows(BackendStub s, String h) {
        Map<String, Object> more = menu(h, 12, "บริการอื่น", "", 12, false);
        more.putAll(m("is_have_sub_menu", true, "number_of_sub_menu", 2, "number_of_submenu", 2));
        Map<String, Object> site = menu(h, 13, "เว็บไซต์โรงพยาบาล", s.host() + "web/about", 13, false);
        site.putAll(m("action", "website", "links_base_url", s.host() + "web/about"));
        return List.of(
                m("menu_type", 1, "menu_list", List.of(menu(h, 1, "นัดหมาย", "APPOINTMENT", 1, true))),
                m("menu_type", 2, "menu_list", List.of(menu(h, 2, "คิว", "QUEUE", 2, true), menu(h, 3, "ชำระเงิน", "PAYMENT", 3, true),
                        menu(h, 4, "ปฏิทิน", "CALENDAR", 4, true))),
                m("menu_type", 4, "menu_list", List.of(menu(h, 5, "ขอนัดหมาย", "NEW_APPOINTMENT", 5, true), menu(h, 6, "ส่งตัว", "REFERRALS", 6, true),
                        menu(h, 7, "รับยา", "REFILL", 7, true))),
                m("menu_type", 4, "menu_list", List.of(menu(h, 8, "สิทธิการรักษา", "MEDICAL_RIGHTS", 8, true), menu(h, 9, "แบบสอบถาม", "SURVEY", 9, true),
                        menu(h, 10, "ข่าวสาร", "NEWS", 10, false))),
                m("menu_type", 1, "menu_list", List.of(menu(h, 11, "ข้อมูลทั่วไป", "GENERAL_INFORMATION", 11, false))),
                m("menu_type", 2, "menu_list", List.of(more, site)));
    }

    /** The message texts as master data lists them: code and text. */
    static List<Map<String, Object>> messages(BackendStub s) {
        List<Map<String, Object>> out = new ArrayList<>();
        s.messages.forEach((code, text) -> out.add(m("message_code", Integer.parseInt(code), "message_text", text)));
        return out;
    }

    static Map<String, Object> masterData(BackendStub s) {
        String web = s.host() + "web/";
        return ok("current_date", (float) (System.currentTimeMillis() / 1000), "parameter_version", 1,
                "medical_right_type", List.of(m("id", 1, "name", "Cash"), m("id", 2, "name", "Social Security"), m("id", 3, "name", "Universal Coverage")),
                "system_message", messages(s),
                "appointment_alert", List.of(m("id", 1, "order", 1, "name", "1 hour", "is_check", false, "time_second", 3600),
                        m("id", 2, "order", 2, "name", "1 day", "is_check", true, "time_second", 86400),
                        m("id", 3, "order", 3, "name", "2 days", "is_check", false, "time_second", 172800)),
                "title_name", List.of(m("id", 1, "name", "นาย"), m("id", 2, "name", "นาง"), m("id", 3, "name", "นางสาว")),
                "medical_right_new_appointment", List.of(m("id", 1, "name", "Cash", "is_show_opt", 0, "order", 1),
                        m("id", 2, "name", "Other", "is_show_opt", 1, "order", 2)),
                "related_type", List.of(m("id", 1, "name", "Spouse", "is_show_opt", 0, "order", 1), m("id", 2, "name", "Other", "is_show_opt", 1, "order", 2)),
                "queue_journey_list", List.of(m("status", "waiting", "display_name", "Waiting", "image_url", ""),
                        m("status", "verified", "display_name", "Seen by doctor", "image_url", ""),
                        m("status", "checkout", "display_name", "Done", "image_url", "")),
                "hospital_feature_config", List.of(m("id", "1", "key", "telemed", "value", "true"),
                        m("id", "2", "key", "is_show_new_appointment_attach_treatment_picture_button", "value", "true"),
                        m("id", "3", "key", "is_show_new_appointment_attach_document_picture_button", "value", "true"),
                        m("id", "4", "key", "number_of_hn_characters", "value", "8")),
                "system_link_map", List.of(m("link", web + "privacy", "title", "Privacy policy")),
                "pay_by_scb_link", "scbeasy://payments", "drug_address_limit", 5, "referrals_information", "<p>Send your referral letter before the visit.</p>",
                "register_new_patient_url", web + "register", "edit_patient_url", web + "edit-patient",
                "referral_attach_image_limit", 5, "referral_attach_image_size", 5, "appointment_detail_limit", 5, "appointment_detail_size", 5,
                "new_appointment_attach_image_limit", 5, "new_appointment_attach_image_size", 5,
                "new_appointment_enable_to_visit", true, "new_appointment_enable_to_telemed", true,
                "is_show_payment_button_at_queue_detail", true, "count_web_timeout", 30);
    }
}
