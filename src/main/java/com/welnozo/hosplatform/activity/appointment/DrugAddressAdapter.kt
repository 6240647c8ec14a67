/*
 * Lists address choices as radio buttons and reports the tapped row through DrugAddressCallback.
 * setData swaps in a new list and redraws every row. Each row's checked state comes from the
 * model's isCheck, so the caller updates those flags and calls setData again to move the
 * selection.
 */
package com.welnozo.hosplatform.activity.appointment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ItemDrugAddressBinding
import com.welnozo.hosplatform.model.SelectorDialogModel

import java.util.ArrayList

class DrugAddressAdapter(
    private val callback: DrugAddressCallback
) :
    RecyclerView.Adapter<DrugAddressAdapter.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setData runs.
     */
    private var listAddress = ArrayList<SelectorDialogModel>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_drug_address, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            ViewHolder(itemView).bind(listAddress[position], position)
        }
    }

    override fun getItemCount(): Int {
        return listAddress.size
    }

    fun setData(data: ArrayList<SelectorDialogModel>) {
        listAddress = data
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemBinding = ItemDrugAddressBinding.bind(itemView)
        fun bind(data: SelectorDialogModel, position: Int) {
            // The color is applied on every bind, so each radio button follows the current theme.
            BaseTheme.setRadioButtonColor(itemBinding.radioButton, itemView.context)
            itemBinding.radioButton.text = data.name
            itemBinding.radioButton.setOnClickListener {
                // Passes the row position, with the address name as the code argument.
                callback.onClick(position, data.name)
            }
            itemBinding.radioButton.setOnClickListener {
                callback.onClick(position, data.name)
            }
            // The checked state is reset from isCheck on every bind, so a recycled row never keeps
            // another row's check.
            itemBinding.radioButton.isChecked = data.isCheck
        }
    }
}
