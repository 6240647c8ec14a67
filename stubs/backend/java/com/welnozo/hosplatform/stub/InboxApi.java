// Stand-in for the hospital backend (tests only): notifications, satisfaction surveys and drug refills.
package com.welnozo.hosplatform.stub;

import static com.welnozo.hosplatform.stub.BackendStub.eq;
import static com.welnozo.hosplatform.stub.BackendStub.find;
import static com.welnozo.hosplatform.stub.BackendStub.m;
import static com.welnozo.hosplatform.stub.BackendStub.no;
import static com.welnozo.hosplatform.stub.BackendStub.ok;
import static com.welnozo.hosplatform.stub.BackendStub.where;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InboxApi {
    private InboxApi() { }

    @SuppressWarnings("unchecked")
    static void install(BackendStub s) {
        // ---- notifications: read and deleted marks are kept per HN ----
        s.usr("POST v.2/notification", r -> {
            String hn = s.hn(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : visible(s, hn, r.s("hospital_code"))) out.add(view(n, hn));
            return ok("notification_list", out);
        });
        s.pub("GET v.2/notification/guest", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : where(s.notifications, "hn_no", "")) out.add(view(n, ""));
            return ok("notification_list", out);
        });
        s.pub("POST notification/detail", r -> {
            Map<String, Object> n = find(s.notifications, "id", r.i("noti_id"));
            if (n == null || n.get("notify_desc_general") == null) return no(404, "ไม่พบการแจ้งเตือน");
            return ok("notify_desc_general", n.get("notify_desc_general"));
        });
        s.usr("POST updateNotiReadStatus", r -> markRead(s, r.i("noti_id"), s.hn(r)) ? ok() : no(404, "ไม่พบการแจ้งเตือน"));
        s.usr("POST notification/readall", r -> {
            String hn = s.hn(r);
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : r.a("read_notification_list")) ids.add(e.getAsInt());
            for (Map<String, Object> n : visible(s, hn, r.s("hospital_code")))
                if (ids.isEmpty() || ids.contains(((Number) n.get("id")).intValue())) markRead(s, ((Number) n.get("id")).intValue(), hn);
            return ok();
        });
        s.usr("POST notification", r -> {
            Map<String, Object> n = find(s.notifications, "id", r.i("noti_id"));
            if (n == null || !(s.hns(r).contains(n.get("hn_no")) || "".equals(n.get("hn_no")))) return no(404, "ไม่พบการแจ้งเตือน");
            for (String hn : s.hns(r)) marks(n, "deleted_by").add(hn);
            return ok();
        });
        s.usr("GET notification/broadcast/status/get", r -> {
            Object st = s.broadcastStatus.get("u:" + r.user.get("username"));
            return ok("data", st != null ? st : m("id", 0, "hospital_code", "", "broadcast_json_status", "{\"read\":[],\"delete\":[]}", "update_date", "", "update_from", ""));
        });
        s.usr("POST notification/broadcast/status/update", r -> {
            s.broadcastStatus.put("u:" + r.user.get("username"), m("id", 1, "hospital_code", r.s("hospital_code"),
                    "broadcast_json_status", r.s("broadcast_json_status"), "update_date", BackendStub.day(0), "update_from", r.s("update_from")));
            return ok();
        });

        // ---- surveys: the next question depends on the answer just given ----
        s.usr("POST v.2/survey", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : where(s.surveys, "username", r.user.get("username"))) {
                Map<String, Object> row = new LinkedHashMap<>(v);
                row.remove("answers");
                row.remove("username");
                int n = 0;
                while (question(((Number) v.get("survey_id")).intValue(), n + 1) != null) n++;
                row.put("total_questions", n);
                out.add(row);
            }
            return ok("survey_list", out);
        });
        s.pub("GET survey/{}/question/{}", r -> {
            Map<String, Object> q = question(Integer.parseInt(r.v(0)), Integer.parseInt(r.v(1)));
            return q == null ? no(404, "ไม่พบคำถาม") : ok("question", q);
        });
        s.usr("POST survey/answer", r -> {
            Map<String, Object> v = find(where(s.surveys, "username", r.user.get("username")), "survey_user_id", r.i("survey_user_id"));
            if (v == null) return no(404, "ไม่พบแบบสอบถาม");
            if (Boolean.TRUE.equals(v.get("is_complete"))) return no(409, "ทำแบบสอบถามนี้แล้ว");
            int qid = r.i("question_id");
            Map<String, Object> q = question(((Number) v.get("survey_id")).intValue(), qid % 100);
            if (q == null || ((Number) q.get("question_id")).intValue() != qid) return no(404, "ไม่พบคำถาม");
            List<Integer> chosen = new ArrayList<>();
            String text = null;
            for (JsonElement e : r.a("answers")) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("answer_id") && a.get("answer_id").getAsInt() != 0) chosen.add(a.get("answer_id").getAsInt());
                if (a.has("text") && !a.get("text").isJsonNull() && !a.get("text").getAsString().isBlank()) text = a.get("text").getAsString();
            }
            if (Boolean.TRUE.equals(q.get("is_required_answer")) && chosen.isEmpty() && text == null) return no(400, "กรุณาตอบคำถามนี้");
            ((List<Object>) v.get("answers")).add(m("question_id", qid, "answers", BackendStub.GSON.fromJson(r.a("answers"), List.class)));
            int next = next(qid, chosen);
            Map<String, Object> nq = next == 0 ? null : question(((Number) v.get("survey_id")).intValue(), next % 100);
            if (nq == null) {
                v.put("is_complete", true);
                for (Map<String, Object> a : s.appointments) if (eq(a.get("survey_user_id"), v.get("survey_user_id"))) a.put("show_survey_online", false);
            }
            return ok("question", nq);
        });

        // ---- drug refills ----
        s.usr("POST v.2/drugRefill", r -> {
            String hn = s.hn(r);
            List<Map<String, Object>> can = new ArrayList<>(), cannot = new ArrayList<>();
            for (Map<String, Object> f : where(s.refills, "hn_no", hn))
                (Boolean.TRUE.equals(f.get("receiveAble")) ? can : cannot).add(refillRow(s, f));
            return ok("drugRefill", can.isEmpty() ? List.of() : List.of(m("drugRefillList", can)),
                    "drugCannotRefill", cannot.isEmpty() ? List.of() : List.of(m("drugRefillList", cannot)));
        });
        s.usr("POST v.2/drugRefill/detail", r -> {
            Map<String, Object> f = refill(s, r, r.s("dis_id", "disId", "dispID"));
            if (f == null) return no(404, "ไม่พบรายการรับยา");
            Map<String, Object> d = refillRow(s, f);
            d.remove("drugs");
            return ok("drugRefillData", d, "drugData", f.get("drugs"));
        });
        s.usr("POST v.2/drugRefill/checkSendProductArea", r -> {
            Map<String, Object> f = refill(s, r, r.s("refill_id"));
            if (f == null) return no(404, "ไม่พบรายการรับยา");
            for (JsonElement e : r.a("drug_codes")) {
                String code = e.getAsJsonObject().get("drug_code").getAsString();
                for (Map<String, Object> d : (List<Map<String, Object>>) f.get("drugs"))
                    if (code.equals(d.get("drugCode")) && "Y".equals(d.get("coldStorage"))) return ok("status_can_send", false, "message", "ยาที่ต้องแช่เย็นจัดส่งทางไปรษณีย์ไม่ได้");
            }
            Map<String, Object> addr = find(AccountApi.addresses(s, (String) f.get("hn_no")), "addressId", f.get("emsDeliveryAddressId"));
            if (addr != null && !"10".equals(String.valueOf(addr.get("provinceCode"))) && !eq(addr.get("provinceId"), 10))
                return ok("status_can_send", false, "message", "พื้นที่นี้อยู่นอกเขตจัดส่ง");
            return ok("status_can_send", true);
        });
        s.usr("POST v.2/drugrefill/deliveryAddress/confirm", r -> {
            Map<String, Object> f = refill(s, r, r.s("refill_id"));
            if (f == null) return no(404, "ไม่พบรายการรับยา");
            if (!List.of("wait", "undo").contains(f.get("rxStatus"))) return no(409, "รายการนี้ยืนยันแล้ว");
            List<Object> addr = new ArrayList<>();
            for (JsonElement e : r.a("address_list")) addr.add(BackendStub.GSON.fromJson(e, Map.class));
            f.put("address", addr);
            Object chosen = addr.isEmpty() ? null : ((Map<?, ?>) addr.get(0)).get("addressId");
            f.put("emsDeliveryAddressId", chosen instanceof Number n ? n.intValue() : r.i("ems_delivery_address_id"));
            f.put("receiveChannel", r.s("receive_channel"));
            status(f, "active", "Preparing your medicine");
            return ok();
        });
        s.usr("POST v.2/drugRefill/cancel", r -> {
            Map<String, Object> f = refill(s, r, r.s("dis_id"));
            if (f == null) return no(404, "ไม่พบรายการรับยา");
            if (!List.of("active", "mrconfirm").contains(f.get("rxStatus"))) return no(409, "ยกเลิกรายการนี้ไม่ได้");
            status(f, "undo", "Postal delivery cancelled");
            f.put("address", new ArrayList<>());
            f.put("emsDeliveryAddressId", 0);
            return ok();
        });
        s.usr("POST v.2/drugRefill/UpdateDrugRefillStatus", r -> {
            Map<String, Object> f = refill(s, r, r.s("refill_id"));
            if (f == null) return no(404, "ไม่พบรายการรับยา");
            status(f, String.valueOf(r.s("status")), String.valueOf(r.s("status")));
            if (String.valueOf(r.s("status")).endsWith("reject")) f.put("receiveAble", false);
            return ok();
        });
    }

    static List<Map<String, Object>> visible(BackendStub s, String hn, String hosp) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : s.notifications) {
            boolean mine = eq(n.get("hn_no"), hn) || "".equals(n.get("hn_no"))
                    && ("ALL".equals(n.get("hospital_code")) || hosp == null || eq(n.get("hospital_code"), hosp));
            if (mine && !marks(n, "deleted_by").contains(hn)) out.add(n);
        }
        return out;
    }

    /** A push as FCM carries it: strings only, the notification row (with its owner's username) as JSON in noti_data. */
    @SuppressWarnings("unchecked")
    static Map<String, String> push(BackendStub s, int id, String username) {
        Map<String, Object> n = view(find(s.notifications, "id", id), "");
        n.remove("is_read");
        n.put("username", username);
        Map<String, Object> g = (Map<String, Object>) n.get("notify_desc_general");
        Map<String, String> data = new LinkedHashMap<>();
        data.put("title", g != null ? (String) g.get("notification_title") : (String) n.get("notify_type"));
        data.put("body", g != null ? (String) g.get("short_notification_description") : String.valueOf(n.get("notify_action")));
        data.put("noti_data", BackendStub.GSON.toJson(n));
        return data;
    }

    static Map<String, Object> view(Map<String, Object> n, String hn) {
        Map<String, Object> v = new LinkedHashMap<>(n);
        v.remove("read_by");
        v.remove("deleted_by");
        v.put("is_read", marks(n, "read_by").contains(hn));
        return v;
    }

    @SuppressWarnings("unchecked")
    static List<String> marks(Map<String, Object> n, String key) {
        return (List<String>) n.computeIfAbsent(key, k -> new java.util.concurrent.CopyOnWriteArrayList<String>());
    }

    static boolean markRead(BackendStub s, int id, String hn) {
        Map<String, Object> n = find(s.notifications, "id", id);
        if (n == null) return false;
        if (!marks(n, "read_by").contains(hn)) marks(n, "read_by").add(hn);
        return true;
    }

    static Map<String, Object> refill(BackendStub s, BackendStub.Req r, String id) {
        Map<String, Object> f = find(s.refills, "dispID", id);
        if (f == null) f = find(s.refills, "refillNo", id);
        return f != null && s.hns(r).contains(f.get("hn_no")) ? f : null;
    }

    static Map<String, Object> refillRow(BackendStub s, Map<String, Object> f) {
        Map<String, Object> row = new LinkedHashMap<>(f);
        Map<String, Object> home = AccountApi.addresses(s, (String) f.get("hn_no")).get(0);
        Map<String, Object> med = new LinkedHashMap<>();
        home.forEach((k, v) -> med.put(k, v == null ? null : String.valueOf(v)));
        row.put("medicalRecordAddress", med);
        return row;
    }

    static void status(Map<String, Object> f, String st, String desc) {
        f.put("rxStatus", st);
        f.put("rxStatusDesc", desc);
    }

    /** Survey questions: id = survey * 100 + number. */
    static Map<String, Object> question(int survey, int number) {
        int id = survey * 100 + number;
        switch (id) {
            case 101: return q(id, survey, number, "How satisfied were you with our service?", "radiobox", true,
                    a(1, "Very satisfied"), a(2, "Satisfied"), a(3, "Not satisfied"));
            case 102: return q(id, survey, number, "What did you like?", "checkbox", false,
                    a(1, "Staff"), a(2, "Waiting time"), a(3, "Cleanliness"), opt(a(4, "Other")));
            case 103: return q(id, survey, number, "What should we improve?", "text", true, multi(a(1, "")));
            case 104: return q(id, survey, number, "Would you recommend us?", "imageradiobox", false,
                    media(a(1, "Yes"), "yes"), media(a(2, "Maybe"), "maybe"), media(a(3, "No"), "no"));
            case 105: return q(id, survey, number, "How did you feel today?", "imagecheckbox", true,
                    media(a(1, "Calm"), "calm"), media(a(2, "Worried"), "worried"), media(a(3, "Happy"), "happy"));
            case 106: return q(id, survey, number, "Thank you", "none", false);
            case 201: return q(id, survey, number, "How long did you wait?", "dropdownlist", true,
                    a(1, "Under 15 minutes"), a(2, "15-60 minutes"), a(3, "Over an hour"));
            case 202: return q(id, survey, number, "Any comment on your visit?", "text", false, a(1, ""));
            default: return null;
        }
    }

    /** The branching: an unhappy answer to 101 skips to 103; 106 and 202 end the survey. */
    static int next(int qid, List<Integer> chosen) {
        switch (qid) {
            case 101: return chosen.contains(3) ? 103 : 102;
            case 102:
            case 103: return 104;
            case 104: return 105;
            case 105: return 106;
            case 201: return 202;
            default: return 0;
        }
    }

    static Map<String, Object> q(int id, int survey, int number, String title, String type, boolean required, Map<?, ?>... answers) {
        return m("question_id", id, "survey_id", survey, "number", number, "title", title, "text", title, "sub_text", required ? "* required" : "",
                "is_required_answer", required, "answer_type", type, "answers", List.of(answers));
    }

    static Map<String, Object> a(int id, String title) {
        return new LinkedHashMap<>(m("answer_id", id, "answer_order", id, "title", title, "type", "text", "has_optional", false,
                "is_multi_line", false, "line_no", 1, "regex", "", "optional", m("place_holder", "")));
    }

    static Map<String, Object> opt(Map<String, Object> a) {
        a.put("has_optional", true);
        a.put("optional", m("place_holder", "Please specify"));
        return a;
    }

    static Map<String, Object> multi(Map<String, Object> a) {
        a.put("is_multi_line", true);
        a.put("line_no", 4);
        return a;
    }

    static Map<String, Object> media(Map<String, Object> a, String name) {
        a.put("type", "textmedia");
        a.put("media", m("url", "https://hospital.example/survey/" + name + ".png"));
        return a;
    }
}
