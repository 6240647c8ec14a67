/*
 * Shows one hospital row with an icon, a name and a radio button, and decides what a tap on the
 * row reports. setView fills the name and icon from the item's "hospital_icon" config entry. It
 * then compares the item's hospital code with the code in the logged-in user's stored login
 * record, or with the stored default hospital code when there is no record. The matching row is
 * checked and tinted, and a tap on it reports status false; a tap on any other row reports true.
 * isCheck lets a caller change the checked state afterwards.
 */
package com.welnozo.hosplatform.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.database.login.DBLogin
import com.welnozo.hosplatform.databinding.ItemHospitalBinding
import com.welnozo.hosplatform.model.HospitalListItem
import com.welnozo.hosplatform.util.StoreData

class HospitalSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val hospitalImage: ImageView
    private val title: TextView
    private val radioButton: RadioButton
    private val hospitalView: ConstraintLayout
    private var clickHospitalListener: ClickHospitalListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        val binding = ItemHospitalBinding.inflate(inflater, this, true)
        hospitalImage = binding.imageView
        title = binding.hospitalNameTextView
        radioButton = binding.radioButton
        hospitalView = binding.hospitalItem
    }

    fun setView(item: HospitalListItem, listener: ClickHospitalListener?) {
        item.configList?.forEach {
            // If several entries carry this key, the last one wins, because each match overwrites
            // the title and the image.
            if (it.key == "hospital_icon") {
                // A null config value gives an empty title, and Glide gets a null URL for the
                // image.
                title.text = it.value?.name ?: ""
                Glide.with(this).load(it.value?.url).into(hospitalImage)
            }
        }
        listener?.let { setClickListener(it) }

        // Looks up the login record for the stored username; when it is null, the default hospital
        // code is used for the comparison instead.
        val dbLogin = DBLogin(context).getDBLogin(StoreData(context).username)

        if (dbLogin != null) {
            if (dbLogin.hospitalCode == item.hospitalCode) {
                radioButton.isChecked = true
                radioButton.buttonTintList = BaseTheme.getTintColor(context)
                // The tap on the currently selected hospital sends status false to the listener;
                // the else branch below sends true.
                hospitalView.setOnClickListener {
                    listener?.onHospitalClick(context, false, item)
                }
            } else {
                hospitalView.setOnClickListener {
                    listener?.onHospitalClick(context, true, item)
                }
            }
        } else {
            if (StoreData(context).defaultHospitalCode == item.hospitalCode) {
                radioButton.isChecked = true
                radioButton.buttonTintList = BaseTheme.getTintColor(context)
                hospitalView.setOnClickListener {
                    listener?.onHospitalClick(context, false, item)
                }
            } else {
                hospitalView.setOnClickListener {
                    listener?.onHospitalClick(context, true, item)
                }
            }
        }
    }

    /**
     * Checking applies the theme tint first; unchecking only clears the check and leaves the tint
     * as it was.
     */
    fun isCheck(status: Boolean) {
        if (status) {
            radioButton.buttonTintList = BaseTheme.getTintColor(context)
            radioButton.isChecked = true
        } else {
            radioButton.isChecked = false
        }
    }

    private fun setClickListener(clickHospitalListener: ClickHospitalListener) {
        this.clickHospitalListener = clickHospitalListener
    }

    /**
     * Implemented by the caller, which receives the tapped item together with the status flag
     * chosen in setView.
     */
    interface ClickHospitalListener {
        fun onHospitalClick(context: Context, status: Boolean, hospitalItem: HospitalListItem)
    }
}
