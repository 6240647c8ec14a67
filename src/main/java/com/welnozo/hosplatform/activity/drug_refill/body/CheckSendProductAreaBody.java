/*
 * Request body that Gson turns into JSON, using the @SerializedName keys, so renaming a field does
 * not change the wire format. It carries the drug codes and the delivery address id to check.
 */
package com.welnozo.hosplatform.activity.drug_refill.body;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CheckSendProductAreaBody {
    @SerializedName("hn_no")
    String hnNo;
    @SerializedName("drug_codes")
    List<DrugCodesItem> drugCodes;
    @SerializedName("ems_delivery_address_id")
    int emsDeliveryAddressId;
    @SerializedName("refill_id")
    String refillId;
    @SerializedName("username")
    String username;
    @SerializedName("hospital_code")
    String hospitalCode;

    /**
     * Four of the six parameters are Strings, so passing two of them in the wrong order still
     * compiles.
     */
    public CheckSendProductAreaBody(String hnNo, List<DrugCodesItem> drugCodes, int emsDeliveryAddressId, String refillId, String username, String hospitalCode) {
        this.hnNo = hnNo;
        this.drugCodes = drugCodes;
        this.emsDeliveryAddressId = emsDeliveryAddressId;
        this.refillId = refillId;
        this.username = username;
        this.hospitalCode = hospitalCode;
    }


    public String getHnNo() {
        return hnNo;
    }

    public List<DrugCodesItem> getDrugCodes() {
        return drugCodes;
    }

    public int getEmsDeliveryAddressId() {
        return emsDeliveryAddressId;
    }

    public String getRefillId() {
        return refillId;
    }

    public String getUsername() {
        return username;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }
}
