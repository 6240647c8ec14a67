/*
 * Shows the bill lines of one payment detail as rows of name, amount and co-payment, tinted by
 * each line's perform status. setDataPaySlip stores the context and the PaymentDetail.
 * getItemCount and onBindViewHolder then read billList from that stored object. It has to be set
 * before rows bind, because binding dereferences the context with !!.
 */
package com.welnozo.hosplatform.activity.payment.paybill.payslip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.dao.BillListItem
import com.welnozo.hosplatform.activity.payment.dao.PaymentDetail
import com.welnozo.hosplatform.util.NumberUtils

class PaymentDetailAdapter : RecyclerView.Adapter<PaymentDetailAdapter.viewHolder>() {

    private var daoGetPaymentDetail: PaymentDetail? = null
    private var context: Context? = null

    fun setDataPaySlip(context: Context?, daoGetPaymentDetail: PaymentDetail?) {
        this.context = context
        this.daoGetPaymentDetail = daoGetPaymentDetail
    }

    /**
     * Each lookup is asserted non-null, so the card_payment_detail_rama layout must contain all
     * three ids.
     */
    class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvBillName: TextView = itemView.findViewById(R.id.tv_bill_name)!!
        var tvBillAmount: TextView = itemView.findViewById(R.id.tv_bill_amount)!!
        var tvBillAmount2: TextView = itemView.findViewById(R.id.tv_bill_amount_2)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.card_payment_detail_rama, parent, false)
        return viewHolder(view)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        val data: BillListItem? = daoGetPaymentDetail?.billList?.get(position)
        holder.tvBillName.text = data?.billName
        // Each amount is turned into its string form, parsed to a Double and then formatted by
        // NumberUtils.
        holder.tvBillAmount.text = NumberUtils.decimalFormat(data?.amount.toString().toDouble())
        holder.tvBillAmount2.text = NumberUtils.decimalFormat(data?.copayAmount.toString().toDouble())
        // A zero co-payment is shown as blank
        if (data?.copayAmount.toString().toDouble() == 0.0) {
            holder.tvBillAmount2.text = ""
        }

        // Only the exact, case-sensitive text "False" picks blue. Any other status, including
        // null, falls through to black.
        if (data?.performStatus.equals("False")) {
            holder.tvBillAmount.setTextColor(ContextCompat.getColor(context!!, R.color.blue_payment_detail))
            holder.tvBillName.setTextColor(ContextCompat.getColor(context!!, R.color.blue_payment_detail))
            holder.tvBillAmount2.setTextColor(ContextCompat.getColor(context!!, R.color.blue_payment_detail))
        }
        else
        {
            // Both branches set all three colours because holders are recycled. Without this
            // reset, a row could keep the blue of an earlier row.
            holder.tvBillAmount.setTextColor(ContextCompat.getColor(context!!, R.color.black))
            holder.tvBillName.setTextColor(ContextCompat.getColor(context!!, R.color.black))
            holder.tvBillAmount2.setTextColor(ContextCompat.getColor(context!!, R.color.black))
        }

    }

    override fun getItemCount(): Int {
        // Returns 0 when the detail or its bill list is null or the list is empty; otherwise one
        // row per bill, so three bills give three rows.
        return if (daoGetPaymentDetail == null) 0
        else if (daoGetPaymentDetail?.billList == null || daoGetPaymentDetail?.billList!!.isEmpty()) 0
        else daoGetPaymentDetail?.billList!!.size
    }

}
