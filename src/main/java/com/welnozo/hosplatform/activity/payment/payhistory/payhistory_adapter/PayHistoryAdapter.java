/*
 * Shows a list of payment history entries as cards, each giving the method, a fixed paid-status
 * label and the receipt number, and opens the receipt screen when a card is tapped. The list and
 * the Context used to start that screen are supplied together through setDataListAndType. Until
 * that call the adapter reports zero items, so binding never runs against a null list.
 */
package com.welnozo.hosplatform.activity.payment.payhistory.payhistory_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.payment.payhistory.ObjPayHistoryData;
import com.welnozo.hosplatform.activity.payment.payhistory.payreceipt.PayReceiptActivity;

import java.util.ArrayList;

public class PayHistoryAdapter extends RecyclerView.Adapter<PayHistoryAdapter.viewHolder>{
    private ArrayList<ObjPayHistoryData> list;
    private Context context;

    /**
     * Keeps the caller's list and context by reference and requests no redraw here. The context is
     * used later by each row's click listener to start the receipt screen.
     */
    public void setDataListAndType(ArrayList<ObjPayHistoryData> list, Context context){
        this.list = list;
        this.context = context;

    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_pay_history_item, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, final int position) {
        holder.tvMethod.setText(list.get(position).getMethod());
        holder.tvStatus.setText("ยอดที่ชำระแล้ว");
        holder.tvReceiptNo.setText(list.get(position).getReceiptNo());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receipt screen is started with no extras, so it receives nothing that
                // identifies the tapped entry.
                Intent intent = new Intent(context, PayReceiptActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (list ==null) ? 0 : list.size();
    }

    /**
     * Caches the card's text views once per inflated view. tvDate and tvPrice are looked up but
     * are not filled by this adapter.
     */
    static class viewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvMethod;
        TextView tvStatus;
        TextView tvReceiptNo;
        TextView tvPrice;

        public viewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvMethod = itemView.findViewById(R.id.tv_method);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvReceiptNo = itemView.findViewById(R.id.tv_receipt_no);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
