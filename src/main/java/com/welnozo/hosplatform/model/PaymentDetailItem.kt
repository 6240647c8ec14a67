/*
 * Carries one payment line item, such as an invoice, its amounts, payer and provider, together
 * with on-screen selection flags. The JSON-named fields are filled by Gson, while the first seven
 * flags hold selection and confirmation state. Parcelable support flattens every property into a
 * Parcel in constructor order, and the nested Creator rebuilds the object by reading them back in
 * that same order.
 */
package com.welnozo.hosplatform.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Creator passes constructor arguments by position, so adding, removing or reordering a parameter
 * needs the same change in writeToParcel and createFromParcel.
 */
data class PaymentDetailItem(
  var isChecked:Boolean = false,
  var isEnable:Boolean = true,
  var code:String? = null,
  var isShowGGO:Boolean = false,
  var isConfirmGGO:Boolean = false,
  var isAllowUncheck:Boolean = true,
  var isDefaultAuto:Boolean = false,

  @SerializedName("doctor")
  val doctor: String? = null,
  @SerializedName("totalAmount")
  val totalAmount: String? = null,
  @SerializedName("claimTotal")
  val claimTotal: String? = null,
  @SerializedName("discountTotal")
  val discountTotal: String? = null,
  @SerializedName("payable")
  var payable: Boolean = false,
  @SerializedName("netAmount")
  val netAmount: String? = null,
  @SerializedName("eligible")
  val eligible: String? = null,
  @SerializedName("copayTotal")
  val copayTotal: String? = null,
  @SerializedName("invoiceId")
  val invoiceId: String? = null,
  @SerializedName("performDate")
  val performDate: String? = null,
  @SerializedName("remark")
  val remark: String? = null,
  @SerializedName("clinic")
  val clinic: String? = null,
  @SerializedName("payerCode")
  val payerCode: String? = null,
  @SerializedName("payerName")
  val payerName: String? = null,
  @SerializedName("payerCategoryCode")
  val payerCategoryCode: String? = null,
  @SerializedName("needDeeplink")
  val needDeeplink: Boolean = false,
  @SerializedName("provider")
  val provider: String? = null,
  @SerializedName("subGroup")
  val subGroup: String? = null
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Booleans go out as ints, 1 for true and 0 for false; the reader treats any nonzero value as
    // true, so isChecked=true becomes 1 and then true again.
    dest.writeInt(if (isChecked) 1 else 0)
    dest.writeInt(if (isEnable) 1 else 0)
    // writeString accepts null and readString gives null back, so the nullable strings keep their
    // null values through the Parcel.
    dest.writeString(code)
    dest.writeInt(if (isShowGGO) 1 else 0)
    dest.writeInt(if (isConfirmGGO) 1 else 0)
    dest.writeInt(if (isAllowUncheck) 1 else 0)
    dest.writeInt(if (isDefaultAuto) 1 else 0)
    dest.writeString(doctor)
    dest.writeString(totalAmount)
    dest.writeString(claimTotal)
    dest.writeString(discountTotal)
    // payable is the only Boolean among the amount strings, so a misplaced slot here would make a
    // readInt take a string's position.
    dest.writeInt(if (payable) 1 else 0)
    dest.writeString(netAmount)
    dest.writeString(eligible)
    dest.writeString(copayTotal)
    dest.writeString(invoiceId)
    dest.writeString(performDate)
    dest.writeString(remark)
    dest.writeString(clinic)
    dest.writeString(payerCode)
    dest.writeString(payerName)
    dest.writeString(payerCategoryCode)
    dest.writeInt(if (needDeeplink) 1 else 0)
    dest.writeString(provider)
    dest.writeString(subGroup)
  }

  override fun describeContents(): Int {
    // No file descriptors are written, so no content flags are reported.
    return 0
  }

  // Reads the fields in the same order writeToParcel writes them
  class Creator : Parcelable.Creator<PaymentDetailItem> {
    override fun createFromParcel(parcel: Parcel): PaymentDetailItem {
      return PaymentDetailItem(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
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
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<PaymentDetailItem?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentDetailItem> = Creator()
  }
}
