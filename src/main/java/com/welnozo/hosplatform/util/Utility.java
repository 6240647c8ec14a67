package com.welnozo.hosplatform.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.application.util.crypto.Crypt;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.welnozo.hosplatform.KYC;
import com.welnozo.hosplatform.MyApplication;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.HomeActivity;
import com.welnozo.hosplatform.activity.payment.utility.PaymentUtility;
import com.welnozo.hosplatform.firebase.MyFirebaseMessagingService;
import com.welnozo.hosplatform.util.crypto.ReceiptCipher;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/** Shared helpers: session end, device info, codes, hashing and date display. */
public class Utility {

    private static final int QR_SIZE = 500;

    private final Context mContext;

    public Utility() {
        this(null);
    }

    public Utility(Context context) {
        mContext = context;
    }

    //region session
    /** Text shown for an HTTP status that has no handling of its own. */
    public String checkHttpStatusCode(int code) {
        if (code == 404 && mContext != null) {
            return mContext.getString(R.string.exc_th_http_404);
        }
        return "เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง (" + code + ")";
    }

    /** The server rejected the token (401): forget it so the app is in guest state. */
    public void clearApiToken() {
        if (mContext != null) {
            new StoreData(mContext).setAPIToken("");
        }
    }

    /** The account signed in elsewhere: tell the user, then log out on OK. */
    public void showDuplicateLoginDialog(String message) {
        if (mContext == null) return;
        ScbAlert scbAlert = new ScbAlert(mContext);
        scbAlert.alertDuplicateLoginDialog(message, mContext.getString(R.string.btn_ok_th));
        scbAlert.setOnOkClickListener(view -> logout());
    }

    /** Clears the local session (as the splash does) and restarts on Home as a guest. */
    public void logout() {
        if (mContext == null) return;
        StoreData storeData = new StoreData(mContext);
        KYC.setVerify(false);
        storeData.setAPIToken("");
        storeData.setUserId(0);
        storeData.setHnNo("");
        storeData.clearUsername();
        storeData.setBadgeCount(0);
        setBadge(mContext, 0);
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    public void setBadge(Context context, int count) {
        MyFirebaseMessagingService.Companion.setBadge(context, count);
    }
    //endregion

    //region device
    /** The stored device id; seeded from ANDROID_ID the first time. */
    public static String getDeviceId(Context context) {
        StoreData storeData = new StoreData(context);
        String deviceId = storeData.getDeviceId();
        if (deviceId.isEmpty()) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null) deviceId = "";
            storeData.setDeviceId(deviceId);
        }
        return deviceId;
    }

    /** First non-loopback address of the device, IPv4 or IPv6; "" when none. */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) continue;
                    String host = address.getHostAddress();
                    if (host == null) continue;
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) return host;
                    if (!useIPv4 && !isIPv4) {
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase(Locale.US);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion() {
        MyApplication app = MyApplication.Companion.getInstance();
        if (app == null) return "";
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /** True when the context is (or wraps) an Activity that can still show a dialog. */
    public static boolean isActivityRunning(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return false;
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Pinch zoom without on-screen controls, text at 100% whatever the system font size. */
    public static void setScaleWebView(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
    }

    /** Content Uri of the file that Download saved for this URL in Downloads. */
    public static Uri getFileFromURL(String url, Context context) {
        if (url == null) return null;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Download.INSTANCE.getFileNameFromUrl(url));
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
    //endregion

    //region codes and hashing
    public Bitmap encodeAsBitmap(String contents) throws WriterException {
        return encodeAsBitmapBarCode(contents, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
    }

    public Bitmap encodeAsBitmapBarCode(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height, hints);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Lower-case hex SHA-256 of the UTF-8 text. */
    public String encryptSha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Receipt payload (AES/GCM envelope, Base64 text) decrypted with the payment API key. */
    public static String decryptAES(byte[] data) {
        if (data == null) return null;
        return ReceiptCipher.INSTANCE.decrypt(new String(data, StandardCharsets.UTF_8), Crypt.INSTANCE.getAPI_KEY_MFEC());
    }

    /** Keeps the first 3 and last 4 digits: "0812345678" gives "081-xxx-5678". */
    public String setMobileMasking(String mobile) {
        if (mobile == null) return "";
        String digits = mobile.replaceAll("[^0-9]", "");
        if (digits.length() < 8) return mobile;
        StringBuilder masked = new StringBuilder(digits.substring(0, 3)).append('-');
        for (int i = 3; i < digits.length() - 4; i++) masked.append('x');
        return masked.append('-').append(digits.substring(digits.length() - 4)).toString();
    }

    /** Blocking download; call off the main thread. */
    public Bitmap getBitmapFromURL(String src) {
        return PaymentUtility.INSTANCE.getBitmapFromURL(src);
    }
    //endregion

    //region dates
    /** "dd/MM/yyyy" to "d <Thai month> <Buddhist year>"; "" when unparseable. */
    public String convertDateFormatShowingBirthTH(String date) {
        return ConvertDateManager.format(ConvertDateManager.parse(date, "dd/MM/yyyy"), true, true);
    }

    /** "dd/MM/yyyy" to "d MMMM yyyy"; "" when unparseable. */
    public String convertDateFormatShowingBirthEN(String date) {
        return ConvertDateManager.format(ConvertDateManager.parse(date, "dd/MM/yyyy"), false, true);
    }

    public String convertDateFormatAppointmentTH(String date) {
        return ConvertDateManager.format(ConvertDateManager.parse(date, "dd/MM/yyyy"), true, true);
    }

    /** "MM/dd/yyyy" to "dd <short Thai month> <Buddhist year>", e.g. "05 มี.ค. 2567". */
    public static String convertDateHalfMonthTH(String date) {
        Date parsed = ConvertDateManager.parse(date, "MM/dd/yyyy");
        if (parsed == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH)) + " "
                + ConvertDateManager.MONTH_SHORT_TH[calendar.get(Calendar.MONTH)] + " "
                + (calendar.get(Calendar.YEAR) + 543);
    }

    /** "MM/dd/yyyy" to "d <short Thai month> <Buddhist year>", e.g. "5 มี.ค. 2567". */
    public String convertDateHalfMonthTH2(String date) {
        return ConvertDateManager.format(ConvertDateManager.parse(date, "MM/dd/yyyy"), true, false);
    }

    /** Age from a "dd/MM/yyyy" birth date, e.g. "34 ปี 2 เดือน"; "" when unparseable. */
    public String calculateAgeTH(String birthDate) {
        int[] age = age(birthDate);
        return age == null ? "" : age[0] + " ปี " + age[1] + " เดือน";
    }

    /** Age from a "dd/MM/yyyy" birth date, e.g. "34 years 2 months"; "" when unparseable. */
    public String calculateAgeEN(String birthDate) {
        int[] age = age(birthDate);
        return age == null ? "" : age[0] + " years " + age[1] + " months";
    }

    private static int[] age(String birthDate) {
        Date parsed = ConvertDateManager.parse(birthDate, "dd/MM/yyyy");
        if (parsed == null) return null;
        Calendar birth = Calendar.getInstance();
        birth.setTime(parsed);
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) months--;
        if (months < 0) months = 0;
        return new int[]{months / 12, months % 12};
    }
    //endregion
}
