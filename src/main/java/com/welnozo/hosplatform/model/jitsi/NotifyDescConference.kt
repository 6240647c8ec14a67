/*
 * Carries a telemedicine conference notification: display fields for the hospital, patient, doctor
 * and header colours, plus the fields that locate and authorise the call. Gson fills it from JSON
 * by the serialized names, and every property defaults to null, so any key may be absent. Android
 * parcelling is positional: writeToParcel writes the sixteen strings in constructor order and
 * CREATOR reads them back in that same order, so adding or reordering a field means changing both
 * together. getCredentials turns the flat fields into a ConferenceCredentials via
 * ConferenceCredentialsResolver.
 */
package com.welnozo.hosplatform.model.jitsi

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welnozo.hosplatform.telemed.ConferenceCredentials
import com.welnozo.hosplatform.telemed.ConferenceCredentialsResolver

/**
 * verifyCode is the only var, so it is the one field callers can change after construction; the
 * rest are fixed once parsed or unparcelled.
 */
data class NotifyDescConference(
    @SerializedName("room_name") val roomName: String? = null,
    @SerializedName("hospital_logo_telemed") val hospitalLogoTelemed: String? = null,
    @SerializedName("hn_no") val hnNo: String? = null,
    @SerializedName("patient_name") val patientName: String? = null,
    @SerializedName("nav_title_label_color") val navTitleLabelColor: String? = null,
    @SerializedName("verify_code") var verifyCode: String? = null,
    @SerializedName("server_url") val serverUrl: String? = null,
    @SerializedName("doctor_name") val doctorName: String? = null,
    /** Timeout length in seconds, kept as a string. */
    @SerializedName("timeout_seconds") val timeoutSeconds: String? = null,
    @SerializedName("hospital_name") val hospitalName: String? = null,
    @SerializedName("telemed_header_color") val telemedHeaderColor: String? = null,

    // ── Conference credentials ──
    @SerializedName("conference_url") val conferenceUrl: String? = null,
    @SerializedName("conference_token") val conferenceToken: String? = null,
    @SerializedName("conference_provider") val conferenceProvider: String? = null,
    @SerializedName("livekit_url") val livekitUrl: String? = null,
    @SerializedName("livekit_token") val livekitToken: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotifyDescConference> = object : Parcelable.Creator<NotifyDescConference> {
            override fun createFromParcel(parcel: Parcel): NotifyDescConference {
                // Each readString fills the next constructor parameter in declaration order, so
                // the read sequence must mirror writeToParcel exactly. A null written for a field
                // reads back as null, which the nullable parameters accept.
                return NotifyDescConference(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NotifyDescConference?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Build [ConferenceCredentials] from the flat API fields.
     * A missing or blank livekitUrl falls back to serverUrl.
     */
    fun getCredentials(): ConferenceCredentials {
        // The fallback treats empty and whitespace-only values like null: with livekitUrl = " "
        // and serverUrl = "X", the resolver receives "X". If both are null, null is passed on.
        return ConferenceCredentialsResolver.resolve(
            conferenceUrl,
            conferenceToken,
            conferenceProvider,
            livekitUrl.takeIf { !it.isNullOrBlank() } ?: serverUrl,
            livekitToken
        )
    }

    /**
     * The write order here defines the parcel layout that createFromParcel relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomName)
        dest.writeString(hospitalLogoTelemed)
        dest.writeString(hnNo)
        dest.writeString(patientName)
        dest.writeString(navTitleLabelColor)
        dest.writeString(verifyCode)
        dest.writeString(serverUrl)
        dest.writeString(doctorName)
        dest.writeString(timeoutSeconds)
        dest.writeString(hospitalName)
        dest.writeString(telemedHeaderColor)
        dest.writeString(conferenceUrl)
        dest.writeString(conferenceToken)
        dest.writeString(conferenceProvider)
        dest.writeString(livekitUrl)
        dest.writeString(livekitToken)
    }

    /**
     * Returns 0 because only strings are written, so the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
}
