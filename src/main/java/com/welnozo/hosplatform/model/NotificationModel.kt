/*
 * Holds one notification record read from JSON by Gson, with keys mapped through @SerializedName,
 * and lets Android components pass it around as a Parcelable. writeToParcel writes all twenty-one
 * properties in declaration order, and the private Parcel constructor reads them back in that same
 * order. The two must therefore change together, because adding, removing or reordering a property
 * on one side shifts every later read. Nested description objects write and read themselves
 * through their own writeToParcel and CREATOR.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welnozo.hosplatform.model.jitsi.NotifyDescConference

/**
 * Every property has a default, so any JSON key may be absent; notifyAction is the only var and
 * can be reassigned after construction.
 */
data class NotificationModel(
    @SerializedName("notify_desc_miss_call")
    val notifyDescMissCall: NotifyDescConference? = null,
    @SerializedName("notify_action")
    var notifyAction: String? = null,
    @SerializedName("notify_desc_payment")
    val notifyDescPayment: NotifyDescPaymentModel? = null,
    @SerializedName("notify_desc_queue")
    val notifyDescQueue: NotifyDescQueueModel? = null,
    @SerializedName("notify_desc_general")
    val notifyDescGeneral: NotifyDescGeneral? = null,
    @SerializedName("is_read")
    val isRead: Boolean = false,
    @SerializedName("notify_desc_appointment")
    val notifyDescAppointment: NotifyDescAppointmentModel? = null,
    @SerializedName("notify_type")
    val notifyType: String? = null,
    @SerializedName("theme_config")
    val themeConfig: String? = null,
    @SerializedName("notify_desc_appointment_req_update")
    val notifyDescAppointmentReqUpdate: NotifyDescAppointmentReqUpdateModel? = null,
    @SerializedName("hn_no")
    val hnNo: String? = null,
    @SerializedName("notify_group")
    val notifyGroup: String? = null,
    @SerializedName("notify_desc_conference")
    val notifyDescConference: NotifyDescConference? = null,
    @SerializedName("is_required_kyc")
    val isRequiredKyc: Boolean? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_required_login")
    val isRequiredLogin: Boolean = false,
    @SerializedName("create_date")
    val createDate: String? = null,
    @SerializedName("notify_desc_drug_refill")
    val notifyDescDrugRefill: NotifyDescDrugRefill? = null,
    @SerializedName("notify_category")
    val notifyCategory: List<String>? = null,
    @SerializedName("hospital_code")
    val hospitalCode: String? = null,
    @SerializedName("username")
    val userName: String? = null

): Parcelable {
    // Nullable non-string fields are preceded by an int presence flag (0 = null).
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NotifyDescConference.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else NotifyDescPaymentModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NotifyDescQueueModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NotifyDescGeneral.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else NotifyDescAppointmentModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else NotifyDescAppointmentReqUpdateModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else NotifyDescConference.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else NotifyDescDrugRefill.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a null notifyDescMissCall writes only 0, while a present one writes 1 followed
        // by its own fields, and the reader checks that int before calling
        // NotifyDescConference.CREATOR.
        if (notifyDescMissCall == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notifyDescMissCall.writeToParcel(parcel, flags)
        }
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(notifyAction)
        if (notifyDescPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notifyDescPayment.writeToParcel(parcel, flags)
        }
        if (notifyDescQueue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notifyDescQueue.writeToParcel(parcel, flags)
        }
        if (notifyDescGeneral == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notifyDescGeneral.writeToParcel(parcel, flags)
        }
        // isRead and isRequiredLogin are non-null, so each is stored as one int, 1 for true and 0
        // for false, with no flag.
        parcel.writeInt(if (isRead) 1 else 0)
        if (notifyDescAppointment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notifyDescAppointment.writeToParcel(parcel, flags)
        }
        parcel.writeString(notifyType)
        parcel.writeString(themeConfig)
        if (notifyDescAppointmentReqUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notifyDescAppointmentReqUpdate.writeToParcel(parcel, flags)
        }
        parcel.writeString(hnNo)
        parcel.writeString(notifyGroup)
        if (notifyDescConference == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notifyDescConference.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes up to two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1. The reader returns null on a leading 0 and otherwise tests the second
        // int.
        if (isRequiredKyc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRequiredKyc) 1 else 0)
        }
        // Because id uses the same flag pattern, an id of 42 becomes 1 then 42, and a null id
        // becomes a single 0, so a real id of 0 stays distinct from null.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeInt(if (isRequiredLogin) 1 else 0)
        parcel.writeString(createDate)
        if (notifyDescDrugRefill == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notifyDescDrugRefill.writeToParcel(parcel, flags)
        }
        // writeStringList accepts a null list and createStringArrayList returns null for it, so
        // notifyCategory needs no separate flag; a non-null list comes back as an ArrayList.
        parcel.writeStringList(notifyCategory)
        parcel.writeString(hospitalCode)
        parcel.writeString(userName)
    }

    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this object by the name CREATOR, so the companion must keep that name;
    // createFromParcel only forwards to the private constructor.
    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            return NotificationModel(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for when a Parcel holds an
         * array of these models.
         */
        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
