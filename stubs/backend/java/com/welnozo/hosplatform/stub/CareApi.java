// Stand-in for the hospital backend (tests only): home, appointments, check-in, attachments, requests, queues, referrals, telemedicine.
package com.welnozo.hosplatform.stub;

import static com.welnozo.hosplatform.stub.BackendStub.copy;
import static com.welnozo.hosplatform.stub.BackendStub.day;
import static com.welnozo.hosplatform.stub.BackendStub.eq;
import static com.welnozo.hosplatform.stub.BackendStub.find;
import static com.welnozo.hosplatform.stub.BackendStub.m;
import static com.welnozo.hosplatform.stub.BackendStub.no;
import static com.welnozo.hosplatform.stub.BackendStub.ok;
import static com.welnozo.hosplatform.stub.BackendStub.where;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CareApi {
    private CareApi() { }

    static final List<String> GROUPS = List.of("TreatmentPicture", "Lab", "XRAY", "Document");

    @SuppressWarnings("unchecked")
    static void install(BackendStub s) {
        // ---- home ----
        BackendStub.H home = r -> {
            String hn = r.vars.isEmpty() ? s.hn(r) : s.hn(r, r.v(0));
            List<Map<String, Object>> next = upcoming(s, hn);
            Map<String, Object> a = next.isEmpty() ? null : next.get(0);
            List<Map<String, Object>> q = where(where(s.queues, "hn_no", hn), "is_finish", false);
            int unread = 0;
            for (Map<String, Object> n : InboxApi.visible(s, hn, (String) s.patients.get(hn).get("hospital_code"))) if (!InboxApi.marks(n, "read_by").contains(hn)) unread++;
            Map<String, Object> last = null;
            if (!q.isEmpty()) {
                last = new LinkedHashMap<>(q.get(0));
                last.put("queue_id", last.get("id"));
                last.put("count_queue", q.size());
                last.put("menu_type", 1);
                last.put("admission_date", last.get("queue_date"));
            }
            return ok("count_queue", q.size(), "count_badge", unread, "last_queue", last, "last_appointment", a == null ? null
                    : m("appointment_title", a.get("activity_name"), "location", a.get("location"), "appointment_date", a.get("appointment_date"), "time", a.get("time")));
        };
        s.usr("GET home/{}", home);
        s.usr("POST v.2/home", home);

        // ---- appointments ----
        s.usr("POST v.2/appointment", r -> byDate(upcoming(s, s.hn(r))));
        s.usr("POST v.2/appointment/all", r -> byDate(where(s.appointments, "hn_no", s.hn(r))));
        s.usr("POST v.2/appointment/detail", r -> {
            Map<String, Object> a = appointment(s, r);
            if (a == null) return no(404, "ไม่พบข้อมูลนัดหมาย");
            if (r.i("notification_id", "noti_id") > 0) InboxApi.markRead(s, r.i("notification_id", "noti_id"), (String) a.get("hn_no"));
            return ok("opd_detail", detail(a));
        });
        s.usr("POST v.2/appointment/eligibleupdatestatus", r -> {
            Map<String, Object> a = appointment(s, r);
            if (a == null) return no(404, "ไม่พบข้อมูลนัดหมาย");
            String why = ineligible(a, String.valueOf(r.s("status", "appointment_status")));
            return why == null ? ok() : no(400, why);
        });
        s.usr("POST v.2/appointment/updatestatus", r -> {
            Map<String, Object> a = appointment(s, r);
            if (a == null) return no(404, "ไม่พบข้อมูลนัดหมาย");
            String status = String.valueOf(r.s("appointment_status", "status"));
            String why = ineligible(a, status);
            if (why != null) return no(400, why);
            a.put("appointment_status", "cancel".equalsIgnoreCase(status) ? "Cancel" : "updated");
            a.put("request", m("status", status, "start_date", r.s("start_date"), "end_date", r.s("end_date"), "email", r.s("email"),
                    "telephone_number", r.s("telephone_number", "telephone"), "more_detail", r.s("more_detail")));
            return ok("message", "ส่งคำร้องขอเสร็จสิ้น");
        });
        s.usr("POST v.2/appointment/alert", r -> {
            Map<String, Object> a = appointment(s, r);
            if (a == null) return no(404, "ไม่พบข้อมูลนัดหมาย");
            a.put("alert_id", r.i("alert_id"));
            a.put("alert_time", String.valueOf(r.i("alert_id")));
            return ok();
        });
        s.usr("POST v.2/appointment/thumbnailList", r -> {
            Map<String, Object> a = appointment(s, r);
            Map<String, Object> out = ok();
            for (String g : GROUPS) {
                List<Map<String, Object>> list = new ArrayList<>();
                if (a != null) for (Map<String, Object> f : where(where(s.attachments, "appointment_id", a.get("appointment_id")), "group", g))
                    list.add(m("file_id", f.get("file_id"), "thumbnail_base64", f.get("thumbnail_base64"), "thumbnail_type", f.get("thumbnail_type"), "group", g));
                out.put(g, list);
            }
            return out;
        });
        s.usr("POST v.2/appointment/file", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonElement x : r.a("data_id_display")) {
                Map<String, Object> f = find(s.attachments, "file_id", x.isJsonObject() ? x.getAsJsonObject().get("id").getAsString() : x.getAsString());
                if (f != null) data.add(m("id", f.get("file_id"), "base64", f.get("file_base64"), "type", f.get("file_type")));
            }
            return data.isEmpty() ? no(404, "ไม่พบไฟล์") : ok("data", data);
        });
        s.usr("POST v.2/appointment/upload/fileBase64", r -> {
            Map<String, Object> a = appointment(s, r);
            if (a == null) return no(404, "ไม่พบข้อมูลนัดหมาย");
            String file = r.s("file_base64", "file");
            if (file == null || BackendStub.b64(file).length == 0) return no(400, "ไม่พบไฟล์");
            String group = r.s("group") == null ? "Document" : r.s("group");
            if (!GROUPS.contains(group)) return no(400, "Unknown group " + group);
            s.attachments.add(m("file_id", s.ids.incrementAndGet(), "appointment_id", a.get("appointment_id"), "group", group,
                    "file_base64", file, "file_type", r.s("file_type"), "thumbnail_base64", r.s("thumbnail_base64", "thumbnail") == null ? file : r.s("thumbnail_base64", "thumbnail"),
                    "thumbnail_type", r.s("thumbnail_type") == null ? r.s("file_type") : r.s("thumbnail_type")));
            return ok();
        });

        // ---- check-in ----
        s.usr("POST v.2/checkin/getquestion", r -> ok("data", questionPack(r.s("clinic_code"))));
        BackendStub.H verify = r -> {
            Map<String, Object> a = appointment(s, r);
            if (a == null) return no(404, "ไม่พบข้อมูลนัดหมาย");
            String why = ineligible(a, "checkin");
            if (why != null) return m("code", 400, "status", false, "message", why, "message_code", 400, "message_status", false, "message_description", why);
            Map<String, Object> pack = questionPack((String) a.get("clinic_code"));
            Map<String, List<Map<String, Object>>> given = new LinkedHashMap<>();
            for (JsonElement q : r.a("questions")) {
                JsonObject o = q.getAsJsonObject();
                List<Map<String, Object>> ans = new ArrayList<>();
                for (String k : List.of("answer_list", "answers"))
                    if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement x : o.getAsJsonArray(k)) ans.add(BackendStub.GSON.fromJson(x, Map.class));
                given.put(o.has("question_code") ? o.get("question_code").getAsString() : "", ans);
            }
            for (Map<String, Object> q : (List<Map<String, Object>>) pack.get("checkin_question_lists")) {
                List<Map<String, Object>> ans = given.get(q.get("question_code"));
                if (Boolean.TRUE.equals(q.get("require_answer")) && (ans == null || ans.isEmpty()))
                    return m("code", 400, "status", false, "message", "กรุณาตอบคำถาม: " + q.get("question_desc"), "message_code", 400,
                            "message_status", false, "message_description", "กรุณาตอบคำถาม: " + q.get("question_desc"));
                for (Map<String, Object> c : (List<Map<String, Object>>) q.get("checkin_answer_lists")) {
                    Map<String, Object> hit = null;
                    if (ans != null) for (Map<String, Object> x : ans) if (eq(x.get("answer_code"), c.get("answer_code"))) hit = x;
                    c.put("answer_status", hit != null);
                    if (hit != null) c.put("has_optional_value", hit.get("optional_text"));
                    if (hit != null && "textbox".equals(q.get("answer_type"))) c.put("answer_value", hit.get("answer_value"));
                }
            }
            a.put("appointment_status", "checkedin");
            a.put("checkin", m("message_status", s.checkinOutcome, "message_description",
                    "Pending".equals(s.checkinOutcome) ? "รอเจ้าหน้าที่ยืนยัน|เจ้าหน้าที่จะยืนยันการเช็คอินที่เคาน์เตอร์" : "เช็คอินสำเร็จ"));
            a.put("answers", List.of(pack));
            a.put("is_show_checkin_history", true);
            return m("code", 200, "status", true, "message", "เช็คอินสำเร็จ", "message_code", 200, "message_status", true, "message_description", "เช็คอินสำเร็จ");
        };
        s.usr("POST v.3/checkin/verify", verify);
        s.usr("POST v.2/checkin/verify", verify);
        s.usr("POST v.2/checkin/ischeckin", r -> {
            Map<String, Object> a = appointment(s, r);
            Object st = a == null ? null : a.get("checkin");
            return ok("checkin_status", st != null ? st : m("message_status", "null", "message_description", ""));
        });
        s.usr("POST v.2/checkin/getquestion/history", r -> {
            Map<String, Object> a = appointment(s, r);
            List<Object> ans = a == null ? List.of() : (List<Object>) a.get("answers");
            return ans.isEmpty() ? no(404, "ไม่พบข้อมูลรายละเอียดการตอบคำถาม") : ok("data", ans.get(0));
        });
        s.usr("POST checkin/getAnswer", r -> {
            Map<String, Object> a = appointment(s, r);
            List<Map<String, Object>> out = new ArrayList<>();
            if (a != null) for (Object pack : (List<Object>) a.get("answers"))
                for (Map<String, Object> q : (List<Map<String, Object>>) ((Map<String, Object>) pack).get("checkin_question_lists"))
                    for (Map<String, Object> c : (List<Map<String, Object>>) q.get("checkin_answer_lists"))
                        if (Boolean.TRUE.equals(c.get("answer_status"))) out.add(m("question_code", q.get("question_code"), "answer_code", c.get("answer_code"),
                                "answer_desc", c.get("answer_desc"), "answer_value", c.get("has_optional_value") != null ? c.get("has_optional_value") : c.get("answer_value")));
            return out.isEmpty() ? no(404, "ไม่พบข้อมูลรายละเอียดการตอบคำถาม") : ok("answer_list", out);
        });
        s.usr("POST cliniccode/getresponse", r -> ok("allowCheckin", "Y", "postponeStatus", "Y", "postponeCancelStatus", "Y",
                "allowSetReceiveDrugChannel", true, "isRequiredAcceptTerm", false));
        s.usr("GET checkin/getconfigMobile", r -> ok("checkin_condition", List.of(m("key", "start_time", "value", "00:00"), m("key", "minute_before", "value", "1"))));
        s.usr("POST v.2/drugDeliveryAddress/confirm", r -> {
            Map<String, Object> a = appointment(s, r);
            if (a == null) return no(404, "ไม่พบข้อมูลนัดหมาย");
            String channel = r.s("receive_channel", "receiveChannel", "channel");
            if (channel == null) return no(400, "กรุณาเลือกช่องทางรับยา");
            a.put("receiveType", channel);
            a.put("ems_delivery_address_id", r.i("ems_delivery_address_id", "emsDeliveryAddressId"));
            List<Map<String, Object>> addr = new ArrayList<>();
            for (JsonElement e : r.a("address_list")) {
                Map<String, Object> one = BackendStub.GSON.fromJson(e, Map.class);
                one.put("remark", one.getOrDefault("other", ""));
                addr.add(one);
            }
            a.put("addressPostList", addr);
            return ok();
        });

        // ---- new-appointment requests ----
        s.usr("POST v.2/new/appointment/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : where(s.requests, "hn_no", s.hn(r)))
                if (!"Draft".equals(q.get("status"))) out.add(m("request_id", q.get("request_id"), "create_date", mdyt(q.get("create_date")), "medical_welfare", q.get("medical_welfare"),
                        "clinic_type", q.get("clinic_type"), "appointment_type", q.get("appointment_type"), "status", q.get("status")));
            return ok("new_appointment_list", out);
        });
        s.usr("POST v.2/new/appointment/detail", r -> {
            Map<String, Object> q = find(where(s.requests, "hn_no", s.hn(r)), "request_id", r.s("request_id"));
            if (q == null) return no(404, "ไม่พบคำขอนัดหมาย");
            Map<String, Object> d = new LinkedHashMap<>(q);
            d.put("from_date", mdy(q.get("from_date")));
            d.put("to_date", mdy(q.get("to_date")));
            Map<String, Object> urls = new LinkedHashMap<>();
            for (String g : List.of("treatment_picture", "lab", "xray", "document")) urls.put(g, new ArrayList<>());
            for (Map<String, Object> f : (List<Map<String, Object>>) q.get("files"))
                ((List<Object>) urls.computeIfAbsent(groupKey(f.get("group")), k -> new ArrayList<>())).add(f.get("url"));
            d.put("image_url_list", urls);
            return ok("new_appointment_detail", d);
        });
        s.usr("POST v.2/new/appointment/getLast", r -> {
            List<Map<String, Object>> mine = where(s.requests, "hn_no", s.hn(r));
            return mine.isEmpty() ? no(404, "ไม่พบข้อมูล") : ok("new_appointment_detail", new LinkedHashMap<>(mine.get(mine.size() - 1)));
        });
        s.usr("POST v.2/new/appointment/master/servicelocationname", r -> ok("service_delivery_location_list", List.of(
                m("service_delivery_location_code", "SDL-A", "service_delivery_location_name", "Building A"),
                m("service_delivery_location_code", "SDL-B", "service_delivery_location_name", "Building B"))));
        s.usr("POST v.2/new/appointment/master/clinic/{}", r -> ok("clinic_list", "SDL-B".equals(r.v(0))
                ? List.of(m("clinic_code", "ORT01", "clinic_name", "Orthopedics"))
                : List.of(m("clinic_code", "MED01", "clinic_name", "Internal Medicine"), m("clinic_code", "CAR01", "clinic_name", "Cardiology"))));
        s.usr("POST v.2/new/appointment", r -> {
            String hn = s.hn(r);
            String clinic = r.s("clinic", "clinic_code", "clinic_name");
            if (r.s("clinic_type") == null) return no(400, "กรุณาเลือกประเภทคลินิก");
            int id = s.ids.incrementAndGet();
            s.requests.add(m("request_id", id, "hn_no", hn, "hospital_code", s.patients.get(hn).get("hospital_code"),
                    "create_date", day(0) + " " + java.time.LocalTime.now().withNano(0).toString().substring(0, 5),
                    "medical_welfare", r.s("medical_welfare", "welfare"), "right_desc_opt", r.s("medical_other", "right_desc_opt"),
                    "clinic_type", r.s("clinic_type"), "appointment_type", r.s("appointment_type"), "status", "Draft",
                    "title_name", r.s("title_name"), "first_name", r.s("first_name"), "last_name", r.s("last_name"), "email", r.s("email"),
                    "mobile_no", r.s("mobile_no", "mobile"), "contact_firstname", r.s("contact_firstname", "contact_first_name"),
                    "contact_lastname", r.s("contact_lastname", "contact_last_name"), "contact_mobile", r.s("contact_mobile", "contact_tel"),
                    "contact_relate", r.s("contact_relate", "relate"), "relate_desc_opt", r.s("relate_desc_opt", "relate_other"),
                    "from_date", r.s("from_date"), "to_date", r.s("to_date"), "symptom", r.s("presenting_symptom", "symptom"),
                    "more_info", r.s("more_info", "other_detail"), "is_ipd", r.s("is_ipd"), "clinic_name", clinic,
                    "service_delivery_location_name", r.s("service_delivery_location", "service_location"), "files", new ArrayList<>()));
            return ok("request_id", id);
        });
        BackendStub.H upload = r -> {
            Map<String, Object> q = find(s.requests, "request_id", r.s("id", "request_id"));
            if (q == null) return no(404, "ไม่พบคำขอนัดหมาย");
            List<byte[]> parts = new ArrayList<>(r.fileParts);
            if (parts.isEmpty() && r.s("base_64", "file_base64") != null) parts.add(BackendStub.b64(r.s("base_64", "file_base64")));
            if (parts.isEmpty()) return no(400, "ไม่พบไฟล์");
            String name = String.valueOf(r.s("file", "file_name"));
            String type = name.toLowerCase().endsWith(".pdf") ? "application/pdf" : "image/jpeg";
            if (!name.matches("(?i).*\\.(pdf|jpe?g|png)$") && r.s("file") != null) throw new BackendStub.Fail(415, "ไม่รองรับไฟล์ประเภทนี้");
            for (byte[] p : parts) ((List<Object>) q.get("files")).add(m("group", r.s("group"),
                    "url", s.putFile("request_" + q.get("request_id") + "_" + s.id() + (type.endsWith("pdf") ? ".pdf" : ".jpg"), type, p)));
            return ok("request_id", q.get("request_id"));
        };
        s.usr("POST new/appointment/img", upload);
        s.usr("POST new/appointment/imgbase64", upload);
        s.usr("POST v.2/new/appointment/upload/finish", r -> finish(s.requests, r));

        // ---- queues ----
        s.usr("POST v.2/queue", r -> ok("queue_list", copy(where(s.queues, "hn_no", s.hn(r))), "countdown_time", "30"));
        s.usr("POST v.2/queue/detail", r -> {
            Map<String, Object> q = find(where(s.queues, "hn_no", s.hn(r)), "id", r.i("queue_id"));
            if (q == null) return no(404, "ไม่พบข้อมูลคิว");
            if (r.i("noti_id") > 0) InboxApi.markRead(s, r.i("noti_id"), (String) q.get("hn_no"));
            String st = String.valueOf(q.get("queue_status")).toLowerCase();
            return ok("queue_detail", new LinkedHashMap<>(q), "countdown_time", "30",
                    "message", st.equals("checkout") || st.equals("cancel") ? q.get("queue_status_message") : "success");
        });

        // ---- referrals ----
        s.usr("POST v.2/referral/{}", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : where(s.referrals, "hn_no", s.hn(r, r.v(0))))
                if (!"Draft".equals(f.get("status"))) out.add(m("request_id", f.get("request_id"), "create_date", mdyt(f.get("create_date")),
                        "medical_welfare", f.get("medical_welfare"), "from_date", mdyt(f.get("from_date")), "to_date", mdyt(f.get("to_date")), "status", f.get("status")));
            return ok("referral_list", out);
        });
        s.usr("GET referral/detail/{}/{}", r -> {
            Map<String, Object> f = find(where(s.referrals, "hn_no", s.hn(r, r.v(0))), "request_id", r.v(1));
            return f == null ? no(404, "ไม่พบข้อมูลการส่งตัว") : ok("referral_detail", referral(f));
        });
        s.usr("POST v.2/referral/getLast", r -> {
            List<Map<String, Object>> mine = where(s.referrals, "hn_no", s.hn(r));
            return mine.isEmpty() ? no(404, "ไม่พบข้อมูล") : ok("referral_detail", referral(mine.get(mine.size() - 1)));
        });
        s.usr("POST v.2/referral", r -> {
            String hn = s.hn(r);
            if (r.s("from_date") == null || r.s("to_date") == null) return no(400, "กรุณาระบุช่วงวันที่");
            int id = s.ids.incrementAndGet();
            s.referrals.add(m("request_id", id, "hn_no", hn, "hn", hn, "hospital_code", s.patients.get(hn).get("hospital_code"),
                    "create_date", day(0) + " " + java.time.LocalTime.now().withNano(0).toString().substring(0, 5),
                    "medical_welfare", r.s("medical_welfare", "welfare"), "from_date", r.s("from_date"), "to_date", r.s("to_date"), "status", "Draft",
                    "title_name", r.s("title_name"), "first_name", r.s("first_name"), "last_name", r.s("last_name"),
                    "citizen_id", r.s("citizen_id", "id_no"), "date_of_birth", r.s("birth_date", "date_of_birth"), "email", r.s("email"),
                    "mobile_no", r.s("mobile_no", "mobile"), "from_hospital", r.s("from_hospital", "referral_from"),
                    "more_info", r.s("more_info", "other_detail"), "remark", "", "images", new ArrayList<>()));
            return ok("request_id", id);
        });
        s.usr("POST referral/imgbase64", r -> {
            Map<String, Object> f = find(s.referrals, "request_id", r.s("request_id"));
            if (f == null) return no(404, "ไม่พบข้อมูลการส่งตัว");
            byte[] img = BackendStub.b64(r.s("base_64", "base64"));
            if (img.length == 0) return no(400, "ไม่พบไฟล์");
            ((List<Object>) f.get("images")).add(s.putFile("referral_" + f.get("request_id") + "_" + s.id() + ".jpg", "image/jpeg", img));
            return ok();
        });
        s.usr("POST v.2/referral/upload/finish", r -> finish(s.referrals, r));

        // ---- telemedicine: room events, room status, the call-token API ----
        BackendStub.H event = r -> {
            String code = r.s("verify_code");
            if (code == null) return no(400, "verify_code is required");
            Map<String, Object> room = find(s.rooms, "verify_code", code);
            String status = String.valueOf(r.s("status", "type"));
            if (room == null) {
                room = new LinkedHashMap<>(m("verify_code", code, "hn_no", r.s("hn_no"), "active", true, "events", new java.util.concurrent.CopyOnWriteArrayList<>()));
                s.rooms.add(room);
            }
            ((List<Object>) room.get("events")).add(status);
            String st = status.toLowerCase();
            if (st.contains("decline") || st.contains("cancel") || st.contains("end") || st.contains("miss")) room.put("active", false);
            room.put("last_status", status);
            return ok();
        };
        s.pub("POST telemed/patient/updateConferenceEvent", event);
        s.pub("POST telemed/doctor/updateConferenceEvent", event);
        s.pub("POST telemed/checkStatusRoom", r -> {
            Map<String, Object> room = find(s.rooms, "verify_code", r.s("verify_code"));
            return room != null && Boolean.TRUE.equals(room.get("active")) ? ok() : no(404, "ห้องตรวจปิดแล้ว");
        });
        s.pub("POST api/v1/livekit/create-token", r -> {
            String identity = r.s("identity");
            if (identity == null) throw new BackendStub.Fail(400, "identity is required");
            return m("token", callToken(r.s("room") == null ? "" : r.s("room"), identity));
        });
    }

    /** A LiveKit join token (JWT, HS256) for [identity] in [room], valid for an hour. */
    static String callToken(String room, String identity) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String claims = BackendStub.GSON.toJson(m("sub", identity, "name", identity,
                "video", m("room", room, "roomJoin", true), "exp", System.currentTimeMillis() / 1000 + 3600));
        String signed = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8));
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            // The token is signed with one fixed key written into this code and has no issuer
            // claim. Tokens made by the LiveKit server SDKs are different: they carry the
            // project's API key as issuer and are signed with that key's API secret. A LiveKit
            // server looks up the signing secret by that issuer, so it would refuse this token.
            mac.init(new javax.crypto.spec.SecretKeySpec("stand-in-livekit-secret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return signed + "." + b64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Why a request of the given kind is refused for this appointment, or null when it is allowed. */
    static String ineligible(Map<String, Object> a, String kind) {
        String st = String.valueOf(a.get("appointment_status")).toLowerCase();
        LocalDate date = LocalDate.parse((String) a.get("appointment_date"), BackendStub.DMY);
        if (st.equals("cancel") || st.equals("reject") || st.equals("checkout")) return "นัดหมายนี้ไม่สามารถทำรายการได้";
        switch (kind.toLowerCase()) {
            case "checkin":
                if (st.equals("checkedin")) return "นัดหมายนี้เช็คอินแล้ว";
                if (!date.equals(LocalDate.now())) return "ยังไม่ถึงเวลาเช็คอิน สามารถเช็คอินได้ในวันนัดหมายเท่านั้น";
                return null;
            case "update":
            case "cancel":
                if (st.equals("checkedin")) return "นัดหมายที่เช็คอินแล้วไม่สามารถเลื่อนหรือยกเลิกได้";
                if (!date.isAfter(LocalDate.now())) return "ไม่สามารถเลื่อนหรือยกเลิกนัดหมายในวันนัดได้";
                return null;
            case "chgtovstel":
                return "VSTEL".equals(a.get("activity_code")) ? "นัดหมายนี้เป็นแบบออนไลน์อยู่แล้ว" : null;
            case "chgtovs":
                return "VSTEL".equals(a.get("activity_code")) ? null : "นัดหมายนี้เป็นแบบมาโรงพยาบาลอยู่แล้ว";
            default:
                return "Unknown request " + kind;
        }
    }

    static Map<String, Object> appointment(BackendStub s, BackendStub.Req r) {
        String id = r.s("appointment_id", "appointmentId");
        Map<String, Object> a = find(s.appointments, "appointment_id", id);
        if (a == null || !s.hns(r).contains(a.get("hn_no"))) return null;
        return a;
    }

    static List<Map<String, Object>> upcoming(BackendStub s, String hn) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : where(s.appointments, "hn_no", hn))
            if (!LocalDate.parse((String) a.get("appointment_date"), BackendStub.DMY).isBefore(LocalDate.now())
                    && !"cancel".equalsIgnoreCase((String) a.get("appointment_status"))) out.add(a);
        out.sort((x, y) -> LocalDate.parse((String) x.get("appointment_date"), BackendStub.DMY).compareTo(LocalDate.parse((String) y.get("appointment_date"), BackendStub.DMY)));
        return out;
    }

    static Map<String, Object> byDate(List<Map<String, Object>> list) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> a : list) groups.computeIfAbsent((String) a.get("appointment_date"), k -> new ArrayList<>()).add(row(a));
        List<Map<String, Object>> out = new ArrayList<>();
        groups.forEach((d, rows) -> out.add(m("appointment_group_date", d, "appointment_list", rows)));
        return ok("appointment_by_date", out);
    }

    static Map<String, Object> row(Map<String, Object> a) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : List.of("id", "appointment_id", "appointment_date", "time", "appointment_status", "activity_code", "activity_name",
                "appointment_type_code", "appointment_type_name", "patient_type", "clinic_code", "clinic", "location", "location_code",
                "examination_room", "service_delivery_location_code", "service_delivery_location_name", "alert_id", "appointment_image"))
            r.put(k, a.get(k));
        r.put("postpone_appId", a.get("appointment_id"));
        return r;
    }

    static Map<String, Object> detail(Map<String, Object> a) {
        Map<String, Object> d = new LinkedHashMap<>(a);
        String st = String.valueOf(a.get("appointment_status")).toLowerCase();
        boolean future = LocalDate.parse((String) a.get("appointment_date"), BackendStub.DMY).isAfter(LocalDate.now());
        boolean open = !st.equals("cancel") && !st.equals("checkout") && !st.equals("checkedin") && !st.equals("reject");
        boolean tele = "VSTEL".equals(a.get("activity_code"));
        // Timeouts are the minutes left to make the request: until the appointment day starts, check-in until it ends.
        LocalDateTime day = LocalDate.parse((String) a.get("appointment_date"), BackendStub.DMY).atStartOfDay();
        String soon = String.valueOf(Math.max(0, Duration.between(LocalDateTime.now(), day).toMinutes()));
        d.put("show_postpone", open && future);
        d.put("show_cancel", open && future);
        d.put("timeout_postpone", soon);
        d.put("timeout_cancel", soon);
        d.put("show_checkin", ineligible(a, "checkin") == null);
        d.put("timeout_checkin", String.valueOf(Math.max(0, Duration.between(LocalDateTime.now(), day.plusDays(1)).toMinutes())));
        d.put("show_change_to_telemed", open && future && !tele);
        d.put("show_change_to_visit_hos", open && future && tele);
        d.put("timeout_change_telemed_appointment", soon);
        d.put("timeout_change_visit_hos_appointment", soon);
        d.remove("answers");
        d.remove("checkin");
        d.remove("request");
        return d;
    }

    static Map<String, Object> questionPack(String clinic) {
        return m("question_pack_code", "QP-" + (clinic == null ? "GEN" : clinic), "question_pack_desc", "Pre-visit screening",
                "maximum_character", "200", "maximum_line", "4", "checkin_question_lists", List.of(
                        question("Q1", 1, "Do you have a fever today?", "radio", true, answer("A1", 1, "Yes", false), answer("A2", 2, "No", false)),
                        question("Q2", 2, "Which symptoms do you have?", "checkbox", false, answer("A1", 1, "Cough", false),
                                answer("A2", 2, "Sore throat", false), answer("A3", 3, "Other", true)),
                        question("Q3", 3, "How did you come to the hospital?", "dropdown", true, answer("A1", 1, "Car", false),
                                answer("A2", 2, "Public transport", false)),
                        question("Q4", 4, "Anything the doctor should know?", "textbox", false, answer("A1", 1, "", false))));
    }

    static Map<String, Object> question(String code, int order, String desc, String type, boolean required, Map<?, ?>... answers) {
        return m("question_code", code, "question_order", order, "question_desc", desc, "answer_type", type, "require_answer", required,
                "is_enabled", true, "answer_place_holder", "", "checkin_answer_lists", new ArrayList<>(List.of(answers)));
    }

    static Map<String, Object> answer(String code, int order, String desc, boolean optional) {
        return m("answer_code", code, "answer_order", order, "answer_desc", desc, "answer_value", desc, "has_optional", optional,
                "optional_place_holder", optional ? "Please specify" : "", "is_enable", true, "answer_status", false);
    }

    static Map<String, Object> finish(List<Map<String, Object>> rows, BackendStub.Req r) {
        Map<String, Object> f = find(rows, "request_id", r.s("request_id"));
        if (f == null) return no(404, "ไม่พบคำขอ");
        if (r.i("finish_type") == 1) f.put("status", "Pending");
        f.put("image_count", r.i("image_count"));
        return ok();
    }

    static Map<String, Object> referral(Map<String, Object> f) {
        Map<String, Object> d = new LinkedHashMap<>(f);
        List<?> images = (List<?>) f.get("images");
        d.put("referral_image", images.isEmpty() ? null : images);
        for (String k : List.of("create_date", "from_date", "to_date", "date_of_birth")) d.put(k, mdyt(f.get(k)));
        return d;
    }

    static String mdy(Object date) {
        if (date == null) return null;
        for (String p : List.of("yyyy-MM-dd", "dd/MM/yyyy"))
            try { return LocalDate.parse(date.toString(), DateTimeFormatter.ofPattern(p)).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")); } catch (Exception ignored) { }
        return date.toString();
    }

    /** "MM/dd/yyyy HH:mm:ss", the form the app's lists split into date and time. */
    static String mdyt(Object dateTime) {
        if (dateTime == null) return null;
        String[] p = dateTime.toString().split(" ", 2);
        return mdy(p[0]) + " " + (p.length > 1 ? (p[1] + ":00").substring(0, 8) : "00:00:00");
    }

    /** The hospital moves a queue on: its status, message and (when given) the queue now called. */
    static boolean moveQueue(BackendStub s, int id, String status, String message, String current) {
        Map<String, Object> q = find(s.queues, "id", id);
        if (q == null) return false;
        q.putAll(m("queue_status", status, "queue_status_message", message, "update_date",
                day(0) + " " + java.time.LocalTime.now().withNano(0).toString().substring(0, 5), "is_finish", status.equals("checkout")));
        if (current != null) q.put("current_queue", current);
        return true;
    }

    static String groupKey(Object group) {
        String g = String.valueOf(group).toLowerCase();
        return g.contains("treat") ? "treatment_picture" : g.contains("lab") ? "lab" : g.contains("xray") || g.contains("x-ray") ? "xray" : "document";
    }
}
