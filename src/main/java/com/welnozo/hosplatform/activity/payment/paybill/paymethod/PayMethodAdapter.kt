/*
 * Binds MethodListItem rows into card_pay_method cards, showing heading, description and a
 * Glide-loaded logo, and reports taps through the optional OnMethodClick.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.dao.MethodListItem
import com.welnozo.hosplatform.databinding.CardPayMethodBinding

class PayMethodAdapter(
    val context: Context,
    val onMethodClick: OnMethodClick? = null
) : RecyclerView.Adapter<PayMethodAdapter.ViewHolder>() {

    /**
     * Null until setData is first called; until then getItemCount returns 0 and nothing is bound.
     */
    private var items: List<MethodListItem>? = null

    fun setData(items: List<MethodListItem>) {
        this.items = items
        // Redraws the whole list, since no item-level change is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_pay_method, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items?.let { holder.bind(it[position]) }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * An inner class so each row can reach the adapter's context for Glide and its click listener.
     */
    inner class ViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        private val binding = CardPayMethodBinding.bind(itemsView)
        fun bind(item: MethodListItem) {
            binding.tvMethodTitle.text = item.heading
            binding.tvMethodDesc.text = item.description
            Glide.with(context).load(item.imgUrl)
                .into(binding.imgMethodLogo)
            // The listener is set again on every bind, so a recycled row reports its current item.
            // A null paymentCode or heading is passed as "", which the activity's "qr" check then
            // matches.
            binding.llBtnQr.setOnClickListener {
                onMethodClick?.onMethodClick(item.paymentCode ?: "", item.heading ?: "")
            }
        }
    }

}
