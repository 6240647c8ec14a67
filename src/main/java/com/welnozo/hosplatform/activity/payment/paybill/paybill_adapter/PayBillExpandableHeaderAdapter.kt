/*
 * Shows one header row per payment group, each with a count of its detail entries, a title, a
 * remark and a nested list that opens and closes. setData swaps the whole list and redraws every
 * row, and onBindViewHolder hands each group and its position to the inner ViewHolder. Binding
 * builds a new PayBillInnerAdapter for the nested list from the group's details and footer remark,
 * and passes the same click listener down to it. Tapping the header toggles the nested list at
 * once and reports the new open state to the listener by group position.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paybill_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.paybill.OnPayBillClick
import com.welnozo.hosplatform.databinding.CardPayHeaderBakBinding
import com.welnozo.hosplatform.model.PaymentListItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PayBillExpandableHeaderAdapter @Inject constructor(
    @ApplicationContext private val context: Context,
    val listener: OnPayBillClick
) : RecyclerView.Adapter<PayBillExpandableHeaderAdapter.ViewHolder>() {

    /**
     * Null and empty both give zero rows through getItemCount, and onBindViewHolder binds nothing
     * while it is null.
     */
    var paymentListItem: ArrayList<PaymentListItem>? = null
    fun setData(paymentListItem: ArrayList<PaymentListItem>?) {
        this.paymentListItem = paymentListItem
        notifyDataSetChanged()
    }

    /**
     * Declared inner so that bind can use the adapter's injected context and listener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = CardPayHeaderBakBinding.bind(itemView)

        fun bind(item: PaymentListItem, position: Int) {
            BaseTheme.setTextTintColor(binding.tvCount, context)
            BaseTheme.setImageTintColor(binding.imgArrow, context)

            // The size here is an Int?, so a null detail list is shown as the text null rather
            // than 0.
            binding.tvCount.text = item.paymentListDetail?.size.toString()
            binding.tvRemark.text = item.remarkHeader
            binding.tvTitle.text = item.intervalTime
            // Only a non-empty detail list gets a nested adapter; otherwise the nested list stays
            // hidden whatever isShowing says. A new adapter and layout manager are made on every
            // bind, so a recycled view never keeps another group's rows.
            if (item.paymentListDetail?.isNotEmpty() == true) {
                val expListItem = item.paymentListDetail
                val holderInner = PayBillInnerAdapter(context, position, expListItem, listener, item.remarkFooter)
                binding.innerRecyclerView.visibility = if (item.isShowing) View.VISIBLE else View.GONE
                binding.innerRecyclerView.layoutManager = LinearLayoutManager(context)
                binding.innerRecyclerView.adapter = holderInner
            } else {
                binding.innerRecyclerView.visibility = View.GONE
            }

            // The arrow follows isShowing at bind time: the expand icon when open and the collapse
            // icon when closed.
            if (item.isShowing) {
                binding.imgArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_group_expand_10
                    )
                )
            } else {
                binding.imgArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_group_collapse_10
                    )
                )
            }
            // This code never changes item.isShowing, so the click flips the view directly and
            // sends the new state to the listener, while any later rebind draws from the flag
            // again. The position sent is the one captured when the row was bound.
            binding.clLayout.setOnClickListener {
                if(item.isShowing){
                    binding.imgArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_group_collapse_10
                        )
                    )
                    collapse(binding.innerRecyclerView)
                    listener.updateExpandableHeader(position, false)
                }else{
                    binding.imgArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_group_expand_10
                        )
                    )
                    expand(binding.innerRecyclerView)
                    listener.updateExpandableHeader(position, true)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_pay_header_bak, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        paymentListItem?.let {
            val item = it[position]
            holder.bind(item, position)
        }
    }

    override fun getItemCount(): Int {
        return paymentListItem?.size ?: 0
    }

    companion object {
        /**
         * Both helpers only switch visibility, with no animation, and sit in the companion so bind
         * can call them without a holder.
         */
        fun expand(v: View) {
            v.visibility = View.VISIBLE
        }
        fun collapse(v: View){
            v.visibility = View.GONE
        }
    }
}
