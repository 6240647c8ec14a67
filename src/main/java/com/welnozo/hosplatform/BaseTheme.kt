/*
 * Holds the app's color theme for the running process and applies it to Android views.
 * setThemeColor takes a ThemeResponse, decodes its JSON color and image strings with Gson, and
 * passes each hex string to a setter that stores the parsed Int in a nullable field.
 * deleteThemeColor clears most of those fields and turns theming off. Each getter returns the
 * stored color, or a color resource when the field is null, so a getter never returns null. The
 * view helpers read enableTheme and these getters at call time, so a view keeps the colors it was
 * given until a helper styles it again.
 */
package com.welnozo.hosplatform

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.luseen.autolinklibrary.AutoLinkTextView
import com.welnozo.hosplatform.model.MasterThemeBackground
import com.welnozo.hosplatform.model.ThemeDetailResponse
import com.welnozo.hosplatform.model.ThemeResponse
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

/**
 * All theme state lives in this object's fields, so every screen in the process reads the same
 * theme, and the last setThemeColor or deleteThemeColor call decides what later helper calls
 * apply.
 */
object BaseTheme {
    /**
     * Each nullable Int below holds a parsed ARGB color from the current theme. Null means the
     * matching getter falls back to a color resource, so clearing a field restores that default
     * for the next view that is styled.
     */
    private var colorPrimary: Int? = null
    private var colorAccent: Int? = null
    private var colorError: Int? = null
    private var progressAlphaColor: Int? = null
    private var textColorPrimary: Int? = null
    private var textColorNormal: Int? = null
    private var colorButtonPrimary: Int? = null
    private var navigationBarColor: Int? = null
    private var navigationBarTextColor: Int? = null
    private var buttonTextColor: Int? = null
    private var remarkBackgroundColor: Int? = null
    private var appointment_change_to_telemed:Int? = null
    private var appointment_change_to_hospital:Int? = null
    private var buttonTopupColor: Int? = null
    private var buttonTopupBackgroundColor: Int? = null
    private var profileLabelColor:Int? = null
    private var alertPopupOkTitleColor:Int? = null
    private var checkoutAppointmentStatusColor:Int?=null
    private var checkInAppointmentStatusColor:Int?=null
    private var updateAppointmentStatusColor:Int?=null
    private var pendingAppointmentStatusColor:Int?=null
    private var rejectAppointmentStatusColor:Int?=null
    private var cancelAppointmentStatusColor:Int?=null
    private var appointmentCheckInPopupBtnTitleColor:Int?=null

    // Broadcast alert toggle colors
    private var broadcastAlertToggleCorrectColor:Int?=null
    private var broadcastAlertToggleCircleColor:Int?=null

    /**
     * Set from the same theme fields as the alert toggle colors. Their setters skip null or empty
     * input, so an empty value keeps the previous color.
     */
    private var broadcastOnboardingToggleCorrectColor:Int?=null
    private var broadcastOnboardingToggleCircleColor:Int?=null

    private var broadcastAlertTextColor:Int?=null

    /**
     * The onboarding toggle colors are also kept as the raw strings from the theme, next to the
     * parsed Ints, for callers that need the text form. Their getters return null until a theme
     * has supplied a non-empty value.
     */
    private var broadcastOnboardingToggleCorrectCodeColor:String?=null
    private var broadcastOnboardingToggleCircleCodeColor:String?=null

    /**
     * Filled from the decoded theme image's homeBackgroundImage. deleteThemeColor does not clear
     * it, but setMasterBackground also checks enableTheme, so a stale URL is not loaded once
     * theming is off.
     */
    @JvmStatic
    var themeBackgroundURL:String? = null

    /**
     * Starts as true, so before any setThemeColor call the view helpers already run and apply the
     * resource defaults from the getters.
     */
    @JvmStatic
    var enableTheme:Boolean = true

