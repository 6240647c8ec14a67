/*
 * Renders the payment entries of one history group as cards showing the payment-by text, a success
 * label, the receipt number, the formatted net amount and, when the entry allows it, a receipt
 * button. The header adapter creates one instance per group with that group's list and shares its
 * OnPayHistoryClick callback. When there is no receipt number and the claim file status is not Y,
 * tapping a card hands the entry's invoice list to refEmpty. Otherwise the tap opens
 * PayReceiptActivity with the entry's LogPaymentID.
 */
package com.welnozo.hosplatform.activity.payment.payhistory.payhistory_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.payment.payhistory.ObjPayHistoryData;
import com.welnozo.hosplatform.activity.payment.payhistory.OnPayHistoryClick;
import com.welnozo.hosplatform.activity.payment.payhistory.payreceipt.PayReceiptActivity;
import com.welnozo.hosplatform.activity.payment.utility.PaymentUtility;

import java.util.ArrayList;

public class PayHistoryInnerAdapter extends RecyclerView.Adapter<PayHistoryInnerAdapter.ViewHolder> {
    public ArrayList<ObjPayHistoryData> listChild;
    Context context;
    OnPayHistoryClick onPayHistoryClick;

    public PayHistoryInnerAdapter(Context mContext, ArrayList<ObjPayHistoryData> list, OnPayHistoryClick onPayHistoryClick) {
        this.context = mContext;
        this.listChild = list;
        this.onPayHistoryClick = onPayHistoryClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_pay_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Collects up to two parts, the right description first and the method second, and skips
        // either one when it is empty. matches("") is a regex match that holds only for an empty
        // string, and a null field throws NullPointerException.
        ArrayList<String> method = new ArrayList<>();
        if (!listChild.get(position).getRightDesc().matches("")){
            method.add(listChild.get(position).getRightDesc());
        }
        if (!listChild.get(position).getMethod().matches("")){
            method.add(listChild.get(position).getMethod());
        }
        StringBuffer payByBuffer = new StringBuffer(2);
        // Joins the parts with a comma before the second one. For example, right description A and
        // method B give "A, B", while method B alone gives "B". The list never holds more than two
        // items, so only index 1 needs the separator.
        for (int i=0; i<method.size(); i++){
            if(i==1) {
                payByBuffer.append(", ").append(method.get(i));
                continue;
            }
            payByBuffer.append(method.get(i));
        }
        String payByText = context.getResources().getString(R.string.payment_history_inner_pay_by) + payByBuffer.toString();

        // When there are no parts, the label ends in a dash instead of nothing.
        holder.tvMethod.setText(!payByBuffer.toString().isEmpty() ? payByText :
                context.getResources().getString(R.string.payment_history_inner_pay_by) + "-");
        holder.tvStatus.setText(context.getResources().getString(R.string.payment_history_inner_pay_success));


        // An empty receipt number shows a fixed placeholder label instead of a blank.
        if (listChild.get(position).getReceiptNo().equals("")) {
            holder.tvReceiptNo.setText("หมายเลขใบเสร็จ -");
        } else {
            holder.tvReceiptNo.setText(listChild.get(position).getReceiptNo());
        }
        // The net amount arrives as text. A non-numeric value throws NumberFormatException and a
        // null value throws NullPointerException, and either one makes the bind fail.
        double amount = Double.parseDouble(listChild.get(position).getNetAmount());
        String netAmount = PaymentUtility.setDecimalFormat(amount);
        holder.tvPrice.setText(netAmount);

        // The receipt button and the click listener are set only when viewReceipt is exactly Y.
        // The null check comes first, so the comparison cannot throw.
        if (listChild.get(position).getViewReceipt() != null && listChild.get(position).getViewReceipt().matches("Y")) {
            holder.tvShowReceipt.setVisibility(View.VISIBLE);
            // An entry with no receipt number and a claim file status other than Y gets a
            // white-on-red prompt. Every other case gets the see-invoice label in dark blue. The
            // same test is repeated in the click handler, so the button's look matches what a tap
            // does.
            if (listChild.get(position).getReceiptNo().equals("") && !listChild.get(position).getClaimFileStatus().equals("Y")) {
                holder.tvShowReceipt.setText("ติดต่อการเงิน");
                holder.tvShowReceipt.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvShowReceipt.setBackground(ContextCompat.getDrawable(context, R.drawable.border_red));
            } else {
                holder.tvShowReceipt.setText(R.string.card_payment_history_see_invoice);
                holder.tvShowReceipt.setTextColor(ContextCompat.getColor(context, R.color.blue_dark));
                holder.tvShowReceipt.setBackground(ContextCompat.getDrawable(context, R.drawable.border2));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listChild.get(position).getReceiptNo().equals("") && !listChild.get(position).getClaimFileStatus().equals("Y")) {
                        onPayHistoryClick.refEmpty(listChild.get(position).getInvoiceList());
                    }else{
                        Intent intent = new Intent(context, PayReceiptActivity.class);
                        intent.putExtra("LogPaymentID",listChild.get(position).getLogPaymentID());
                        context.startActivity(intent);
                    }
                }
            });

        } else{
            holder.tvShowReceipt.setVisibility(View.GONE);
            // A recycled view may still carry the listener of a previous row
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return (listChild == null) ? 0 : listChild.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvDate;
        TextView tvMethod;
        TextView tvStatus;
        TextView tvReceiptNo;
        TextView tvPrice;
        TextView tvShowReceipt;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvMethod = itemView.findViewById(R.id.tv_method);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvReceiptNo = itemView.findViewById(R.id.tv_receipt_no);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvShowReceipt = itemView.findViewById(R.id.tv_show_receipt);
        }
    }


}
