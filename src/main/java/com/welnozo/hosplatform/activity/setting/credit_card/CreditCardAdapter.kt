/*
 * Shows saved card entries as rows with a card icon loaded by Glide, an expiry label and a short
 * card number, and reports taps through CreditCardListener. The list arrives only through setData,
 * which replaces it and redraws every row.
 */
package com.welnozo.hosplatform.activity.setting.credit_card

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.CardCreditCardItemBinding
import com.welnozo.hosplatform.model.CardDetailListItem

class CreditCardAdapter(val context: Context, val listener: CreditCardListener) :
    RecyclerView.Adapter<CreditCardAdapter.ViewHolder>() {
    var items: MutableList<CardDetailListItem> = ArrayList()

    inner class ViewHolder(itemsView: View) :
        RecyclerView.ViewHolder(itemsView) {
        private val binding = CardCreditCardItemBinding.bind(itemsView)

        fun bind(item: CardDetailListItem) {

            Glide.with(itemView.context).load(item.iconUrl).into(binding.imgCard)
            // Both branches set visibility because recycled holders keep whatever state the
            // previous item left.
            if(item.isExpired){
                binding.tvExpire.visibility = View.VISIBLE
            }else{
                binding.tvExpire.visibility = View.GONE
            }
            // A null or empty number is shown as a dash.
            if(item.shortCardNumber.isNullOrEmpty()){
                binding.tvCardName.text = "-"
            }else{
                binding.tvCardName.text = item.shortCardNumber
            }

            // The click handler captures the item bound now; rebinding for another position
            // replaces it.
            binding.cvMain.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.card_credit_card_item, parent, false
            )
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: MutableList<CardDetailListItem>) {
        // Keeps the caller's list rather than a copy, so later changes to it appear only after
        // another notify call.
        this.items = items
        notifyDataSetChanged()
    }

    interface CreditCardListener {
        fun onItemClick(card: CardDetailListItem)
    }
}