    /**
     * Applies a whole theme in one pass. A null response, or one whose isUseTheme is false or
     * null, clears the theme through deleteThemeColor instead.
     */
    @JvmStatic
    fun setThemeColor(themeResponse: ThemeResponse?){
        if(themeResponse != null){
            if(themeResponse.isUseTheme == true) {

                // themeColor and themeImage are JSON strings inside the response, so each is
                // decoded separately into its own model.
                val themeDetail = Gson().fromJson(themeResponse.themeColor, ThemeDetailResponse::class.java)
                val themeImage = Gson().fromJson(themeResponse.themeImage, MasterThemeBackground::class.java)
                // enableTheme is set to true before any color is parsed. Color.parseColor throws
                // IllegalArgumentException for an unrecognised string. That stops this sequence
                // partway: earlier fields keep their new values, and later fields keep what they
                // held before.
                enableTheme = true
                setColorPrimary(themeDetail.baseColor)
                // Keeps baseColor as its original string, next to the parsed Int, for code that
                // needs the hex text. Only this method sets it, and deleteThemeColor does not
                // clear it.
                codeColorPrimary = themeDetail.baseColor
                setColorButtonPrimary(themeDetail.mainActionButtonColor)
                // Accent, primary text and navigation bar colors all come from baseColor. For
                // example, a baseColor of "#1A2B3C" gives 0xFF1A2B3C to each, because a six-digit
                // string parses as fully opaque.
                setColorAccent(themeDetail.baseColor)
                setTextColorPrimary(themeDetail.baseColor)
                setNavigationBarColor(themeDetail.baseColor)
                setProgressAlpha(themeDetail.progressTrack)
                setNavigationBarTextColor(themeDetail.navTitleLabelColor)
                setButtonTextColor(themeDetail.buttonLabelColor)
                themeBackgroundURL = themeImage.homeBackgroundImage
                setRemarkBackgroundColor(themeDetail.remarkBackgroundColor)
                setButtonTopupColor(themeDetail.buttonTopupColor)
                setButtonTopupBackgroundColor(themeDetail.buttonTopupBackgroundColor)

                setAppointmentChangeToTelemed(themeDetail.appointmentButtonColorChangeToTelemed)
                setAppointmentChangeToHospital(themeDetail.appointmentButtonColorChangeToHospital)
                setProfileLabelColor(themeDetail.profileLabelColor)
                setAlertPopupOkTitleColor(themeDetail.alertPopupOkTitleColor)
                setAppointmentCheckInPopupBtnTitleColor(themeDetail.appointmentCheckInPopupBtnTitleColor)
                setCheckoutAppointmentStatusColor(themeDetail.checkoutAppointmentStatusColor)
                setCheckInAppointmentStatusColor(themeDetail.checkInAppointmentStatusColor)
                setUpdateAppointmentStatusColor(themeDetail.updateAppointmentStatusColor)
                setPendingAppointmentStatusColor(themeDetail.pendingAppointmentStatusColor)
                setRejectAppointmentStatusColor(themeDetail.rejectAppointmentStatusColor)
                setCancelAppointmentStatusColor(themeDetail.cancelAppointmentStatusColor)

                // Broadcast colors
                setBroadcastAlertToggleCircleColor(themeDetail.broadcastAlertToggleCircleColor)
                setBroadcastAlertToggleCorrectColor(themeDetail.broadcastAlertToggleCorrectColor)

                setBroadcastOnboardingToggleCorrectColor(themeDetail.broadcastOnboardingToggleCorrectColor)
                setBroadcastOnboardingToggleCircleColor(themeDetail.broadcastOnboardingToggleCircleColor)

                setBroadcastAlertTextColor(themeDetail.broadcastAlertTextColor)

                setBroadcastOnboardingToggleCorrectCodeColor(themeDetail.broadcastOnboardingToggleCorrectColor)
                setBroadcastOnboardingToggleCircleCodeColor(themeDetail.broadcastOnboardingToggleCircleColor)

                // The normal text color and the error color do not come from the theme. They are
                // fixed strings parsed here, so they apply only while a theme is active and revert
                // to resources after deleteThemeColor.
                setColorNormal("#666666")
                setColorError("#C90000")
            }else{
                deleteThemeColor()
            }
        }else{
            deleteThemeColor()
        }
    }

    /**
     * After this, every helper guarded by enableTheme does nothing until setThemeColor enables
     * theming again. Helpers that skip that check, such as getTintColor, still return the resource
     * defaults through the getters.
     */
    @JvmStatic
    fun deleteThemeColor(){
        // Only the fields listed here are reset, and their getters fall back to resource colors
        // afterwards. The onboarding toggle code strings keep whatever the last theme set.
        enableTheme = false
        colorPrimary = null
        colorAccent = null
        colorError = null
        textColorPrimary = null
        textColorNormal = null
        navigationBarColor = null
        colorButtonPrimary = null
        appointment_change_to_hospital = null
        appointment_change_to_telemed = null
        navigationBarTextColor = null
        buttonTextColor = null
        profileLabelColor = null
        remarkBackgroundColor = null
        alertPopupOkTitleColor = null
        progressAlphaColor = null
        buttonTopupColor = null
        buttonTopupBackgroundColor = null
        appointmentCheckInPopupBtnTitleColor = null
        checkoutAppointmentStatusColor = null
        checkInAppointmentStatusColor = null
        updateAppointmentStatusColor = null
        pendingAppointmentStatusColor = null
        rejectAppointmentStatusColor = null
        cancelAppointmentStatusColor = null
        broadcastAlertToggleCorrectColor = null
        broadcastAlertToggleCircleColor = null
        broadcastOnboardingToggleCorrectColor = null
        broadcastOnboardingToggleCircleColor = null
        broadcastAlertTextColor = null
    }

    /**
     * Only the accent color of the date picker is themed. It uses the primary color, or the
     * colorPrimary resource when no theme color is stored.
     */
    @JvmStatic
    fun setDatePickerDialogColor(dp: DatePickerDialog, context: Context){
        if(enableTheme) {
            dp.accentColor = getColorPrimary(context)
        }
    }
    @JvmStatic
    fun setBackgroundTintColor(view: FrameLayout, context: Context) {
    }

