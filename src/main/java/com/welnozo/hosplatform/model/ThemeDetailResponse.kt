/*
 * Holds one theme's colour settings as Gson reads them from JSON. Each snake_case key maps to a
 * camelCase property of the data class. All values stay as the raw strings from the response, and
 * nothing here parses or checks them as colours. A key missing from the JSON leaves its property
 * unset, because Gson writes the fields directly rather than calling the constructor. Such a
 * property can then read null despite its non-null String type.
 */
package com.welnozo.hosplatform.model

import com.google.gson.annotations.SerializedName

data class ThemeDetailResponse(


        @field:SerializedName("remark_background_color")
        val remarkBackgroundColor: String,

        @field:SerializedName("main_action_button_color")
        val mainActionButtonColor: String,

        @field:SerializedName("label_title_base_color")
        val labelTitleBaseColor: String,

        @field:SerializedName("nav_title_label_color")
        val navTitleLabelColor: String,

        @field:SerializedName("appointment_button_color_change_to_hospital")
        val appointmentButtonColorChangeToHospital: String,

        @field:SerializedName("button_label_color")
        val buttonLabelColor: String,

        @field:SerializedName("textbox_title_color")
        val textboxTitleColor: String,

        @field:SerializedName("appointment_button_color_change_to_telemed")
        val appointmentButtonColorChangeToTelemed: String,

        @field:SerializedName("base_color")
        val baseColor: String,

        @field:SerializedName("profile_label_color")
        val profileLabelColor: String,

        @field:SerializedName("alert_popup_ok_title_color")
        val alertPopupOkTitleColor: String,

        @field:SerializedName("appointment_check_in_popup_btn_title_color")
        val appointmentCheckInPopupBtnTitleColor: String,

        @field:SerializedName("checkout_appointment_status_color")
        val checkoutAppointmentStatusColor: String,

        @field:SerializedName("check_in_appointment_status_color")
        val checkInAppointmentStatusColor: String,

        @field:SerializedName("update_appointment_status_color")
        val updateAppointmentStatusColor: String,

        @field:SerializedName("pending_appointment_status_color")
        val pendingAppointmentStatusColor: String,

        @field:SerializedName("cancel_appointment_status_color")
        val cancelAppointmentStatusColor: String,

        @field:SerializedName("reject_appointment_status_color")
        val rejectAppointmentStatusColor: String,

        @field:SerializedName("button_topup_background_color")
        val buttonTopupBackgroundColor: String,

        @field:SerializedName("button_topup_color")
        val buttonTopupColor: String,

        @field:SerializedName("progress_track")
        val progressTrack: String,

        @field:SerializedName("broadcast_alert_text_color")
        val broadcastAlertTextColor: String,

        @field:SerializedName("broadcast_alert_toggle_circle_color")
        val broadcastAlertToggleCircleColor: String,

        @field:SerializedName("broadcast_alert_toggle_correct_color")
        val broadcastAlertToggleCorrectColor: String,

        @field:SerializedName("broadcast_onboarding_toggle_correct_color")
        val broadcastOnboardingToggleCorrectColor: String,

        @field:SerializedName("broadcast_onboarding_toggle_circle_color")
        val broadcastOnboardingToggleCircleColor: String
)
