/*
 * Tests the settings screen and the rows under the profile against the test backend account. Most
 * tests sign in, open settings and tap a row by its label; rows maps each label to its row view.
 * Photo uploads are checked through the account's user_image_full, the switch through
 * is_notification, and logout through the stored token and the session.
 */
package com.welnozo.hosplatform.activity.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.canhub.cropper.CropImage
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.common.WebSiteActivity
import com.welnozo.hosplatform.activity.setting.profileContact.ProfileContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppRun.backend

    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        // A 600 by 600 JPEG, used for the picked, camera and cropped images.
        Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** The cropper's part: the square it cut from [source], handed back as the crop screen does. */
    private fun cropped(source: Uri?) = Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(
        source, Uri.fromFile(File(app.cacheDir, "cropped.jpg").apply { writeBytes(jpeg()) }), null, floatArrayOf(), Rect(), 0, Rect(), 1))

    /**
     * user_image_full is the account's photo entry; the tests compare it before and after an
     * upload.
     */
    private fun photo() = backend.account("somchai")!!["user_image_full"]

    @Test
    fun settingsIconShowsTheServersMenuUnderTheProfile() {
        signedIn()
        val setting = openSettings()
        val texts = AppRun.texts(setting)
        // The names have two spaces between their parts, and the assertions compare exact text.
        assertTrue(texts.containsAll(listOf("นายสมชาย  ใจดี", "Mr. Somchai  Jaidee", "10001234 HN 10001234", "วัน/เดือน/ปีเกิด 12 April 1985")))
        assertTrue(texts.toString(), "Prod Version 1.0.0 (1)" in texts)
        // The full set of labels is compared, so any added or missing row fails.
        assertEquals(setOf("ที่อยู่", "เบอร์โทรศัพท์", "ผู้ติดต่อกรณีฉุกเฉิน", "ที่อยู่จัดส่งยา", "บัตรเครดิต", "การแจ้งเตือน", "ภาษา", "เปลี่ยนรหัสผ่าน",
            "ลบบัญชี", "จัดการบัญชี", "นโยบายความเป็นส่วนตัว", "ออกจากระบบ"), rows(setting).keys)
        assertEquals("99 Example Road, Bangkok 10110", rows(setting).getValue("ที่อยู่").findViewById<TextView>(R.id.detailTitle).text.toString())
        // Only the notification row shows its switch.
        assertEquals(setOf("การแจ้งเตือน"), rows(setting).filterValues { it.findViewById<View>(R.id.swc_notification).isShown }.keys)
    }

    @Test
    fun avatarPhotoFromTheGalleryIsCroppedAndUploaded() {
        signedIn()
        val setting = openSettings()
        val before = photo()
        setting.findViewById<View>(R.id.imgAvatar).performClick()
        AppRun.tapInDialog(R.id.tv_gallery)
        val picked = AppRun.pickedFile("me.jpg", jpeg())
        AppRun.answer(setting, Intent().setData(picked))
        // Two results are answered in order: the picked image for the picker request, then the
        // crop result for the crop request.
        AppRun.answer(setting, cropped(picked))
        assertTrue(AppRun.settle { photo() != before && "Your profile photo has been changed" in AppRun.dialogTexts() })
        // The served photo is downloaded from its URL; its first two bytes, FF D8, are the JPEG
        // start-of-image marker.
        val served = URL(photo().toString()).readBytes()
        assertEquals(0xFF.toByte(), served[0])
        assertEquals(0xD8.toByte(), served[1])
    }

    @Test
    fun aCancelledCropUploadsNothingAndACameraShotIsUploaded() {
        signedIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } })
        val setting = openSettings()
        val before = photo()
        setting.findViewById<View>(R.id.imgAvatar).performClick()
        AppRun.tapInDialog(R.id.tv_gallery)
        AppRun.answer(setting, Intent().setData(AppRun.pickedFile("me.jpg", jpeg())))
        // A cancelled crop result, after which the photo must be unchanged even after 500 ms.
        AppRun.answer(setting, null, Activity.RESULT_CANCELED)
        AppRun.settle(500)
        assertEquals(before, photo())

        setting.findViewById<View>(R.id.imgAvatar).performClick()
        AppRun.tapInDialog(R.id.tv_camera)
        val shot = shadowOf(app).peekNextStartedActivity().getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera's part is simulated by writing a JPEG in the pictures directory under the
        // output URI's last path segment.
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shot.lastPathSegment!!).writeBytes(jpeg())
        AppRun.answer(setting, Intent())
        AppRun.answer(setting, cropped(shot))
        assertTrue(AppRun.settle { photo() != before })
    }

    @Test
    fun notificationSwitchTurnsTheAccountsNotificationsOffAndOn() {
        signedIn()
        val setting = openSettings()
        val switch = rows(setting).getValue("การแจ้งเตือน").findViewById<CompoundButton>(R.id.swc_notification)
        assertTrue(switch.isChecked)
        switch.performClick()
        assertTrue(AppRun.settle { backend.account("somchai")!!["is_notification"] == false })
        switch.performClick()
        assertTrue(AppRun.settle { backend.account("somchai")!!["is_notification"] == true })
        assertTrue(switch.isChecked)
    }

    @Test
    fun notificationSwitchedOffStaysOffWhenTheScreenComesBack() {
        signedIn()
        val setting = openSettings()
        rows(setting).getValue("การแจ้งเตือน").findViewById<CompoundButton>(R.id.swc_notification).performClick()
        assertTrue(AppRun.settle { backend.account("somchai")!!["is_notification"] == false })
        // Pausing and resuming the screen must not switch notifications back on, either on screen
        // or at the backend.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(setting); callActivityOnResume(setting) }
        AppRun.settle(1000)
        assertFalse(rows(setting).getValue("การแจ้งเตือน").findViewById<CompoundButton>(R.id.swc_notification).isChecked)
        assertEquals(false, backend.account("somchai")!!["is_notification"])
    }

    @Test
    fun addressRowShowsTheHomeAddress() {
        signedIn()
        val address = tapRow(openSettings(), "ที่อยู่")!!
        assertTrue(address is EditAddressActivity)
        assertEquals("99 Example Road, Bangkok 10110", address.findViewById<EditText>(R.id.edtAddress).text.toString())
        address.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(app.getString(R.string.msg_save_complete) in AppRun.dialogTexts())
    }

    @Test
    fun phoneRowShowsMobileHomeAndWorkNumbers() {
        signedIn()
        val phones = tapRow(openSettings(), "เบอร์โทรศัพท์")!!
        assertTrue(phones is EditMobileActivity)
        // The mobile number is shown in both edtMobile and edtTel, and the work number shows as a
        // dash.
        assertEquals(listOf("0812345678", "0812345678", "021234567", "-"),
            listOf(R.id.edtMobile, R.id.edtTel, R.id.edtHomeTel, R.id.edtWorkTel).map { phones.findViewById<EditText>(it).text.toString() })
        phones.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(app.getString(R.string.msg_save_complete) in AppRun.dialogTexts())
    }

    @Test
    fun blankAddressOrMobileIsNotSaved() {
        signedIn()
        val setting = openSettings()
        val address = tapRow(setting, "ที่อยู่")!!
        // An address of only spaces counts as blank.
        address.findViewById<EditText>(R.id.edtAddress).setText("   ")
        address.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(app.getString(R.string.msg_address_empty) in AppRun.dialogTexts())
        val phones = tapRow(setting, "เบอร์โทรศัพท์")!!
        phones.findViewById<EditText>(R.id.edtMobile).setText("")
        phones.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(app.getString(R.string.msg_mobile_empty) in AppRun.dialogTexts())
    }

    @Test
    fun contactRowListsTheEmergencyContacts() {
        signedIn()
        val contacts = tapRow(openSettings(), "ผู้ติดต่อกรณีฉุกเฉิน")!!
        assertTrue(contacts is ProfileContactActivity)
        AppRun.settle(300)
        assertTrue(AppRun.texts(contacts).containsAll(listOf("สมศรี ใจดี", "Spouse", "0811111111")))
    }

    @Test
    fun languageRowSwitchesTheAppToThai() {
        val store = signedIn()
        val language = tapRow(openSettings(), "ภาษา")!!
        assertTrue(language is ChangeLanguageActivity)
        language.findViewById<View>(R.id.rlThai).performClick()
        assertTrue(language.findViewById<View>(R.id.imgCheckThai).isShown)
        assertFalse(language.findViewById<View>(R.id.imgCheckEnglish).isShown)
        // The language is stored right after the tap, and a newly launched settings screen shows
        // the Thai title on the language row.
        assertEquals("th", store.getUserLang())
        val again = AppRun.launch(SettingActivity::class.java)
        assertEquals(app.getString(R.string.title_thai), rows(again).getValue("ภาษา").findViewById<TextView>(R.id.detailTitle).text.toString())
    }

    @Test
    fun serverDefinedRowOpensItsWebPage() {
        signedIn()
        val page = tapRow(openSettings(), "นโยบายความเป็นส่วนตัว")!!
        assertTrue(page is WebSiteActivity)
        assertTrue("นโยบายความเป็นส่วนตัว" in AppRun.texts(page))
        assertEquals(backend.host().replace("http://", "https://") + "web/privacy", pageOf(page.findViewById<WebView>(R.id.webView)))
    }

    @Test
    fun logoutRowEndsTheSessionOnlyWhenConfirmed() {
        val store = signedIn()
        val token = store.getAPIToken()
        val setting = openSettings()
        tapRow(setting, "ออกจากระบบ")
        assertTrue("Log out of the app?" in AppRun.dialogTexts())
        // Stay keeps the token. Log out clears it, opens Home, ends the old session at the server
        // and removes the stored username.
        AppRun.tapInDialog("Stay")
        AppRun.settle(300)
        assertEquals(token, store.getAPIToken())
        tapRow(setting, "ออกจากระบบ")
        AppRun.tapInDialog("Log out")
        assertTrue(AppRun.settle { store.getAPIToken() == "" })
        assertTrue(AppRun.next() is HomeActivity)
        assertFalse(sessionLive(token))
        assertNotEquals("somchai", store.getUsername())
    }
}