    /**
     * Paints the header background with the navigation bar color and tints up to the first three
     * children with the navigation bar text color. An ImageView is tinted through an SRC_IN color
     * filter, so its opaque pixels take that color. A TextView gets that text color. Any other
     * child type is left as it is. getChildAt returns null for a missing index, so a header with
     * no children only gets its background painted.
     */
    @JvmStatic
    fun setHeaderColor(view: RelativeLayout, context: Context){
        if(enableTheme) {
            view.setBackgroundColor(getNavigationBarColor(context))
            var imageView = view.getChildAt(0)
            if (imageView is ImageView) {
                imageView.setColorFilter(getNavigationBarTextColor(context), PorterDuff.Mode.SRC_IN)
            } else if (imageView is TextView) {
                imageView.setTextColor(getNavigationBarTextColor(context))
            }
            if (view.childCount >= 2) {
                imageView = view.getChildAt(1)
                if (imageView is ImageView) {
                    imageView.setColorFilter(getNavigationBarTextColor(context), PorterDuff.Mode.SRC_IN)
                } else if (imageView is TextView) {
                    imageView.setTextColor(getNavigationBarTextColor(context))
                }
            }
            if (view.childCount >= 3) {
                imageView = view.getChildAt(2)
                if (imageView is ImageView) {
                    imageView.setColorFilter(getNavigationBarTextColor(context), PorterDuff.Mode.SRC_IN)
                } else if (imageView is TextView) {
                    imageView.setTextColor(getNavigationBarTextColor(context))
                }
            }
        }
    }

    /**
     * Picks the back icon from the launching intent and is not gated by enableTheme. When either
     * the IS_HOME or the switch_account extra is true, it uses the home back icon with
     * padding_back_home. Otherwise it uses the white back icon with padding_back_home_default.
     * getDimension returns pixels as a float, and toInt truncates it, so 12.7 becomes 12.
     */
    @JvmStatic
    fun setHeaderIcon(view: ImageView, intent: Intent, context: Context){
        val isHome = intent.getBooleanExtra("IS_HOME", false)
        val isSwitch = intent.getBooleanExtra("switch_account", false)
       if(isHome || isSwitch){
           val padding = context.resources.getDimension(R.dimen.padding_back_home).toInt()
           view.setImageDrawable(context.getDrawable(R.drawable.ic_home_back))
           view.setPadding(padding, padding, padding, padding )
       }else{

           val padding = context.resources.getDimension(R.dimen.padding_back_home_default).toInt()
           view.setImageDrawable(context.getDrawable(R.drawable.white_back_icon))
           view.setPadding(padding, padding, padding, padding )
       }
    }

    // Explicit colors are only applied without a theme when both are given
    @JvmStatic
    fun setHeaderColor(view:ConstraintLayout, context: Context, colorBG:String? = null, colorText:String? = null){
        if(enableTheme || (!colorBG.isNullOrEmpty() && !colorText.isNullOrEmpty())) {

            val bg = if(!colorBG.isNullOrEmpty()) {
                // isNullOrEmpty only screens out null and empty strings. Any other unparseable
                // text reaches parseColor, which throws IllegalArgumentException.
                Color.parseColor(colorBG)
            }else{
                getNavigationBarColor(context)
            }

            val text = if(!colorText.isNullOrEmpty()) {
                Color.parseColor(colorText)
            }else{
                getNavigationBarTextColor(context)
            }
            view.setBackgroundColor(bg)
            var imageView = view.getChildAt(0)
            if(imageView is ImageView){
                imageView.setColorFilter(text, PorterDuff.Mode.SRC_IN)
            }else if (imageView is TextView){
                imageView.setTextColor(text)
            }
            // The child at index 1 is tinted when there are at least two children, and the
            // child at index 2 only when there are exactly three. The RelativeLayout version uses
            // at-least counts for both.
            if(view.childCount >= 2){
                imageView = view.getChildAt(1)
                if(imageView is ImageView){
                    imageView.setColorFilter(text, PorterDuff.Mode.SRC_IN)
                }else if (imageView is TextView){
                    imageView.setTextColor(text)
                }
            }
            if(view.childCount == 3){
                imageView = view.getChildAt(2)
                if(imageView is ImageView){
                    imageView.setColorFilter(text, PorterDuff.Mode.SRC_IN)
                }else if (imageView is TextView){
                    imageView.setTextColor(text)
                }
            }
        }
    }

    @JvmStatic
    fun setTextColor(view: TextView, context: Context){
        if(enableTheme) {
            view.setTextColor(getColorPrimary(context))
        }
    }

