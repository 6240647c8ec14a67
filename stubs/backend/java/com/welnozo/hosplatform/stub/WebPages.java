// Stand-in for the hospital backend (tests only): the small web pages the app opens in WebViews, and served files.
package com.welnozo.hosplatform.stub;

import static com.welnozo.hosplatform.stub.BackendStub.find;
import static com.welnozo.hosplatform.stub.BackendStub.html;
import static com.welnozo.hosplatform.stub.BackendStub.redirect;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Each form page ends in a redirect whose URL carries the outcome the app's WebViewClient looks for:
 * login "web/login/done?code=CODE" (a one-time code the app trades at v.2/oauth/token), password and account pages
 * "...?response=success", the card gateway back to its gateway_back_url.
 */
final class WebPages {
    private WebPages() { }

    static void install(BackendStub s) {
        s.pub("GET web/login", r -> loginForm(""));
        s.pub("POST web/login", r -> {
            Map<String, Object> u = s.users.get(String.valueOf(r.s("username")));
            if (u == null || !BackendStub.passwordMatches(u, r.s("password"))) return loginForm("Wrong username or password");
            String code = java.util.UUID.randomUUID().toString().replace("-", "");
            s.authCodes.put(code, (String) u.get("username"));
            return redirect(s.host() + "web/login/done?code=" + code);
        });
        s.pub("GET web/login/done", r -> html("Signed in", "<p>You can return to the app.</p>"));

        s.pub("GET web/password", r -> passwordForm(r.s("user"), ""));
        s.pub("POST web/password", r -> {
            Map<String, Object> u = s.users.get(String.valueOf(r.s("user")));
            if (u == null) return html("Change password", "<p>Unknown account.</p>");
            if (!BackendStub.passwordMatches(u, r.s("old_password"))) return passwordForm(r.s("user"), "The current password is wrong");
            String pw = r.s("new_password");
            if (pw == null || pw.length() < 8) return passwordForm(r.s("user"), "The new password needs at least 8 characters");
            if (!pw.equals(r.s("confirm_password"))) return passwordForm(r.s("user"), "The passwords do not match");
            u.put("password", BackendStub.sha256(pw));
            u.remove("password_expired");
            return redirect("/web/password/done?response=success");
        });
        s.pub("GET web/password/done", r -> html("Password changed", "<p>Please sign in again.</p>"));

        s.pub("GET web/account", r -> html("delete".equals(r.s("type")) ? "Delete account" : "Manage account",
                "<form method=\"post\"><input type=\"hidden\" name=\"user\" value=\"" + esc(r.s("user")) + "\">"
                        + "<input type=\"hidden\" name=\"type\" value=\"" + esc(r.s("type")) + "\">"
                        + "<p>Password <input type=\"password\" name=\"password\"></p><button>Confirm</button></form>"));
        s.pub("POST web/account", r -> {
            Map<String, Object> u = s.users.get(String.valueOf(r.s("user")));
            if (u == null || !BackendStub.passwordMatches(u, r.s("password"))) return html("Account", "<p>Wrong password.</p>");
            if (!"delete".equals(r.s("type"))) return redirect("/web/account/done?response=success");
            s.users.remove(u.get("username"));
            s.tokens.values().removeIf(u.get("username")::equals);
            return redirect("/web/account/done?response=success&deleteAccountCompleted=1");
        });
        s.pub("GET web/account/done", r -> html("Done", "<p>Your request is complete.</p>"));

        s.pub("GET web/gateway", r -> {
            Map<String, Object> log = find(s.payments, "verify_ref_id", r.s("ref_no"));
            if (log == null) return html("Payment", "<p>Unknown payment.</p>");
            return html("Card payment", "<p>Amount " + log.get("net_amount") + " THB</p><form method=\"post\">"
                    + "<input type=\"hidden\" name=\"ref_no\" value=\"" + esc(r.s("ref_no")) + "\">"
                    + "<p>Card number <input name=\"card_number\"></p><p>Expiry <input name=\"expiry\"></p><p>CVV <input name=\"cvv\"></p>"
                    + "<button name=\"action\" value=\"pay\">Pay</button> <button name=\"action\" value=\"cancel\">Cancel</button></form>"
                    + "<p>Test cards: 4111111111111111 is approved, any other number is declined.</p>");
        });
        s.pub("POST web/gateway", r -> {
            Map<String, Object> log = find(s.payments, "verify_ref_id", r.s("ref_no"));
            if (log == null) return html("Payment", "<p>Unknown payment.</p>");
            if ("verified".equals(log.get("state"))) {
                if ("cancel".equals(r.s("action"))) PayApi.unlock(s, log);
                else if ("4111111111111111".equals(String.valueOf(r.s("card_number")).replace(" ", ""))) PayApi.pay(s, log, "Credit card");
                else {
                    PayApi.unlock(s, log);
                    log.put("state", "declined");
                }
            }
            return redirect(s.host() + "web/gateway/back?ref_no=" + enc(log.get("verify_ref_id")));
        });
        s.pub("GET web/gateway/back", r -> html("Payment", "<p>Returning to the app...</p>"));
        s.pub("GET web/gateway/result", r -> html("Payment " + esc(r.s("response")), "<p>Reference " + esc(r.s("ref_no")) + "</p>"));

        s.pub("GET web/terms", r -> html("Terms", AccountApi.terms("Terms and conditions", s.termVersion)));
        s.pub("GET web/{}", r -> html(esc(r.v(0)), "<p>Page " + esc(r.v(0)) + " of the hospital.</p>"));
        s.pub("GET web/{}/{}", r -> html(esc(r.v(0)) + " " + esc(r.v(1)), "<p>Article " + esc(r.v(1)) + ".</p>"));
        s.pub("GET files/{}", r -> {
            BackendStub.Raw f = s.files.get(r.v(0));
            return f != null ? f : new BackendStub.Raw(200, "image/png", PayApi.png(), null);
        });
    }

    static BackendStub.Raw loginForm(String error) {
        return html("Sign in", (error.isEmpty() ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\"><p>Username <input name=\"username\"></p><p>Password <input type=\"password\" name=\"password\"></p>"
                + "<button>Sign in</button></form><p><a href=\"/web/forgetpassword\">Forgot your password?</a></p>"
                + "<p><a href=\"/web/signup\">Sign up</a> <a href=\"/web/register\">New patient</a></p>");
    }

    static BackendStub.Raw passwordForm(String user, String error) {
        return html("Change password", (error.isEmpty() ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\"><input type=\"hidden\" name=\"user\" value=\"" + esc(user) + "\">"
                + "<p>Current password <input type=\"password\" name=\"old_password\"></p>"
                + "<p>New password <input type=\"password\" name=\"new_password\"></p>"
                + "<p>Confirm <input type=\"password\" name=\"confirm_password\"></p><button>Save</button></form>");
    }

    static String esc(Object v) {
        return String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(Object v) { return URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8); }
}
