/*
 * Lists the detail entries of one payment group as cards, with an optional extra footer row at the
 * end that shows only the group's HTML remark. getItemCount adds that row when the remark is not
 * blank, getItemViewType tags it by index, and onCreateViewHolder stores the tag in the ViewHolder
 * so bind can choose between the footer and the card. For a card, payable, isShowGGO, isConfirmGGO
 * and isEnable together decide whether the real checkbox, a separate disabled checkbox view, the
 * confirm button or the confirmed label is shown. User actions go to the OnPayBillClick listener
 * with the group index positionExp and the row position.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paybill_adapter

import android.content.Context
import android.content.res.ColorStateList
import android.os.SystemClock
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.paybill.OnPayBillClick
import com.welnozo.hosplatform.databinding.CardPayBillInnerBinding
import com.welnozo.hosplatform.model.PaymentDetailItem
import com.welnozo.hosplatform.util.NumberUtils
import com.welnozo.hosplatform.util.Utility

/**
 * positionExp is passed back unchanged in the listener calls that take it, alongside the row
 * position, so the caller can locate the row in its own data.
 */
class PayBillInnerAdapter(
    var context: Context,
    var positionExp: Int,
    var paymentList: List<PaymentDetailItem>,
    var listener: OnPayBillClick,
    var remark:String?
) : RecyclerView.Adapter<PayBillInnerAdapter.ViewHolder>() {
    /**
     * type is the view type from getItemViewType: 99 draws the footer row, and any other value
     * draws a card.
     */
    inner class ViewHolder(itemView: View, val type:Int) : RecyclerView.ViewHolder(itemView) {
        private val binding = CardPayBillInnerBinding.bind(itemView)
        fun bind(item: PaymentDetailItem, position: Int) {
            if(type == 99){
                binding.cell.visibility = View.GONE
                binding.tvOnlyRemark.visibility = View.VISIBLE
                // The footer ignores item and shows only the adapter's remark.
                binding.tvOnlyRemark.text = fromHtml(remark)
            }else{
                binding.cell.visibility = View.VISIBLE
                binding.tvOnlyRemark.visibility = View.GONE
                BaseTheme.setCheckBoxColor(binding.cbPayment, context)
                // The labels are built as HTML so their bold tags render through fromHtml; a null
                // or empty performDate leaves the date part blank.
                val tvDate:String = "<b>วันรับบริการ</b> ${if(item.performDate != null && paymentList[position].performDate != "") Utility(context).convertDateHalfMonthTH2(item.performDate) else ""}"
                val tvRight:String = "<b>สิทธิการรักษา</b> ${item.eligible}"

                val tvDoctor:String = "<b>ผู้สั่ง</b> ${item.doctor}"
                val tvClinic:String = "<b>คลินิก</b> ${item.clinic}"

                binding.tvDate.text = fromHtml(tvDate)
                binding.tvRight.text = fromHtml(tvRight)
                binding.tvDoctor.text = fromHtml(tvDoctor)
                binding.tvClinic.text = fromHtml(tvClinic)

                // A null netAmount is formatted as 0.00.
                binding.tvPrice.text =
                    NumberUtils.decimalFormat(if(item.netAmount != null) item.netAmount!!.toDouble() else 0.00)

                // Only an exact empty string hides the remark; a null remark passes this test and
                // leaves an empty view visible.
                if(item.remark != ""){
                    binding.tvRemark.visibility = View.VISIBLE
                    binding.tvRemark.text = item.remark
                }else{
                    binding.tvRemark.visibility = View.GONE
                }

                val invoiceId = "เลขที่ ${item.invoiceId}"
                binding.tvInvoiceId.text = invoiceId
                // Each branch sets every view again because rows are recycled, and a view left
                // untouched would keep the state of the row bound before.
                if(item.payable){
                    binding.cbPayment.isChecked = item.isChecked
                    // For a payable row with isShowGGO, the real checkbox is usable only once
                    // isConfirmGGO is set; until then the confirm button and the disabled checkbox
                    // take its place.
                    if(item.isShowGGO){
                        if(item.isConfirmGGO){
                            binding.btnConfirm.visibility = View.GONE
                            binding.tvConfirmedGGO.visibility = View.VISIBLE
                            binding.cbPayment.visibility = View.VISIBLE
                            binding.cbPayment.isEnabled = true
                            binding.cbPaymentDisable.visibility = View.GONE
                        }else{
                            binding.tvConfirmedGGO.visibility = View.GONE
                            binding.btnConfirm.visibility = View.VISIBLE
                            binding.cbPayment.visibility = View.GONE
                            binding.cbPayment.isEnabled = false
                            binding.cbPaymentDisable.visibility = View.VISIBLE
                        }
                    }else{
                        binding.tvConfirmedGGO.visibility = View.GONE
                        binding.btnConfirm.visibility = View.GONE
                        binding.cbPayment.visibility = View.VISIBLE
                        binding.cbPayment.isEnabled = true
                        binding.cbPaymentDisable.visibility = View.GONE
                    }

                    // This check runs after the branch above and can override it: when isEnable is
                    // false, the checkbox is hidden and unchecked even if confirmation was made,
                    // and the button is greyed out and loses its listener.
                    if(item.isEnable){ //enable confirm button
                        binding.btnConfirm.setOnClickListener {
                            listener.confirmGGO(positionExp,position)
                        }
                        setEnableButton(context, true,binding.btnConfirm)
                    }else{ //disable confirm button and checkbox
                        binding.cbPayment.visibility = View.GONE
                        binding.cbPayment.isEnabled = false
                        binding.cbPayment.isChecked = false
                        binding.cbPaymentDisable.visibility = View.VISIBLE
                        binding.cbPayment.buttonTintList = ContextCompat.getColorStateList(context,R.color.gray_light_dark)
                        binding.btnConfirm.setOnClickListener(null)
                        setEnableButton(context,false,binding.btnConfirm)
                    }

                }else{ // if payable  == false
                    // A row that is not payable never offers a checkbox or a working button; the
                    // button is shown, disabled, only when isShowGGO is set.
                    if(item.isShowGGO){ //show disabled button
                        binding.btnConfirm.visibility = View.VISIBLE
                        setEnableButton(context,false,binding.btnConfirm)
                    }else{
                        binding.btnConfirm.visibility = View.GONE
                    }
                    binding.tvConfirmedGGO.visibility = View.GONE
                    binding.btnConfirm.setOnClickListener(null)

                    binding.cbPayment.visibility = View.GONE
                    binding.cbPayment.isEnabled = false
                    binding.cbPayment.isChecked = false
                    binding.cbPaymentDisable.visibility = View.VISIBLE
                    binding.cbPayment.buttonTintList = ContextCompat.getColorStateList(context,R.color.gray_light_dark)
                }

                // The value sent is the inverse of item.isChecked rather than b, so the stored
                // flag decides the toggle. When unchecking is not allowed, the box is forced back
                // to checked and only a warning is raised for the group.
                binding.cbPayment.setOnCheckedChangeListener { compoundButton, b ->
                    if(item.isAllowUncheck){
                        if(item.isChecked){
                            listener.checkBoxClick(positionExp,position,false)
                        }else{
                            listener.checkBoxClick(positionExp,position,true)
                        }
                    }else{
                        binding.cbPayment.isChecked = true
                        listener.warningClick(positionExp)
                    }
                }
            }

            // A tap less than 1000 ms after the last accepted tap is dropped. lastClickTime is
            // shared by every row of this adapter, so the limit applies across rows, and a footer
            // tap resets the timer without opening the detail screen.
            itemView.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return@setOnClickListener
                }
                if (paymentList.isNotEmpty() && type != 99) {
                        listener.toPaymentDetail(position,item)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * The footer sits at index paymentList.size: with 3 entries, positions 0 to 2 get 9 and
     * position 3 gets 99.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == paymentList.size){
            99
        }else{
            9
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_pay_bill_inner, parent, false),viewType
        )
    }

    /**
     * With 3 entries, position 3 binds entry 2, which the footer branch does not read.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The remark footer row has no item of its own, so it reuses the last one
        holder.bind(paymentList[minOf(position, paymentList.size - 1)], position)
    }

    override fun getItemCount(): Int {
        return if(paymentList.isNotEmpty()){
            // Blank means empty after trimming spaces and control characters. A null remark does
            // not count as blank, so it still adds a footer that fromHtml renders as empty. For
            // example, 2 entries with a remark of two spaces give 2 rows, and a remark of x gives
            // 3. No entries give 0 rows even when a remark is set.
            if(remark?.trim { it <= ' ' }?.isEmpty() == true){
                paymentList.size
            }else{
                paymentList.size.plus(1)
            }
        }else{
            0
        }
    }

    /**
     * Holds a time from elapsedRealtime, so changes to the wall clock do not affect the 1000 ms
     * window.
     */
    private var lastClickTime:Long = 0

    /**
     * The colours come from BaseTheme, and the enabled state and tint are always set together.
     */
    private fun setEnableButton(context: Context, isEnable:Boolean, view: Button){
        if(isEnable){
            view.backgroundTintList = ColorStateList.valueOf(BaseTheme.getColorPrimary(context))
            view.isEnabled = true
        }else{
            view.backgroundTintList = ColorStateList.valueOf(BaseTheme.getColorDisable(context))
            view.isEnabled = false
        }
    }

    companion object {
        /**
         * Null becomes an empty Spanned so callers can assign the result straight to a TextView.
         * FROM_HTML_MODE_LEGACY requires API level 24.
         */
        fun fromHtml(html: String?): Spanned {
            if(html == null){
                return SpannableString("")
            }
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        }
    }
}
