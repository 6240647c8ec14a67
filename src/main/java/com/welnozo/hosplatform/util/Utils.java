/*
 * Static helpers shared across the app: ListView height sizing, network and emulator checks,
 * address models flattened into one display string, date formatting and parsing, day differences,
 * bitmap rotation, permission checks, an email intent, alert dialogs and font setting. The class
 * holds no mutable static state, so methods can be called in any order. A few of them chain:
 * diffDay parses through stringToDate, and toEmail falls back to showAlertMessage when no app can
 * take the intent.
 */
package com.welnozo.hosplatform.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.drug_refill.response.AddressItem;
import com.welnozo.hosplatform.activity.drug_refill.response.MedicalAddressItem;
import com.welnozo.hosplatform.model.AddressPostListItem;
import com.welnozo.hosplatform.model.OpdDetailAddressPostListModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {
    public static final String PREFS_NAME = "TAKEOFFANDROID";
    public static final Long timeDelay = 500L;
    public static final int REQUEST_CODE = 1234;
    public static final String KEY_COUNTRIES = "Countries";
    public static final String[] mimetypes = {"application/pdf"};

    /**
     * Keys that setTextSpannableColor colours with colorPrimary; indexOf finds only the first
     * occurrence of each key, so later repeats stay uncoloured.
     */
    private static final String[] spannableDoctorStrings = {"แพทย์"};

    /**
     * Sizes the list so it shows every row at once. It inflates each row, sums their natural
     * heights and adds one divider between each pair of rows. Example: three rows of 50 px and a 2
     * px divider give 150 + 2 * 2 = 154 px. Without an adapter nothing changes.
     */
    public static void setListViewHeightBasedOnChildren(ListView list) {
        ListAdapter listAdapter = list.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i, null, list);
                // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so each row reports its own
                // preferred height rather than one limited by the list.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams listParams = list.getLayoutParams();
            // Math.max keeps the divider count at zero for an empty adapter, so the height becomes
            // 0 and never goes negative.
            listParams.height = totalHeight + (list.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            list.setLayoutParams(listParams);
            list.requestLayout();
        }
    }

    public static boolean isConnectedNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which short-circuits
        // to false; a network that is still connecting counts as connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    public static boolean isEmulator() {
        // Returns true as soon as any marker matches: a qemu system property equal to "1", or a
        // Build fingerprint, model, manufacturer, brand, device or product with a generic or
        // SDK-image prefix or substring.
        return "1".equals(getSystemProperty("ro.kernel.qemu")) ||
                "1".equals(getSystemProperty("ro.boot.qemu")) ||
                Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.MODEL.startsWith("sdk_gphone") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                "google_sdk".equals(Build.PRODUCT)  ||
                (Build.PRODUCT != null && Build.PRODUCT.startsWith("sdk_gphone"));


    }

    // Reads a system property through the hidden android.os.SystemProperties class
    private static String getSystemProperty(String propName) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, propName);
        } catch (Exception ex) {
            // Any reflection or lookup failure yields an empty string, which never equals "1", so
            // that check in isEmulator then counts as false.
            return "";
        }
    }

    /**
     * Joins the address in a fixed order: description, road, sub-district, district, province, zip
     * code, other. Each later part gets a leading space only when it is non-empty, so gaps leave
     * no double spaces. Example: description "12/3", road "Main", zip "10110" and the rest empty
     * give "12/3 Main 10110".
     */
    public static String checkAddressDrugForDetail(AddressPostListItem item) {
        String tambon = item.getSubDistrictName().length() >= 1 ? " " + item.getSubDistrictName() : "";
        String amphur = item.getDistrictName().length() >= 1 ? " " + item.getDistrictName() : "";
        String province = item.getProvinceName().length() >= 1 ? " " + item.getProvinceName() : "";
        String postZipCode = item.getRoadName().length() >= 1 ? " " + item.getRoadName() : "";
        String zipCode = item.getZipCode().length() >= 1 ? " " + item.getZipCode() : "";
        String remark =  !item.getOther().isEmpty() ? " " + item.getOther() : "";

        return item.getAddressDesc()+postZipCode+tambon+amphur+province+zipCode+remark;
    }

    /**
     * Same joining as checkAddressDrugForDetail, except that a non-empty other field goes on a new
     * line behind a label instead of after a space.
     */
    public static String checkAddressDrug(AddressPostListItem item) {
        String tambon = item.getSubDistrictName().length() >= 1 ? " " + item.getSubDistrictName() : "";
        String amphur = item.getDistrictName().length() >= 1 ? " " + item.getDistrictName() : "";
        String province = item.getProvinceName().length() >= 1 ? " " + item.getProvinceName() : "";
        String postZipCode = item.getRoadName().length() >= 1 ? " " + item.getRoadName() : "";
        String zipCode = item.getZipCode().length() >= 1 ? " " + item.getZipCode() : "";
        String remark =  !item.getOther().isEmpty() ? "\nหมายเหตุ: " + item.getOther() : "";

        return item.getAddressDesc()+postZipCode+tambon+amphur+province+zipCode+remark;
    }

    public static String checkAddressDrugPost(OpdDetailAddressPostListModel item) {
        // Writes the whole item to the debug log as JSON before it is formatted.
        Log.d("log-ddfdf", "gen " + new Gson().toJson(item));
        // A getter returning null makes length() or isEmpty() throw a NullPointerException. The
        // catch then falls back to the description, a space and the remark.
        try {
            String postZipCode = !item.getRoadName().isEmpty() ? " " + item.getRoadName() : "";
            String tambon = item.getSubDistrictName().length() >= 1 ? " " + item.getSubDistrictName() : "";
            String amphur = item.getDistrictName().length() >= 1 ? " " + item.getDistrictName() : "";
            String province = item.getProvinceName().length() >= 1 ? " " + item.getProvinceName() : "";
            String zipCode = !item.getZipCode().isEmpty() ?  " " + item.getZipCode() : "";
            String remark =  !item.getRemark().isEmpty() ? "\nหมายเหตุ: " + item.getRemark() : "";

            return item.getAddressDesc()+postZipCode+tambon+amphur+province+zipCode+remark;
        } catch (Exception e) {
            Log.d("log-ddfdf", "error " + e);
            return item.getAddressDesc() + " " + item.getRemark();
        }
    }

    /**
     * Same pattern as the other formatters, but with no road part. The other field follows after a
     * plain space, and the catch falls back to description plus other.
     */
    public static String checkMedicalAddress(MedicalAddressItem item) {
        try {
            String tambon = item.getSubDistrictName().length() >= 1 ? " " + item.getSubDistrictName() : "";
            String amphur = item.getDistrictName().length() >= 1 ? " " + item.getDistrictName() : "";
            String province = item.getProvinceName().length() >= 1 ? " " + item.getProvinceName() : "";
            String zipCode = !item.getZipCode().isEmpty() ? " " + item.getZipCode() : "";
            String remark =  !item.getOther().isEmpty() ? " " + item.getOther() : "";

            return item.getAddressDesc() + tambon+amphur+province+zipCode+remark;
        } catch (Exception e) {
            return item.getAddressDesc() + " " + item.getOther();
        }
    }

    /**
     * The AddressItem counterpart of checkAddressDrugPost. It uses the other field as the labelled
     * remark and falls back the same way when a getter throws.
     */
    public static String checkAddressDrugRefillPost(AddressItem item) {
        try {
            String postZipCode = !item.getRoadName().isEmpty() ? " " + item.getRoadName() : "";
            String tambon = item.getSubDistrictName().length() >= 1 ? " " + item.getSubDistrictName() : "";
            String amphur = item.getDistrictName().length() >= 1 ? " " + item.getDistrictName() : "";
            String province = item.getProvinceName().length() >= 1 ? " " + item.getProvinceName() : "";
            String zipCode = !item.getZipCode().isEmpty() ?  " " + item.getZipCode() : "";
            String remark =  !item.getOther().isEmpty() ? "\nหมายเหตุ: " + item.getOther() : "";

            return item.getAddressDesc()+postZipCode+tambon+amphur+province+zipCode+remark;
        } catch (Exception e) {
            return item.getAddressDesc() + " " + item.getOther();
        }
    }

    public static String getDateNow() {
        // Uses the current time and the device's default locale, unlike dateToString, which fixes
        // Locale.US.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getDateTimeNowByPattern(String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Parses both yyyy-MM-dd strings and counts whole days from date_from to date_to. Division
     * truncates toward zero. Example: a 172,800,000 ms gap is 48 hours, which gives 2; a 47-hour
     * gap gives 1. The result is negative when date_to is earlier.
     */
    public static int diffDay(String date_from, String date_to) {
        final long MILLI_TO_HOUR = 1000 * 60 * 60;
        return (int) (((stringToDate(date_to).getTime() - stringToDate(date_from).getTime()) / MILLI_TO_HOUR) / 24);
    }

    /**
     * Parses yyyy-MM-dd in the default locale. On a ParseException it prints the stack trace and
     * returns null rather than throwing.
     */
    public static Date stringToDate(String dateInput) {
        Date date = null;
        final String OLD_FORMAT = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        try {
            date = sdf.parse(dateInput);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String dateToString(Date dateInput) {
        final String OLD_FORMAT = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.US);
        String output = sdf.format(dateInput);
        return output;
    }
    String myFormat = "dd/MM/yyyy";
    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

    /**
     * Colours the first occurrence of each key in spannableDoctorStrings with colorPrimary. The
     * text is set on the view even when no key is found. An exception for one key is logged, and
     * the loop goes on with the next key.
     */
    public static void setTextSpannableColor(Context context, TextView tv, String text) {
        Spannable wordtoSpan = new SpannableString(text);
        for(String key : spannableDoctorStrings) {
            try {
                int start_pos = text.indexOf(key);
                if (start_pos >= 0) {
                    wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), start_pos, start_pos + key.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                Log.d("spannableDoctorStrings", "error " + e);
            }
        }
        tv.setText( wordtoSpan );

    }
    /**
     * Parses dd/MM/yyyy with Locale.US. If parsing fails, the returned Calendar keeps the current
     * date and time instead of being null.
     */
    public static Calendar stringDateToCalendar(String strDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar calDefault = Calendar.getInstance();
        try {
            Date myDate = format.parse(strDate);
            calDefault.setTime(myDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return calDefault;
    }

    /**
     * Whole days from datee to dates. Note the order: the result is positive when the first
     * argument is later, which is the reverse of diffDay's argument order.
     */
    public static int dateDiff(Date dates, Date datee) {
        final long MILLI_TO_HOUR = 1000 * 60 * 60;
        return (int) (((dates.getTime() - datee.getTime()) / MILLI_TO_HOUR) / 24);
    }

    /**
     * Returns a new bitmap rotated by angle degrees around the origin. It is sized to the rotated
     * bounds, with filtering on for smoother edges.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return    Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * array all return true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Opens a mail app with emailSend as the recipient. If no activity can handle the intent, it
     * shows an alert built from a string resource instead of crashing.
     */
    public static void toEmail(Context context, String emailSend) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("text/plain");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailSend});
        try {
            context.startActivity(emailIntent);
        } catch (ActivityNotFoundException ex) {
            Utils.showAlertMessage(context, context.getString(R.string.cannot_open_app_email));
        }
    }

    /**
     * Builds a new ScbAlert for each call and shows msg through alertWithMessageDialog.
     */
    public static void showAlertMessage(Context context, String msg) {
        ScbAlert scbAlert = new ScbAlert(context);
        scbAlert.alertWithMessageDialog(msg);
    }

    /**
     * Loads the font resource again on every call. RadioButton, CheckBox and EditText extend
     * TextView, so the overloads below do exactly what this one does.
     */
    public static void setFont(Context context, TextView tv) {
        Typeface typeface = ResourcesCompat.getFont(context,R.font.db_helvethaica_xv);
        tv.setTypeface(typeface);
    }

    public static void setFont(Context context, RadioButton rd) {
        Typeface typeface = ResourcesCompat.getFont(context,R.font.db_helvethaica_xv);
        rd.setTypeface(typeface);
    }

    public static void setFont(Context context, CheckBox cb) {
        Typeface typeface = ResourcesCompat.getFont(context,R.font.db_helvethaica_xv);
        cb.setTypeface(typeface);
    }

    public static void setFont(Context context, EditText cb) {
        Typeface typeface = ResourcesCompat.getFont(context,R.font.db_helvethaica_xv);
        cb.setTypeface(typeface);
    }

}
