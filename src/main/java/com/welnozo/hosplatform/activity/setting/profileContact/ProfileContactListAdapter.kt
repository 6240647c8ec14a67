/*
 * Binds each ContactListItem to an item_contactpatiant row. Each row shows the name and relation,
 * plus phone numbers sorted by type code into mobile, home and work fields. The numbers of each
 * type are joined with commas, and any empty field shows "-". Each row's header carries its
 * 1-based position. toDetailProfileContact opens ProfileContactDetail with a contact model passed
 * as the "person" extra.
 */
package com.welnozo.hosplatform.activity.setting.profileContact

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.model.ContactListItem

class ProfileContactListAdapter(
    private val contactInformationModelList: List<ContactListItem>,
    private val mContext: Context
) : RecyclerView.Adapter<ProfileContactListAdapter.ViewHolder>() {

    override fun getItemCount() = contactInformationModelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_contactpatiant, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Destructuring is positional through ContactListItem's component functions, so reordering
        // that class's constructor properties silently swaps relation, phoneNumber and name here.
        val (relation,phoneNumber,name) = contactInformationModelList[position]

        // Both null and empty names fall back to "-", so a recycled row never keeps the previous
        // contact's name.
        if (!name.isNullOrEmpty()) {
            holder.edtName.setText(name)
        } else {
            holder.edtName.setText("-")
        }

        if (!relation.isNullOrEmpty()) {
            holder.edtRelation.setText(relation)
        } else {
            holder.edtRelation.setText("-")
        }


        // The capacity of 100 is only a starting size; the builders grow if the numbers are
        // longer.
        val sbPhoneHome = StringBuilder(100)
        val sbPhoneMobile = StringBuilder(100)
        val sbPhoneWork = StringBuilder(100)

        // Group numbers by type, comma-separated
        for (i in phoneNumber!!.indices){
            // Only the type codes "H", "MC" and "WP" are collected, and other types are dropped. A
            // null list or null entry throws through the !! operators. For example, entries MC
            // "081", H "02", MC "089" give mobile "081, 089", home "02" and an empty work field.
            when(phoneNumber[i]!!.phoneType){
                "H"-> if(sbPhoneHome.toString()!=""){
                    sbPhoneHome.append(", ").append(phoneNumber[i]!!.phoneNumber)
                }else{
                    sbPhoneHome.append(phoneNumber[i]!!.phoneNumber)
                }
                "MC"-> if(sbPhoneMobile.toString()!=""){
                    sbPhoneMobile.append(", ").append(phoneNumber[i]!!.phoneNumber)
                }else{
                    sbPhoneMobile.append(phoneNumber[i]!!.phoneNumber)
                }
                "WP"-> if(sbPhoneWork.toString()!=""){
                    sbPhoneWork.append(", ").append(phoneNumber[i]!!.phoneNumber)
                }else{
                    sbPhoneWork.append(phoneNumber[i]!!.phoneNumber)
                }
            }
        }

        // Appending a null String to a StringBuilder writes the text "null". This check therefore
        // shows "-" when that is the whole content, but not when "null" is only part of it, as in
        // "null, 081".
        if (sbPhoneMobile.toString() != "" && sbPhoneMobile.toString() != "null") {
            holder.edtTel.setText(sbPhoneMobile.toString())
        } else {
            holder.edtTel.setText("-")
        }

        if (sbPhoneHome.toString() != "" && sbPhoneHome.toString() != "null") {
            holder.edtHomeTel.setText(sbPhoneHome.toString())
        } else {
            holder.edtHomeTel.setText("-")
        }

        if (sbPhoneWork.toString() != "" && sbPhoneWork.toString() != "null") {
            holder.edtWorkTel.setText(sbPhoneWork.toString())
        } else {
            holder.edtWorkTel.setText("-")
        }

        // position is 0-based, so the first row reads with 1 appended.
        holder.tvHeaderContact.setText("ข้อมูลผู้ติดต่อ "+(position+1))
    }

    /**
     * Passes the model as a Parcelable or Serializable extra under the key "person", then starts
     * the activity from mContext.
     */
    private fun toDetailProfileContact(contactInformationModel: ContactInformationModel) {
        val intent = Intent(mContext, ProfileContactDetail::class.java)
        intent.putExtra("person", contactInformationModel)
        mContext.startActivity(intent)
    }

    /**
     * The six non-null views are looked up once per holder. Because holders are recycled,
     * onBindViewHolder sets every one of them on each bind so no stale text remains.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var layout: View? = null
        var rlProfileContact: LinearLayout? = null
        var txtName: TextView? = null
        var txtRelationship: TextView? = null
        var edtName: EditText = v.findViewById(R.id.edtName)
        var edtRelation: EditText = v.findViewById(R.id.edtRelation)
        var edtTel: EditText = v.findViewById(R.id.edtTel)
        var tvHeaderContact: TextView = v.findViewById(R.id.tvHeaderContact)
        var edtHomeTel: EditText = v.findViewById(R.id.edtHomeTel)
        var edtWorkTel: EditText = v.findViewById(R.id.edtWorkTel)
    }
}
