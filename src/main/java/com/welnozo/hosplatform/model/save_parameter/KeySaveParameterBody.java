/*
 * Carries mrn, appointmentId and dispId under the same JSON key names, and toString renders them
 * as a brace-wrapped list of name="value" pairs. Null fields are left out, and a comma is written
 * before a pair only when an earlier field is present.
 */
package com.welnozo.hosplatform.model.save_parameter;

import com.google.gson.annotations.SerializedName;

public class KeySaveParameterBody {

    @SerializedName("mrn")
    private String mrn;
    @SerializedName("appointmentId")
    private String appointmentId;
    @SerializedName("dispId")
    private String dispId;

    public String getMrn() {
        return mrn;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getDispId() {
        return dispId;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setDispId(String dispId) {
        this.dispId = dispId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    /**
     * For a null mrn, appointmentId A and dispId D the result is {appointmentId="A",dispId="D"};
     * with all three fields null it is {}.
     */
    @Override
    public String toString() {
        String mrnStr = "";
        String appointmentIdStr = "";
        String dispIdStr = "";

        if (mrn!=null) {
            mrnStr = "mrn="+"\""+mrn+"\"";
        }


        if (appointmentId!=null) {
            appointmentIdStr = (mrn!=null ? "," : "")+"appointmentId="+"\""+appointmentId+"\"";
        }

        if (dispId!=null) {
            dispIdStr = (mrn!=null || appointmentId!=null ? "," : "")+"dispId="+"\""+dispId+"\"";
        }

        return "{"+mrnStr+appointmentIdStr+dispIdStr+"}";
    }
}
