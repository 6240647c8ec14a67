/*
 * Holds the Gson-mapped response of an appointment list request: a status, code and message, plus
 * appointments grouped by date. Gson fills the outer object, which holds AppointmentByDate groups,
 * and each group holds AppointmentList entries, with JSON keys matched through @SerializedName.
 * Apart from accessors, the only logic is getTimestamp. It joins an entry's appointment date and
 * time strings and parses them into epoch milliseconds, returning 0 when they cannot be parsed.
 */
package com.welnozo.hosplatform.activity.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Top-level response. status, code and message are boxed types, so a missing JSON key leaves them
 * null rather than false or 0.
 */
public class DAOAppointmentList {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the response has no appointment_by_date key, so callers of
     * getAppointmentByDate must handle null as well as an empty list.
     */
    @SerializedName("appointment_by_date")
    @Expose
    private List<AppointmentByDate> appointmentByDate = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AppointmentByDate> getAppointmentByDate() {
        return appointmentByDate;
    }

    public void setAppointmentByDate(List<AppointmentByDate> appointmentByDate) {
        this.appointmentByDate = appointmentByDate;
    }

    /**
     * Groups entries under one appointment_group_date value. That date is kept as raw text and is
     * never parsed at this level.
     */
    public class AppointmentByDate {

        @SerializedName("appointment_group_date")
        @Expose
        private String appointmentGroupDate;
        /**
         * Null when a group arrives without an appointment_list key.
         */
        @SerializedName("appointment_list")
        @Expose
        private List<AppointmentList> appointmentList = null;

        public List<AppointmentList> getAppointmentList() {
            return appointmentList;
        }

        public void setAppointmentList(List<AppointmentList> appointmentList) {
            this.appointmentList = appointmentList;
        }

        public String getAppointmentGroupDate() {
            return appointmentGroupDate;
        }

        public void setAppointmentGroupDate(String appointmentGroupDate) {
            this.appointmentGroupDate = appointmentGroupDate;
        }
        public class AppointmentList {

            /**
             * id and alertId are primitive ints, so an absent key leaves them 0 rather than null.
             * Every other field here is a String and stays null when absent.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("postpone_appId")
            private String postponeAppId;
            @SerializedName("clinic_code")
            private String clinicCode;
            @SerializedName("service_delivery_location_code")
            private String serviceDeliveryLocationCode;
            @SerializedName("service_delivery_location_name")
            private String serviceDeliveryLocationName;
            @SerializedName("appointment_type_name")
            private String appointmentTypeName;
            @SerializedName("patient_type")
            private String patientType;
            @SerializedName("appointment_type_code")
            private String appointmentTypeCode;
            @SerializedName("location_code")
            private String locationCode;
            @SerializedName("alert_id")
            private int alertId;
            @SerializedName("location")
            private String location;
            @SerializedName("clinic")
            private String clinic;
            /**
             * Holds the time part that getTimestamp expects in HH:mm form, for example "09:05".
             */
            @SerializedName("time")
            private String time;
            /**
             * Holds the date part that getTimestamp expects in dd/MM/yyyy form. It is joined with
             * time by a single space before parsing.
             */
            @SerializedName("appointment_date")
            private String appointmentDate;
            @SerializedName("appointment_status")
            private String appointmentStatus;
            @SerializedName("appointment_id")
            private String appointmentId;
            @SerializedName("activity_code")
            private String activityCode;
            @SerializedName("examination_room")
            private String examinationRoom;
            @SerializedName("activity_name")
            private String activityName;
            @SerializedName("appointment_image")
            private String appointmentImage;

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setAppointmentImage(String appointmentImage) {
                this.appointmentImage = appointmentImage;
            }

            public String getAppointmentImage() {
                return appointmentImage;
            }

            public void setPostponeAppId(String postponeAppId) {
                this.postponeAppId = postponeAppId;
            }

            public String getPostponeAppId() {
                return postponeAppId;
            }

            public void setClinicCode(String clinicCode) {
                this.clinicCode = clinicCode;
            }

            public String getClinicCode() {
                return clinicCode;
            }

            public void setAppointmentStatus(String appointmentStatus) {
                this.appointmentStatus = appointmentStatus;
            }

            public String getAppointmentStatus() {
                return appointmentStatus;
            }

            public void setAppointmentDate(String appointmentDate) {
                this.appointmentDate = appointmentDate;
            }

            public String getAppointmentDate() {
                return appointmentDate;
            }

            public void setAppointmentId(String appointmentId) {
                this.appointmentId = appointmentId;
            }

            public String getAppointmentId() {
                return appointmentId;
            }

            public void setAppointmentTypeCode(String appointmentTypeCode) {
                this.appointmentTypeCode = appointmentTypeCode;
            }

            public String getAppointmentTypeCode() {
                return appointmentTypeCode;
            }

            public void setActivityCode(String activityCode) {
                this.activityCode = activityCode;
            }

            public String getActivityCode() {
                return activityCode;
            }

            public void setServiceDeliveryLocationName(String serviceDeliveryLocationName) {
                this.serviceDeliveryLocationName = serviceDeliveryLocationName;
            }

            public String getServiceDeliveryLocationName() {
                return serviceDeliveryLocationName;
            }

            public void setExaminationRoom(String examinationRoom) {
                this.examinationRoom = examinationRoom;
            }

            public String getExaminationRoom() {
                return examinationRoom;
            }

            public void setServiceDeliveryLocationCode(String serviceDeliveryLocationCode) {
                this.serviceDeliveryLocationCode = serviceDeliveryLocationCode;
            }

            public String getServiceDeliveryLocationCode() {
                return serviceDeliveryLocationCode;
            }

            public void setAppointmentTypeName(String appointmentTypeName) {
                this.appointmentTypeName = appointmentTypeName;
            }

            public String getAppointmentTypeName() {
                return appointmentTypeName;
            }

            public void setPatientType(String patientType) {
                this.patientType = patientType;
            }

            public String getPatientType() {
                return patientType;
            }

            public void setLocationCode(String locationCode) {
                this.locationCode = locationCode;
            }

            public String getLocationCode() {
                return locationCode;
            }

            public void setAlertId(int alertId) {
                this.alertId = alertId;
            }

            public int getAlertId() {
                return alertId;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getLocation() {
                return location;
            }

            public void setClinic(String clinic) {
                this.clinic = clinic;
            }

            public String getClinic() {
                return clinic;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTime() {
                return time;
            }
            /**
             * Builds the text appointmentDate + " " + time and parses it with the pattern
             * dd/MM/yyyy HH:mm in the default locale and time zone, returning epoch milliseconds.
             * For example, a dd/MM/yyyy date followed by time "09:05" yields that day at 09:05
             * local time. SimpleDateFormat is lenient by default, so an out-of-range day or month
             * rolls over into a later date instead of failing.
             */
            public long getTimestamp() {
                final String inputFormat = "dd/MM/yyyy HH:mm";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputFormat);
                try {
                    // A null date or time is concatenated as the text "null", which fails to parse
                    // and lands in the catch block. Text left over after a matched prefix is
                    // ignored by parse.
                    final Date parseDate = simpleDateFormat.parse(getAppointmentDate() + " " + getTime());
                    return parseDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Any unparseable input returns 0. That value cannot be told apart from the epoch
                // instant and orders before every real appointment time.
                return 0;
            }

        }

    }

}
