/*
 * Binds a list of MenuListItem to settings rows, choosing from each item's actionMenuType how the
 * row looks and what detail it shows. setData swaps in a new list and redraws every row. Most
 * types show a title, plus detail read from StoreData (the address or drug address for the
 * selected hospital, the "MC" phone, or the language), and pass card taps to the listener's
 * onClick. SWITCH_ACTION rows instead show a toggle. Its state lives in isNotificationCheck,
 * shared by all switch rows, and changes are reported through onCheckedChange.
 */
package com.welnozo.hosplatform.activity.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.constant.SettingConfigsConstant
import com.welnozo.hosplatform.databinding.ItemSettingBinding
import com.welnozo.hosplatform.model.MenuListItem
import com.welnozo.hosplatform.util.StoreData
import java.util.Locale

class SettingConfigsAdapter
/**
 * isNotificationCheck is the starting switch state. Toggling overwrites it, so a rebound switch
 * row keeps the user's last choice.
 */
constructor(private var context: Context,
            private var listener : SettingConfigListener,
            private var isNotificationCheck : Boolean = false)
    : RecyclerView.Adapter<SettingConfigsAdapter.ViewHolder>() {

    // Starts empty, so getItemCount is 0 until setData is called.
    private var settingConfigsList: List<MenuListItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binds through a new ViewHolder over the recycled item view, so all row state must be set
        // inside bind.
        ViewHolder(holder.itemView).bind(settingConfigsList[position])
    }

    override fun getItemCount(): Int {
        return settingConfigsList.size
    }

    // The list is kept by reference, not copied. notifyDataSetChanged rebinds every row, not only
    // the ones that changed.
    fun setData(data: List<MenuListItem>) {
        settingConfigsList = data
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        private val itemBinding: ItemSettingBinding = ItemSettingBinding.bind(itemView)

        fun bind(data: MenuListItem) {
            // Read on every bind, so details reflect whatever StoreData holds at bind time.
            val userData = StoreData(context)
            // Both containers are reset on every bind because views are recycled; only
            // SWITCH_ACTION swaps them.
            itemBinding.containerStyleOne.visibility = View.VISIBLE
            itemBinding.containerStyleTwo.visibility = View.GONE

            if (data.actionMenuType == SettingConfigsConstant.OPEN_ADDRESS) {
                // A null or empty address hides the detail line. The old text stays set but is not
                // visible.
                if (!userData.getAddress(userData.selectedHospitalCode).isNullOrEmpty()) {
                    itemBinding.detailTitle.visibility = View.VISIBLE
                    itemBinding.detailTitle.text = userData.getAddress(userData.selectedHospitalCode)
                } else {
                    itemBinding.detailTitle.visibility = View.GONE
                }
                itemBinding.titleTextView.text = data.settingMenuName
                itemBinding.cardView.setOnClickListener {
                    listener.onClick(data)
                }
            } else if (data.actionMenuType == SettingConfigsConstant.OPEN_PHONE_NO_LIST) {
                // Same "MC" key that EditMobileActivity shows in its telephone field.
                val mobileNo = userData.loadMapPhone("MC")

                if (!mobileNo.isNullOrEmpty()) {
                    itemBinding.detailTitle.visibility = View.VISIBLE
                    itemBinding.detailTitle.text = mobileNo.toString()
                } else {
                    itemBinding.detailTitle.visibility = View.GONE
                    // Unlike the address branches, the text is also cleared here.
                    itemBinding.detailTitle.text = ""
                }

                itemBinding.titleTextView.text = data.settingMenuName
                itemBinding.cardView.setOnClickListener {
                    listener.onClick(data)
                }
            } else if (data.actionMenuType == SettingConfigsConstant.OPEN_LANGUAGE_VIEW) {
                // "th" shows the localized Thai title; any other code is upper-cased, so "en"
                // displays as "EN".
                val selectedLanguage = userData.userLang
                val displayLanguage = userData.userLang
                itemBinding.detailTitle.visibility = View.VISIBLE
                // Set visible explicitly because a recycled row may come from a LOGOUT row that
                // hid the image.
                itemBinding.imageView.visibility = View.VISIBLE
                if (selectedLanguage == "th") {
                    itemBinding.detailTitle.text = context.getString(R.string.title_thai)
                } else {
                    itemBinding.detailTitle.text = displayLanguage.uppercase(Locale.getDefault())
                }
                itemBinding.titleTextView.text = data.settingMenuName
                itemBinding.cardView.setOnClickListener {
                    listener.onClick(data)
                }
            } else if (data.actionMenuType == SettingConfigsConstant.LOGOUT) {
                // LOGOUT rows show only the title, with no detail and no image.
                itemBinding.detailTitle.visibility = View.GONE
                itemBinding.imageView.visibility = View.GONE
                itemBinding.titleTextView.text = data.settingMenuName
                itemBinding.cardView.setOnClickListener {
                    listener.onClick(data)
                }
            } else if (data.actionMenuType == SettingConfigsConstant.SWITCH_ACTION) {
                itemBinding.containerStyleOne.visibility = View.GONE
                itemBinding.containerStyleTwo.visibility = View.VISIBLE
                itemBinding.lblNotification.text = data.settingMenuName
                // The old listener is removed before isChecked is set. Otherwise setting the bound
                // state would fire onCheckedChange back to the listener as if the user had toggled
                // it.
                itemBinding.swcNotification.setOnCheckedChangeListener(null)
                itemBinding.swcNotification.isChecked = isNotificationCheck

                BaseTheme.setSwitchButtonColor(itemBinding.swcNotification, context, isNotificationCheck)
                // A user toggle updates the shared flag, recolours the switch, then notifies the
                // listener.
                itemBinding.swcNotification.setOnCheckedChangeListener { _, isChecked ->
                    isNotificationCheck = isChecked
                    BaseTheme.setSwitchButtonColor(itemBinding.swcNotification, context, isChecked)
                    listener.onCheckedChange(isChecked)
                }

                // Clears any tap handler left on the card from a previous row type, so tapping a
                // switch row's card does nothing.
                itemBinding.cardView.setOnClickListener(null)
            } else if (data.actionMenuType == SettingConfigsConstant.OPEN_DRUG_ADDRESS_LIST) {
                if (!userData.getAddressDrug(userData.selectedHospitalCode).isNullOrEmpty()) {
                    itemBinding.detailTitle.visibility = View.VISIBLE
                    itemBinding.detailTitle.text = userData.getAddressDrug(userData.selectedHospitalCode)
                } else {
                    itemBinding.detailTitle.visibility = View.GONE
                }
                itemBinding.titleTextView.text = data.settingMenuName
                itemBinding.cardView.setOnClickListener {
                    listener.onClick(data)
                }
            } else {
                // Any unmatched type shows the title and image with no detail, and still forwards
                // taps.
                itemBinding.detailTitle.visibility = View.GONE
                itemBinding.imageView.visibility = View.VISIBLE
                itemBinding.titleTextView.text = data.settingMenuName
                itemBinding.cardView.setOnClickListener {
                    listener.onClick(data)
                }
            }
        }
    }
}
