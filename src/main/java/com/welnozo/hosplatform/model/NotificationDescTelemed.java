/*
 * Holds the telemedicine block of a notification, filled by Gson from the JSON keys named in each
 * @SerializedName, and turns its conference fields into a ConferenceCredentials value. Display
 * values such as colours, names and the logo are read back through getters, and some of them have
 * setters for later edits. The conference URL, token and provider have no accessor here and are
 * read only by getCredentials. That method chooses the media URL and hands all five connection
 * values to the shared resolver, so the fields must be filled before it is called.
 */
package com.welnozo.hosplatform.model;

import com.google.gson.annotations.SerializedName;
import com.welnozo.hosplatform.telemed.ConferenceCredentials;
import com.welnozo.hosplatform.telemed.ConferenceCredentialsResolver;

public class NotificationDescTelemed {
    @SerializedName("telemed_header_color")
    String telemedHeaderColor;
    @SerializedName("hospital_code")
    String hospitalCode;
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("patient_name")
    String patientName;
    @SerializedName("appointment_id")
    String appointmentId;
    @SerializedName("conference_message")
    String conferenceMessage;
    /**
     * conference_provider, conference_token and conference_url are consumed only by
     * getCredentials; no getter or setter in this class exposes them.
     */
    @SerializedName("conference_provider")
    String conferenceProvider;
    @SerializedName("conference_title")
    String conferenceTitle;
    @SerializedName("conference_token")
    String conferenceToken;
    @SerializedName("conference_url")
    String conferenceUrl;
    @SerializedName("doctor_name")
    String doctorName;
    @SerializedName("hospital_name")
    String hospitalName;
    @SerializedName("room_name")
    String roomName;
    @SerializedName("server_url")
    String serverUrl;
    @SerializedName("verify_code")
    String verifyCode;
    @SerializedName("nav_title_label_color")
    String navTitleLabelColor;
    @SerializedName("hospital_logo_telemed")
    String hospitalLogoTelemed;
    /**
     * Starts as an empty string, so when the livekit_token key is absent the resolver receives an
     * empty string rather than null; an explicit JSON null still overwrites it with null.
     */
    @SerializedName("livekit_token")
    String livekitToken = "";
    @SerializedName("livekit_url")
    String livekitUrl;

    /**
     * Resolves the conference credentials for this session. The LiveKit URL is used as the media URL
     * when it is not blank; otherwise the server URL is used.
     */
    public ConferenceCredentials getCredentials() {
        // The blank check trims first, so with livekitUrl "  " and serverUrl "S" the chosen URL is
        // "S". A null or blank server URL is passed on unchanged, because it is not checked.
        String liveKitUrl = (livekitUrl != null && !livekitUrl.trim().isEmpty()) ? livekitUrl : serverUrl;
        // Argument order is conference URL, conference token, provider, chosen media URL, LiveKit
        // token. All five are plain strings, so swapping any two still compiles but feeds the
        // resolver the wrong value.
        return ConferenceCredentialsResolver.INSTANCE.resolve(
                conferenceUrl, conferenceToken, conferenceProvider, liveKitUrl, livekitToken
        );
    }


    /**
     * The getters from here through getNavTitleLabelColor have no matching setter, so those values
     * are set only by Gson or by same-package code that writes the field directly.
     */
    public String getTelemedHeaderColor() {
        return telemedHeaderColor;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getHnNo() {
        return hnNo;
    }

    public String getHospitalLogoTelemed() {
        return hospitalLogoTelemed;
    }

    public String getNavTitleLabelColor() {
        return navTitleLabelColor;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getConferenceMessage() {
        return conferenceMessage;
    }

    public void setConferenceMessage(String conferenceMessage) {
        this.conferenceMessage = conferenceMessage;
    }

    public String getConferenceTitle() {
        return conferenceTitle;
    }

    public void setConferenceTitle(String conferenceTitle) {
        this.conferenceTitle = conferenceTitle;
    }


    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getLivekitUrl() {
        return livekitUrl;
    }

    public void setLivekitUrl(String livekitUrl) {
        this.livekitUrl = livekitUrl;
    }

    public String getLivekitToken() {
        return livekitToken;
    }

    public void setLivekitToken(String livekitToken) {
        this.livekitToken = livekitToken;
    }

}
