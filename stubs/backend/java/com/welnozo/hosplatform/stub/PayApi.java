// Stand-in for the hospital backend (tests only): bills, payment logs, bank transactions, history, receipts and saved cards.
package com.welnozo.hosplatform.stub;

import static com.welnozo.hosplatform.stub.BackendStub.eq;
import static com.welnozo.hosplatform.stub.BackendStub.find;
import static com.welnozo.hosplatform.stub.BackendStub.m;
import static com.welnozo.hosplatform.stub.BackendStub.no;
import static com.welnozo.hosplatform.stub.BackendStub.ok;
import static com.welnozo.hosplatform.stub.BackendStub.where;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A payment log ("verify") locks its bills; it becomes paid by a zero-baht setPayment, by the gateway page's card form, or by
 * the bank: {@link BackendStub#approve} (QR and banking app), as the bank's own confirmation would.
 */
final class PayApi {
    private PayApi() { }

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

    /** Payment dates (bills, today) as the app reads them: MM/dd/yyyy. */
    static String mdy(int plus) { return java.time.LocalDate.now().plusDays(plus).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")); }

    @SuppressWarnings("unchecked")
    static void install(BackendStub s) {
        s.usr("POST v.2/payment/List", r -> {
            String hn = s.hn(r);
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            groups.put("CURRENT_SERVICE", new ArrayList<>());
            for (Map<String, Object> b : where(s.bills, "hn_no", hn))
                if (!Boolean.TRUE.equals(b.get("paid"))) groups.computeIfAbsent((String) b.get("group"), k -> new ArrayList<>()).add(bill(b));
            groups.values().removeIf(List::isEmpty);
            List<Map<String, Object>> list = new ArrayList<>();
            int order = 1;
            for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet())
                list.add(m("code", g.getKey(), "order", order++, "remarkHeader", "", "remarkFooter", "", "intervalTime", "CURRENT_SERVICE".equals(g.getKey()) ? "รายการวันนี้" : "รายการค้างชำระ", "paymentListDetail", g.getValue()));
            return ok("paymentConfig", m("today", mdy(0), "countDateGGO", 30, "countDateDAT", 30), "paymentList", list);
        });
        s.usr("POST v.2/bkoffice/payment/getPCMobile", r -> ok("payment_list", List.of(
                method(1, "qr", "QR PromptPay", "Scan with any banking app", s),
                method(2, "creditcard", "Credit / debit card", "Visa, Mastercard", s),
                method(3, "scb easy", "Banking app", "Pay in your bank's app", s))));
        s.usr("POST v.2/payment/Detail", r -> {
            Map<String, Object> b = find(where(s.bills, "hn_no", s.hn(r)), "invoiceId", r.s("invoiceId", "invoice_id"));
            return b == null ? no(404, "ไม่พบใบแจ้งหนี้") : ok("payment_detail", bill(b));
        });
        s.usr("POST v.2/getpayment/config", r -> ok("pay_by_scb", true, "close_shift", true, "close_shif_start", "23:00", "close_shift_end", "23:30",
                "time_server_now", LocalDateTime.now().format(STAMP), "back_url", s.host() + "web/gateway/back",
                "master_payer_config", s.payerConfigs));
        s.usr("POST payment/checkEligibleListForPaidStatus", r -> {
            for (JsonElement e : r.a("eligible")) if (e.getAsString().toLowerCase().contains("blocked")) return ok("paidStatus", false, "message", "สิทธิ์นี้ยังชำระไม่ได้");
            return ok("paidStatus", true);
        });
        s.usr("POST v.2/payment/verify", r -> {
            String hn = s.hn(r);
            List<Map<String, Object>> picked = new ArrayList<>();
            for (JsonElement e : r.a("invoiceList")) {
                JsonObject o = e.getAsJsonObject();
                String id = o.has("invoiceId") ? o.get("invoiceId").getAsString() : o.has("invoice_id") ? o.get("invoice_id").getAsString() : null;
                Map<String, Object> b = find(where(s.bills, "hn_no", hn), "invoiceId", id);
                if (b == null || Boolean.TRUE.equals(b.get("paid"))) return no(400, "ใบแจ้งหนี้ " + id + " ชำระแล้วหรือไม่พบ");
                picked.add(b);
            }
            if (picked.isEmpty()) return no(400, "กรุณาเลือกรายการที่ต้องการชำระ");
            for (Map<String, Object> old : where(s.payments, "state", "verified"))
                if (old.get("transaction_id") == null && picked.stream().anyMatch(b -> eq(b.get("locked"), old.get("log_payment_id")))) unlock(s, old);
            Map<String, Object> log = newLog(s, hn, picked);
            // The rest of an approved transaction: the log carries it, and paying the log completes it.
            Map<String, Object> tx = find(where(s.payments, "hn_no", hn), "transaction_id", r.s("providerTransactionId"));
            if (tx != null && eq(tx.get("approval_code"), r.s("providerApprovalCode"))) log.put("linked_transaction_id", tx.get("transaction_id"));
            return ok("verify_results", verifyResults(log));
        });
        s.usr("POST v.2/payment/unlockPayment", r -> {
            String ref = r.s("verifyRefID", "verify_ref_id");
            for (Map<String, Object> log : where(s.payments, "hn_no", s.hn(r)))
                if ((ref == null || eq(log.get("verify_ref_id"), ref)) && "verified".equals(log.get("state"))) unlock(s, log);
            return ok();
        });
        s.usr("POST v.2/payment/setPayment", r -> {
            Map<String, Object> log = find(where(s.payments, "hn_no", s.hn(r)), "verify_ref_id", r.s("verifyRefID", "verify_ref_id"));
            if (log == null) return no(404, "ไม่พบรายการชำระเงิน");
            if ("paid".equals(log.get("state"))) return ok();
            Map<String, Object> tx = find(s.payments, "transaction_id", r.s("providerTransactionId"));
            double net = Double.parseDouble((String) log.get("net_amount"));
            if (net == 0) pay(s, log, "สิทธิการรักษา");
            else if (tx != null && tx.get("approval_code") != null && eq(tx.get("approval_code"), r.s("providerApprovalCode"))) {
                pay(s, log, "Banking app");
                complete(tx);
            } else return no(402, "ยังไม่ได้รับการยืนยันการชำระเงินจากธนาคาร");
            return ok();
        });
        s.usr("POST v.2/payment/qr", r -> {
            Map<String, Object> log = find(s.payments, "log_payment_id", r.s("log_payment_id"));
            if (log == null || !eq(log.get("hn_no"), s.hn(r))) return no(404, "ไม่พบรายการชำระเงิน");
            log.put("method", "scb easy".equals(r.s("payment_method")) ? "Banking app" : "QR PromptPay");
            String qr = s.putFile("qr_" + log.get("log_payment_id") + ".png", "image/png", png());
            return ok("qrLink", qr, "amount", log.get("net_amount"), "remark", "<p>Pay within 5 minutes.</p>",
                    "billerDisplayNameTh", "โรงพยาบาลตัวอย่าง", "billerDisplayNameEn", "Example Hospital",
                    "scbEasyDeeplink", "scbeasy://payments/qr?ref=" + log.get("log_payment_id"));
        });
        s.usr("POST v.2/payment/getPaymentGatewayURL", r -> {
            Map<String, Object> log = find(s.payments, "verify_ref_id", r.s("ref_no"));
            if (log == null) return no(404, "ไม่พบรายการชำระเงิน");
            String ref = (String) log.get("verify_ref_id");
            return ok("gateway_url", s.host() + "web/gateway?ref_no=" + ref, "gateway_back_url", s.host() + "web/gateway/back?ref_no=" + ref);
        });
        s.usr("POST v.2/2c2predirecturl", r -> {
            Map<String, Object> log = find(s.payments, "verify_ref_id", r.s("verify_ref_id"));
            if (log == null) log = find(s.payments, "log_payment_id", r.s("log_payment_id"));
            if (log == null) return no(404, "ไม่พบรายการชำระเงิน");
            String st = "paid".equals(log.get("state")) ? "approved" : "declined".equals(log.get("state")) ? "declined" : "canceled";
            return ok("redirect_url", s.host() + "web/gateway/result?response=" + st + "&ref_no=" + log.get("verify_ref_id"));
        });
        s.usr("POST v.2/payment/getPaymentHistory", r -> {
            if (r.i("noti_id") > 0) InboxApi.markRead(s, r.i("noti_id"), s.hn(r));
            Map<String, List<Map<String, Object>>> byTime = new LinkedHashMap<>();
            for (Map<String, Object> log : where(where(s.payments, "hn_no", s.hn(r)), "state", "paid")) {
                List<Map<String, Object>> inv = new ArrayList<>();
                for (Map<String, Object> b : (List<Map<String, Object>>) log.get("bills"))
                    inv.add(m("invoiceId", b.get("invoiceId"), "invoiceAmount", b.get("netAmount")));
                byTime.computeIfAbsent((String) log.get("paid_at"), k -> new ArrayList<>()).add(m("netAmount", log.get("net_amount"),
                        "paymentMethodName", log.get("method"), "paymentResult", "success", "receiptNo", log.get("receipt_no"),
                        "viewReceipt", log.get("receipt_no") == null ? "N" : "Y", "fileStatus", "Y", "claimFileStatus", "Y", "paymentLogId", log.get("log_payment_id"),
                        "rightDesc", log.get("right_desc"), "reference1", log.get("verify_ref_id"), "invoiceList", inv));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            byTime.forEach((t, l) -> out.add(m("paidDatetime", t, "paymentList", l)));
            return ok("paymentHistoryList", out);
        });
        s.usr("POST payment/receipt", r -> {
            if (r.i("noti_id") > 0) InboxApi.markRead(s, r.i("noti_id"), s.hn(r));
            Map<String, Object> log = find(where(s.payments, "state", "paid"), "log_payment_id", r.s("log_payment_id"));
            if (log == null || !s.hns(r).contains(log.get("hn_no"))) return no(404, "ไม่พบใบเสร็จ");
            String url = s.secure(s.putFile("receipt_" + log.get("receipt_no") + ".png", "image/png", png()));
            return ok("receipt", List.of(s.apiKey.isEmpty() ? url : encrypt(url, s.apiKey)));
        });
        s.usr("POST payment/viewreceipt", r -> {
            Map<String, Object> log = find(s.payments, "log_payment_id", r.s("log_payment_id"));
            if (log == null) return no(404, "ไม่พบใบเสร็จ");
            log.put("view_receipt", "Y");
            return ok();
        });
        s.usr("POST payment/getDeepLink", r -> {
            String hn = s.hn(r);
            List<Map<String, Object>> picked = new ArrayList<>();
            for (JsonElement e : r.a("invoice_list")) {
                Map<String, Object> b = find(where(s.bills, "hn_no", hn), "invoiceId", e.getAsJsonObject().get("invoice_id").getAsString());
                if (b == null || Boolean.TRUE.equals(b.get("paid"))) return no(400, "ใบแจ้งหนี้ชำระแล้วหรือไม่พบ");
                picked.add(b);
            }
            if (picked.isEmpty()) return no(400, "กรุณาเลือกรายการที่ต้องการชำระ");
            Map<String, Object> log = newLog(s, hn, picked);
            String tx = "TX" + s.id();
            log.put("transaction_id", tx);
            log.put("transaction_group_id", "TG" + tx.substring(2));
            log.put("status_code", "active");
            String ids = "transactionId=" + tx + "&transactionGroupId=" + log.get("transaction_group_id");
            return ok("deeplink_url", "paotanguat://pay?" + ids + "&callback=" + WebPages.enc("https://127.0.0.1/payment?" + ids));
        });
        s.usr("POST payment/searchTransaction", r -> {
            String hn = s.hn(r);
            Map<String, Object> tx = null;
            for (Map<String, Object> log : where(s.payments, "hn_no", hn)) {
                if (log.get("transaction_id") == null) continue;
                boolean named = eq(log.get("transaction_id"), r.s("transaction_id")) || eq(log.get("transaction_group_id"), r.s("transaction_group_id"));
                if (named || r.s("transaction_id", "transaction_group_id") == null && "active".equals(log.get("status_code"))) tx = log;
            }
            boolean ggo = false;
            for (Map<String, Object> b : where(s.bills, "hn_no", hn)) ggo |= "GGO".equals(b.get("payerCategoryCode")) && !Boolean.TRUE.equals(b.get("paid"));
            return ok("payment_flow_type", ggo ? "GGO" : "OTHER", "transaction_data", tx == null ? null : transaction(tx));
        });
        s.usr("POST payment/saveTransaction", r -> {
            Map<String, Object> tx = find(where(s.payments, "hn_no", s.hn(r)), "transaction_id", r.s("transaction_id"));
            if (tx == null) return no(404, "ไม่พบรายการ");
            String st = String.valueOf(r.s("status"));
            tx.put("last_action", st);
            if ("cancel".equals(st)) {
                tx.put("status_code", "canceled");
                unlock(s, tx);
            }
            return ok();
        });
        s.usr("GET payment/getCreditCardList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : where(s.cards, "username", r.user.get("username"))) {
                Map<String, Object> row = new LinkedHashMap<>(c);
                row.remove("username");
                out.add(row);
            }
            return ok("card_detail_list", out);
        });
        s.usr("POST payment/deleteCreditCard", r -> {
            int n = 0;
            for (JsonElement t : r.a("card_token_list")) {
                Map<String, Object> c = find(where(s.cards, "username", r.user.get("username")), "card_token", t.getAsString());
                if (c != null && s.cards.remove(c)) n++;
            }
            return n == 0 ? no(404, "ไม่พบบัตร") : ok();
        });
    }

    static Map<String, Object> bill(Map<String, Object> b) {
        Map<String, Object> out = new LinkedHashMap<>(b);
        out.remove("paid");
        out.remove("locked");
        return out;
    }

    static Map<String, Object> method(int id, String code, String heading, String text, BackendStub s) {
        return m("id", id, "paymentCode", code, "heading", heading, "description", text, "imgUrl", s.host() + "files/pay_" + id + ".png",
                "isEnable", true, "order", id);
    }

    /** A payer rule of the hospital for bills of [group] and payer [category] (sub-group OPD); [rules] override the defaults. */
    static Map<String, Object> payerConfig(String group, String category, Object... rules) {
        Map<String, Object> c = m("payer_category_code", category, "payment_group", group, "sub_group", "OPD", "default_type", "ALL",
                "is_default", false, "is_uncheck_default", true, "is_uncheck_payment", true, "is_cross_group", false, "is_default_cross_group", false,
                "is_cross_date", false, "consolidate_payment", false, "additional_from_default", false, "additional_check_payment", false,
                "show_confirm_service_button", false, "show_confirm_default_period", "ALL", "default_period", "RANGE",
                "default_min", -30, "default_max", 0, "show_confirm_default_min", -30, "show_confirm_default_max", 0,
                "additional_from_default_eligible_list", List.of(), "cross_group_eligible_list", List.of(), "cross_date_eligible_list", List.of(),
                "additional_check_payment_eligible_list", List.of());
        c.putAll(m(rules));
        return c;
    }

    /** Bills, payment logs, payer rules and saved cards back to the seeded state. */
    static void reset(BackendStub s) {
        s.bills.clear();
        s.payments.clear();
        s.payerConfigs.clear();
        s.cards.clear();
        Seed.payments(s);
    }

    static String state(BackendStub s, String ref) {
        for (Map<String, Object> log : s.payments)
            if (eq(log.get("log_payment_id"), ref) || eq(log.get("verify_ref_id"), ref) || eq(log.get("transaction_id"), ref))
                return (String) (log.get("transaction_id") != null && !"paid".equals(log.get("state")) ? log.get("status_code") : log.get("state"));
        return null;
    }

    static boolean setBill(BackendStub s, String invoiceId, String key, Object value) {
        Map<String, Object> b = find(s.bills, "invoiceId", invoiceId);
        if (b != null) b.put(key, value);
        return b != null;
    }

    static boolean setPayerRule(BackendStub s, String group, String category, String key, Object value) {
        for (Map<String, Object> c : where(s.payerConfigs, "payment_group", group))
            if (eq(c.get("payer_category_code"), category)) {
                c.put(key, value);
                return true;
            }
        return false;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> newLog(BackendStub s, String hn, List<Map<String, Object>> picked) {
        double total = 0, claim = 0, net = 0;
        for (Map<String, Object> b : picked) {
            total += Double.parseDouble((String) b.get("totalAmount"));
            claim += Double.parseDouble((String) b.get("claimTotal"));
            net += Double.parseDouble((String) b.get("netAmount"));
        }
        String id = s.id();
        Map<String, Object> log = new LinkedHashMap<>(m("log_payment_id", "LP" + id, "verify_ref_id", "VR" + id, "hn_no", hn, "bills", picked,
                "total_amount", String.format("%.2f", total), "claim_total", String.format("%.2f", claim), "net_amount", String.format("%.2f", net),
                "state", "verified", "method", "", "view_receipt", "N", "right_desc", picked.get(0).get("payerName"),
                "created", LocalDateTime.now().format(STAMP)));
        for (Map<String, Object> b : picked) b.put("locked", log.get("log_payment_id"));
        s.payments.add(log);
        return log;
    }

    static Map<String, Object> verifyResults(Map<String, Object> log) {
        return m("verify_status", true, "verify_ref_id", log.get("verify_ref_id"), "log_payment_id", log.get("log_payment_id"),
                "net_amount", log.get("net_amount"), "claim_total", log.get("claim_total"), "copay_total", "0.00", "discount_total", "0.00",
                "round_off", "0.00", "reference2", log.get("log_payment_id"), "referrence_date", log.get("created"));
    }

    static Map<String, Object> transaction(Map<String, Object> tx) {
        List<Map<String, Object>> inv = new ArrayList<>();
        for (Object o : (List<?>) tx.get("bills")) {
            Map<?, ?> b = (Map<?, ?>) o;
            inv.add(m("invoice_id", b.get("invoiceId"), "invoice_amount", b.get("totalAmount"), "net_amount", b.get("netAmount"),
                    "payer_code", b.get("payerCode"), "provider", b.get("provider"), "discount_bean", "0.00"));
        }
        return m("transaction_id", tx.get("transaction_id"), "transaction_group_id", tx.get("transaction_group_id"), "approval_code", tx.get("approval_code"),
                "status_code", tx.get("status_code"), "hn_no", tx.get("hn_no"), "verify_ref_id", tx.get("verify_ref_id"), "invoice_list", inv,
                "total_amount", tx.get("total_amount"), "amount", tx.get("total_amount"), "net_amount", tx.get("net_amount"),
                "claim_amount", Double.parseDouble((String) tx.get("claim_total")), "discount_amount", 0.0, "copay_amount", 0.0,
                "round_off", "0.00", "eligible", tx.get("right_desc"), "reference1", tx.get("verify_ref_id"), "reference2", tx.get("log_payment_id"),
                "create_date_time", tx.get("created"), "update_date_time", tx.get("created"), "station_id", "MOBILE", "remark", "", "cid", "");
    }

    @SuppressWarnings("unchecked")
    static void unlock(BackendStub s, Map<String, Object> log) {
        log.put("state", "unlocked");
        for (Map<String, Object> b : (List<Map<String, Object>>) log.get("bills")) b.remove("locked");
    }

    /** Marks the log's bills paid (and completes the approved transaction it carries), files the history entry and pushes the payment notification row. */
    @SuppressWarnings("unchecked")
    static void pay(BackendStub s, Map<String, Object> log, String method) {
        log.put("state", "paid");
        if (((String) log.get("method")).isEmpty()) log.put("method", method);
        log.put("paid_at", LocalDateTime.now().format(STAMP));
        log.put("receipt_no", "RC" + s.id());
        for (Map<String, Object> b : (List<Map<String, Object>>) log.get("bills")) {
            b.put("paid", true);
            b.remove("locked");
        }
        Map<String, Object> linked = find(s.payments, "transaction_id", log.get("linked_transaction_id"));
        if (linked != null) complete(linked);
        s.notifications.add(m("id", s.ids.incrementAndGet(), "hn_no", log.get("hn_no"), "hospital_code", s.patients.get(log.get("hn_no")).get("hospital_code"),
                "notify_type", "Payment", "notify_action", "OPEN_PAYMENT_HIS", "notify_group", "personal", "notify_category", List.of("all", "payment"),
                "is_read", false, "is_required_login", true, "is_required_kyc", false, "theme_config", "", "create_date", log.get("paid_at"),
                "notify_desc_payment", m("amount", log.get("net_amount"), "hn_no", log.get("hn_no"), "log_payment_id", log.get("log_payment_id"),
                        "receipt_no", log.get("receipt_no"), "right_desc", log.get("right_desc"), "status", "success",
                        "status_description", "ชำระเงินสำเร็จ", "view_receipt", "N", "claim_file_status", "Y", "receipt_detail", "")));
    }

    /** An approved transaction whose rest is paid: done, no longer offered. */
    static void complete(Map<String, Object> tx) {
        tx.put("status_code", "completed");
        tx.put("state", "completed");
    }

    /** The bank's confirmation: a QR or banking-app payment named by log id, verify ref or transaction id goes through. */
    static boolean approve(BackendStub s, String ref) {
        for (Map<String, Object> log : s.payments) {
            if (!(eq(log.get("log_payment_id"), ref) || eq(log.get("verify_ref_id"), ref) || eq(log.get("transaction_id"), ref))) continue;
            if (log.get("transaction_id") != null) log.put("approval_code", "AP" + s.id());
            else pay(s, log, (String) log.get("method"));
            return true;
        }
        return false;
    }

    /** The AES/GCM envelope the app's ReceiptCipher opens: base64 of [1][12-byte nonce][ciphertext+tag]. */
    static String encrypt(String text, String key) {
        try {
            byte[] nonce = new byte[12];
            new SecureRandom().nextBytes(nonce);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new GCMParameterSpec(128, nonce));
            byte[] ct = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[1 + 12 + ct.length];
            out[0] = 1;
            System.arraycopy(nonce, 0, out, 1, 12);
            System.arraycopy(ct, 0, out, 13, ct.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 1x1 PNG, enough for an image loader. */
    static byte[] png() {
        return Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    }
}