    /**
     * Sets both the focused hint color and the default hint color. TextInputLayout uses the
     * default one when the field is not focused, so setting only the first would leave the resting
     * hint in its old color.
     */
    @JvmStatic
    fun setTextColorHint(view: TextInputLayout, context: Context){
        if(enableTheme){
            view.setHintTextColor(ColorStateList.valueOf(getColorPrimary(context)))
            view.setDefaultHintTextColor(ColorStateList.valueOf(getColorPrimary(context)))
        }
    }

    @JvmStatic
    fun setTextBackgroundColor(view: TextView, context: Context){
        if(enableTheme) {
            view.setBackgroundColor(getColorPrimary(context))
        }
    }

    @JvmStatic
    fun setBackgroundColor(view: LinearLayout, context: Context){
        if(enableTheme) {
            view.setBackgroundColor(getColorPrimary(context))
        }
    }

    /**
     * Builds the thumb from two drawables: the check_item drawable with a 10-pixel primary-color
     * stroke for the checked state, and uncheck_item with a disabled-color stroke for the
     * unchecked state. Both resources must be GradientDrawables, or the casts throw
     * ClassCastException.
     */
    @JvmStatic
    fun setSwitchButtonColor(view: SwitchCompat, context: Context, status: Boolean? = true){
        if(enableTheme) {
            val states = StateListDrawable()
            val checkedValue = getColorPrimary(context)
            val uncheckedValue = getColorDisable(context)
            val resChecked = context.resources.getDrawable(R.drawable.check_item) as GradientDrawable
            resChecked.setStroke(10, checkedValue)
            // A StateListDrawable uses the first state set that matches the view's state, so the
            // checked entry is added before the not-checked entry.
            states.addState(intArrayOf(android.R.attr.state_checked), resChecked)
            val resUnchecked = context.resources.getDrawable(R.drawable.uncheck_item) as GradientDrawable
            resUnchecked.setStroke(10, uncheckedValue)
            states.addState(
                intArrayOf(-android.R.attr.state_checked),
                resUnchecked
            )
            view.setThumbDrawable(states)
            // status chooses the track color instead of the current checked state. true, the
            // default, gives the primary color. false gives the disabled color. null leaves the
            // track as it is.
            status?.let {
                if(it){
                    view.trackDrawable.setColorFilter(
                        getColorPrimary(context),
                        PorterDuff.Mode.SRC_IN
                    )
                }else{
                    view.trackDrawable.setColorFilter(
                        getColorDisable(context),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }

    @JvmStatic
    fun setTextTintColor(view: TextView, context: Context){
        if(enableTheme) {
            view.setBackgroundTintList(ColorStateList.valueOf(getColorPrimary(context)))
        }
    }

    /**
     * The indicator uses the navigation bar color and the track uses the progressTrack color from
     * the theme. With no theme stored, they fall back to colorPrimary and colorPrimaryAlpha.
     */
    @JvmStatic
    fun setLinearProgressColor(view: LinearProgressIndicator, context: Context){
        if(enableTheme) {
            view.setIndicatorColor(getNavigationBarColor(context))
            view.setTrackColor(getProgressAlpha(context))
        }
    }

    @JvmStatic
    fun setTextColor(view: AutoLinkTextView, context: Context){
        if(enableTheme) {
            view.setTextColor(getColorPrimary(context))
        }
    }

    /**
     * Paints the layout with the remark background and recolors the first child only if that child
     * is an AutoLinkTextView. Its text uses getTextColorPrimary, which a theme sets from baseColor
     * and which defaults to white.
     */
    @JvmStatic
    fun setRemarkBackgroundColor(view: LinearLayout, context: Context){
        if(enableTheme) {
            view.setBackgroundColor(getRemarkBackgroundColor(context))
            val autoLinkTextView = view.getChildAt(0)
            if(autoLinkTextView is AutoLinkTextView)
                autoLinkTextView.setTextColor(getTextColorPrimary(context))
        }
    }

    @JvmStatic
    fun setProfileTextColor(view: TextView, context: Context){
        if(enableTheme) {
            view.setTextColor(getProfileLabelColor(context))
        }
    }
    @JvmStatic
    fun setImageColor(view: ImageView, context: Context){
        if(enableTheme) {
            view.setBackgroundColor(getColorPrimary(context))
        }
    }

    @JvmStatic
    fun setImageColor(view: AppCompatImageView, context: Context){
        if(enableTheme) {
            view.setBackgroundColor(getColorPrimary(context))
        }
    }

    /**
     * compoundDrawableTintList tints the button's side icons with the button text color, so the
     * icons match the label.
     */
    @JvmStatic
    fun setButtonColor(view: Button, context: Context){
        if(enableTheme) {
            view.setBackgroundColor(getColorButtonPrimary(context))
            view.setTextColor(getButtonTextColor(context))
            view.compoundDrawableTintList = ColorStateList.valueOf(getButtonTextColor(context))
        }
    }

    /**
     * Applies fixed resource colors instead of theme colors, and only while theming is on. With
     * theming off, the button keeps whatever its layout gave it.
     */
    @JvmStatic
    fun setButtonDisableColor(view:Button, context: Context){
        if(enableTheme) {
            view.setBackgroundColor(context.getColor(R.color.route_button_disable))
            view.setTextColor(context.getColor(R.color.white))
            view.compoundDrawableTintList = ColorStateList.valueOf(context.getColor(R.color.white))
        }
    }

    @JvmStatic
    fun setButtonTextColorForAlert(view:Button, context: Context){
        if(enableTheme) {
            view.setTextColor(getAlertPopupOkTitleColor(context))
        }
    }

    @JvmStatic
    fun setButtonTextColorForAlertAppointment(view:Button, context: Context){
        if(enableTheme) {
            view.setTextColor(getAlertPopupOkTitleColor(context))
        }
    }

    @JvmStatic
    fun setButtonColor(view: TextView, context: Context){
        if(enableTheme) {
            view.setTextColor(getButtonTextColor(context))
        }
    }
    /**
     * The caller supplies the background color as a resolved Int. Only the label color comes from
     * the theme.
     */
    @JvmStatic
    fun setButtonColor(view: LinearLayout, textView: TextView, color: Int, context: Context){
        if(enableTheme) {
            view.setBackgroundColor(color)
            textView.setTextColor(getButtonTextColor(context))
        }
    }
    @JvmStatic
    fun setButtonColor(view: Button, color: Int, context: Context){
        if(enableTheme) {
            view.setBackgroundColor(color)
            view.setTextColor(getButtonTextColor(context))
        }
    }

    /**
     * Unselected tabs use the normal text color, which is the fixed "#666666" while a theme is
     * active and the colorNormal resource otherwise. The selected tab and the indicator use the
     * primary color.
     */
    @JvmStatic
    fun setTabLayoutColor(view: TabLayout, context: Context){
        if(enableTheme) {
            view.setSelectedTabIndicatorColor(getColorPrimary(context))
            view.setTabTextColors(getColorNormal(context), getColorPrimary(context))
        }
    }

    /**
     * Sets both the background tint and an SRC_IN color filter, so the background and the image
     * content both take the primary color. clearImageTintColor removes both.
     */
    @JvmStatic
    fun setImageTintColor(view: AppCompatImageView, context: Context){
        if(enableTheme) {
            view.setBackgroundTintList(ColorStateList.valueOf(getColorPrimary(context)))
            view.setColorFilter(getColorPrimary(context), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Runs whether or not theming is on, and does not use context. It undoes setImageTintColor so
     * the image shows its own colors again.
     */
    @JvmStatic
    fun clearImageTintColor(view: AppCompatImageView, context: Context){
        view.setBackgroundTintList(null)
        view.colorFilter = null
    }

    @JvmStatic
    fun setBackgroundTintColor(view: RelativeLayout, context: Context){
        if(enableTheme) {
            view.setBackgroundTintList(ColorStateList.valueOf(getColorPrimary(context)))
        }
    }

    @JvmStatic
    fun setBackgroundTintColor(view: AppCompatImageView, context: Context){
        if(enableTheme) {
            view.setBackgroundTintList(ColorStateList.valueOf(getColorPrimary(context)))
        }
    }

    @JvmStatic
    fun setCheckBoxColor(view: CheckBox, context: Context){
        if(enableTheme) {
            view.setButtonTintList(ColorStateList.valueOf(getColorPrimary(context)))
        }
    }

    @JvmStatic
    fun setRadioButtonColor(view: RadioButton, context: Context){
        if(enableTheme) {
            view.setButtonTintList(ColorStateList.valueOf(getColorPrimary(context)))
        }
    }

    /**
     * Glide loads the theme background URL into the view asynchronously, tied to the given
     * context. With theming off or no URL, the view keeps its current image.
     */
    @JvmStatic
    fun setMasterBackground(view: AppCompatImageView, context: Context){
        if(enableTheme && !themeBackgroundURL.isNullOrEmpty()) {
            Glide.with(context).load(themeBackgroundURL).into(view)
        }
    }

    /**
     * Not gated by enableTheme, so with no theme it returns the colorPrimary resource wrapped as a
     * single-color ColorStateList.
     */
    @JvmStatic
    fun getTintColor(context: Context) : ColorStateList {
        return ColorStateList.valueOf(getColorPrimary(context))
    }
    @JvmStatic
    fun getDisableTintColor(context: Context) : ColorStateList {
        return ColorStateList.valueOf(context.getColor(R.color.gray_light))
    }

    @JvmStatic
    fun isThemeEnabled(): Boolean {
        return enableTheme
    }

    /**
     * The ?: 0 branch can only run if another thread clears colorPrimary between the null check
     * and the read. In normal use the stored value is returned, and after deleteThemeColor the
     * resource color is returned. The other getters below follow the same pattern.
     */
    @JvmStatic
    fun getColorPrimary(context: Context): Int {
        return if(null != colorPrimary){
            colorPrimary?: 0
        }else{
            context.getColor(R.color.colorPrimary)
        }
    }

    /**
     * Returns the same resource whether or not a theme is active, because no theme field feeds the
     * disabled color.
     */
    @JvmStatic
    fun getColorDisable(context: Context): Int {
        return context.getColor(R.color.bg_accept_off)
    }

    @JvmStatic
    fun setColorPrimary(newColor: String) {
        colorPrimary = Color.parseColor(newColor)
    }

    @JvmStatic
    fun getColorNormal(context: Context): Int {
        return if(null != textColorNormal){
            textColorNormal?: 0
        }else{
            return context.getColor(R.color.colorNormal)
        }
    }

    /**
     * Ignores enableTheme and uses the caller's color string directly. Only null takes the
     * colorNormal fallback. An empty string still goes to parseColor, which throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun setColorBackgroundTextView(textView:TextView, context: Context, baseColor:String?){
        if(baseColor != null){
            textView.setBackgroundColor(Color.parseColor(baseColor))
        }else{
            textView.setBackgroundColor(context.getColor(R.color.colorNormal))
        }
    }

    /**
     * Same rule as setColorBackgroundTextView, applied to a LinearLayout background.
     */
    @JvmStatic
    fun setColorBackgroundLayout(layout:LinearLayout, context: Context, baseColor: String?){
        if(baseColor != null){
            layout.setBackgroundColor(Color.parseColor(baseColor))
        }else{
            layout.setBackgroundColor(context.getColor(R.color.colorNormal))
        }
    }

    @JvmStatic
    fun setColorNormal(newColor: String) {
        textColorNormal = Color.parseColor(newColor)
    }

    @JvmStatic
    fun getTextColorPrimary(context: Context): Int {
        return if(null != textColorPrimary){
            textColorPrimary?: 0
        }else{
            context.getColor(R.color.white)
        }
    }

    @JvmStatic
    fun setTextColorPrimary(newColor: String) {
        textColorPrimary = Color.parseColor(newColor)
    }

    @JvmStatic
    fun getColorAccent(context: Context): Int {
        return if(null != colorAccent){
            colorAccent?: 0
        }else{
            context.getColor(R.color.colorAccent)
        }
    }

    @JvmStatic
    fun setColorAccent(newColor: String) {
        colorAccent = Color.parseColor(newColor)
    }
    @JvmStatic
    fun setAppointmentCheckInPopupBtnTitleColor(newColor: String) {
        appointmentCheckInPopupBtnTitleColor = Color.parseColor(newColor)
    }

    @JvmStatic
    fun setCheckoutAppointmentStatusColor(newColor: String) {
        checkoutAppointmentStatusColor = Color.parseColor(newColor)
    }
    @JvmStatic
    fun setCheckInAppointmentStatusColor(newColor: String) {
        checkInAppointmentStatusColor = Color.parseColor(newColor)
    }
    @JvmStatic
    fun setUpdateAppointmentStatusColor(newColor: String) {
        updateAppointmentStatusColor = Color.parseColor(newColor)
    }
    @JvmStatic
    fun setPendingAppointmentStatusColor(newColor: String) {
        pendingAppointmentStatusColor = Color.parseColor(newColor)
    }
    @JvmStatic
    fun setRejectAppointmentStatusColor(newColor: String) {
        rejectAppointmentStatusColor = Color.parseColor(newColor)
    }
    @JvmStatic
    fun setCancelAppointmentStatusColor(newColor: String) {
        cancelAppointmentStatusColor = Color.parseColor(newColor)
    }
    @JvmStatic
    fun getCheckoutAppointmentStatusColor(context: Context): Int {
        return if(null != checkoutAppointmentStatusColor){
            checkoutAppointmentStatusColor?: 0
        }else{
            context.getColor(R.color.ad_checkedout)
        }
    }
    @JvmStatic
    fun getCheckInAppointmentStatusColor(context: Context): Int {
        return if(null != checkInAppointmentStatusColor){
            checkInAppointmentStatusColor?: 0
        }else{
            context.getColor(R.color.ad_checkedin)
        }
    }

    @JvmStatic
    fun getUpdateAppointmentStatusColor(context: Context): Int {
        return if(null != updateAppointmentStatusColor){
            updateAppointmentStatusColor?: 0
        }else{
            context.getColor(R.color.ad_updated)
        }
    }

    @JvmStatic
    fun getPendingAppointmentStatusColor(context: Context): Int {
        return if(null != pendingAppointmentStatusColor){
            pendingAppointmentStatusColor?: 0
        }else{
            context.getColor(R.color.ad_pending)
        }
    }

    @JvmStatic
    fun getRejectAppointmentStatusColor(context: Context): Int {
        return if(null != rejectAppointmentStatusColor){
            rejectAppointmentStatusColor?: 0
        }else{
            context.getColor(R.color.ad_reject)
        }
    }

    /**
     * Falls back to the same ad_reject resource as the rejected status, so without a theme
     * cancelled and rejected appointments share one color.
     */
    @JvmStatic
    fun getCancelAppointmentStatusColor(context: Context): Int {
        return if(null != cancelAppointmentStatusColor){
            cancelAppointmentStatusColor?: 0
        }else{
            context.getColor(R.color.ad_reject)
        }
    }

    @JvmStatic
    fun getAppointmentCheckInPopupBtnTitleColor(context: Context): Int {
        return if(null != appointmentCheckInPopupBtnTitleColor){
            appointmentCheckInPopupBtnTitleColor?: 0
        }else{
            context.getColor(R.color.colorPrimary)
        }
    }

    @JvmStatic
    fun getColorError(context: Context): Int {
        return if(null != colorError){
            colorError?: 0
        }else{
            context.getColor(R.color.reject_color)
        }
    }

    @JvmStatic
    fun setColorError(newColor: String) {
        colorError = Color.parseColor(newColor)
    }

    @JvmStatic
    fun getNavigationBarColor(context: Context): Int {
        return if(null != navigationBarColor){
            navigationBarColor?: 0
        }else{
            context.getColor(R.color.colorPrimary)
        }
    }

    @JvmStatic
    fun getProgressAlpha(context: Context): Int {
        return if(null != progressAlphaColor){
            progressAlphaColor?: 0
        }else{
            context.getColor(R.color.colorPrimaryAlpha)
        }
    }

    @JvmStatic
    fun getButtonTopupColor(context: Context):Int{
        return if(null != buttonTopupColor){
            buttonTopupColor?: 0
        }else{
            context.getColor(R.color.colorPrimary)
        }
    }

    @JvmStatic
    fun setButtonTopupColor(color: String){
        buttonTopupColor = Color.parseColor(color)
    }

    @JvmStatic
    fun getButtonTopupBackgroundColor(context: Context):Int{
        return if(null != buttonTopupBackgroundColor){
            buttonTopupBackgroundColor?: 0
        }else{
            context.getColor(R.color.white)
        }
    }

    @JvmStatic
    fun setButtonTopupBackgroundColor(color: String){
        buttonTopupBackgroundColor = Color.parseColor(color)
    }

    @JvmStatic
    fun setProfileLabelColor(newColor: String) {
        profileLabelColor = Color.parseColor(newColor)
    }
    @JvmStatic
    fun getProfileLabelColor(context: Context): Int {
        return if(null != profileLabelColor){
            profileLabelColor?: 0
        }else{
            context.getColor(R.color.white)
        }
    }
    @JvmStatic
    fun setAlertPopupOkTitleColor(newColor: String){
        alertPopupOkTitleColor = Color.parseColor(newColor)
    }
    @JvmStatic
    fun getAlertPopupOkTitleColor(context: Context): Int {
        return if(null != alertPopupOkTitleColor){
            alertPopupOkTitleColor?: 0
        }else{
            context.getColor(R.color.colorPrimary)
        }
    }

    @JvmStatic
    fun setNavigationBarColor(newColor: String) {
        navigationBarColor = Color.parseColor(newColor)
    }

    @JvmStatic
    fun setProgressAlpha(newColor: String) {
        progressAlphaColor = Color.parseColor(newColor)
    }

    @JvmStatic
    var codeColorPrimary:String? = null

    @JvmStatic
    fun getColorButtonPrimary(context: Context): Int {
        return if(null != colorButtonPrimary){
            colorButtonPrimary?: 0
        }else{
            context.getColor(R.color.colorPrimary)
        }
    }

    @JvmStatic
    fun setNavigationBarTextColor(newColor: String) {
        navigationBarTextColor = Color.parseColor(newColor)
    }
    @JvmStatic
    fun getNavigationBarTextColor(context: Context): Int {
        return if(null != navigationBarTextColor){
            navigationBarTextColor?: 0
        }else{
            context.getColor(R.color.white)
        }
    }

    @JvmStatic
    fun setButtonTextColor(newColor: String) {
        buttonTextColor = Color.parseColor(newColor)
    }

    @JvmStatic
    fun getButtonTextColor(context: Context): Int {
        return if(null != buttonTextColor){
            buttonTextColor?: 0
        }else{
            context.getColor(R.color.white)
        }
    }

    /**
     * Accepts a nullable string but passes it straight to parseColor, unlike the broadcast
     * setters, which skip null and empty input.
     */
    @JvmStatic
    fun setRemarkBackgroundColor(newColor: String?) {
        remarkBackgroundColor = Color.parseColor(newColor)
    }

    @JvmStatic
    fun getRemarkBackgroundColor(context: Context): Int {
        return if(null != remarkBackgroundColor){
            remarkBackgroundColor?: 0
        }else{
            context.getColor(R.color.colorPrimary)
        }
    }

    @JvmStatic
    fun setColorButtonPrimary(newColor: String) {
        colorButtonPrimary = Color.parseColor(newColor)
    }

    /**
     * The telemed and hospital button colors both fall back to bg_accept_on_2, so they only differ
     * when a theme supplies separate values.
     */
    @JvmStatic
    fun getAppointmentChangeToTelemed(context: Context): Int {
        return if(null != appointment_change_to_telemed){
            appointment_change_to_telemed?: 0
        }else{
            context.getColor(R.color.bg_accept_on_2)
        }
    }

    @JvmStatic
    fun setAppointmentChangeToTelemed(newColor: String) {
        appointment_change_to_telemed = Color.parseColor(newColor)
    }

    @JvmStatic
    fun getAppointmentChangeToHospital(context: Context): Int {
        return if(null != appointment_change_to_hospital){
            appointment_change_to_hospital?: 0
        }else{
            context.getColor(R.color.bg_accept_on_2)
        }
    }

    @JvmStatic
    fun setAppointmentChangeToHospital(newColor: String) {
        appointment_change_to_hospital = Color.parseColor(newColor)
    }

    // Broadcast toggle and text colors; empty values keep the current color
    @JvmStatic
    fun setBroadcastAlertToggleCircleColor(newColor: String?){
        if(!newColor.isNullOrEmpty()) {
            broadcastAlertToggleCircleColor = Color.parseColor(newColor)
        }
    }
    @JvmStatic
    fun setBroadcastAlertToggleCorrectColor(newColor: String?){
        if(!newColor.isNullOrEmpty()) {
            broadcastAlertToggleCorrectColor = Color.parseColor(newColor)
        }
    }
    @JvmStatic
    fun setBroadcastOnboardingToggleCorrectColor(newColor: String?){
        if(!newColor.isNullOrEmpty()) {
            broadcastOnboardingToggleCorrectColor = Color.parseColor(newColor)
        }
    }
    @JvmStatic
    fun setBroadcastOnboardingToggleCircleColor(newColor: String?){
        if(!newColor.isNullOrEmpty()) {
            broadcastOnboardingToggleCircleColor = Color.parseColor(newColor)
        }
    }
    @JvmStatic
    fun setBroadcastAlertTextColor(newColor: String?){
        if(!newColor.isNullOrEmpty()) {
            broadcastAlertTextColor = Color.parseColor(newColor)
        }
    }
    /**
     * Stores the string without parsing it, so text that is not a valid color is kept as it is.
     * Only null or empty input is skipped.
     */
    @JvmStatic
    fun setBroadcastOnboardingToggleCorrectCodeColor(newColor: String?){
        if(!newColor.isNullOrEmpty()) {
            broadcastOnboardingToggleCorrectCodeColor = newColor
        }
    }
    @JvmStatic
    fun setBroadcastOnboardingToggleCircleCodeColor(newColor: String?){
        if(!newColor.isNullOrEmpty()) {
            broadcastOnboardingToggleCircleCodeColor = newColor
        }
    }

    /**
     * Stays null until a theme supplies a non-empty value. deleteThemeColor does not reset it, so
     * after a theme has been applied it keeps returning the last theme's string.
     */
    @JvmStatic
    fun getBroadcastOnboardingToggleCorrectCodeColor(): String?{
        return broadcastOnboardingToggleCorrectCodeColor
    }

    @JvmStatic
    fun getBroadcastOnboardingToggleCircleCodeColor(): String?{
        return broadcastOnboardingToggleCircleCodeColor
    }

    @JvmStatic
    fun getBroadcastAlertTextColor(context: Context): Int {
        return if(null != broadcastAlertTextColor){
            broadcastAlertTextColor?: 0
        }else{
            context.getColor(R.color.white)
        }
    }

    /**
     * The unselected onboarding circle falls back to grey_disable, and the selected one below
     * falls back to colorPrimary.
     */
    @JvmStatic
    fun getBroadcastOnboardingToggleCircleColor(context: Context): Int {
        return if(null != broadcastOnboardingToggleCircleColor){
            broadcastOnboardingToggleCircleColor?: 0
        }else{
            context.getColor(R.color.grey_disable)
        }
    }

    @JvmStatic
    fun getBroadcastOnboardingToggleCorrectColor(context: Context): Int {
        return if(null != broadcastOnboardingToggleCorrectColor){
            broadcastOnboardingToggleCorrectColor?: 0
        }else{
            context.getColor(R.color.colorPrimary)
        }
    }

    @JvmStatic
    fun getBroadcastAlertToggleCorrectColor(context: Context): Int {
        return if(null != broadcastAlertToggleCorrectColor){
            broadcastAlertToggleCorrectColor?: 0
        }else{
            context.getColor(R.color.colorPrimary)
        }
    }

    /**
     * Like the onboarding pair, the alert toggle circle falls back to grey_disable while its
     * selected color falls back to colorPrimary.
     */
    @JvmStatic
    fun getBroadcastAlertToggleCircleColor(context: Context): Int {
        return if(null != broadcastAlertToggleCircleColor){
            broadcastAlertToggleCircleColor?: 0
        }else{
            context.getColor(R.color.grey_disable)
        }
    }

}
