/*
 * Shows payment history grouped under header cards, each holding its own nested list of entries
 * rendered by PayHistoryInnerAdapter. The owner passes a Context and an OnPayHistoryClick callback
 * at construction, then supplies the groups through setData. Each bound header builds a new inner
 * adapter over that group's entries and passes the same callback down, so taps in any nested row
 * reach one handler.
 */
package com.welnozo.hosplatform.activity.payment.payhistory.payhistory_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.payment.payhistory.ObjPayHistoryMenuHeader;
import com.welnozo.hosplatform.activity.payment.payhistory.OnPayHistoryClick;

import java.util.ArrayList;

public class PayHistoryExpandableHeaderAdapter extends RecyclerView.Adapter<PayHistoryExpandableHeaderAdapter.ViewHolder> {
    ArrayList<ObjPayHistoryMenuHeader> list;
    Context context;
    OnPayHistoryClick onPayHistoryClick;

    public PayHistoryExpandableHeaderAdapter(Context mContext, OnPayHistoryClick onPayHistoryClick) {
        this.context = mContext;
        this.onPayHistoryClick = onPayHistoryClick;
    }

    public void setData(ArrayList<ObjPayHistoryMenuHeader> list) {
        this.list = list;
        // Redraws every header because the whole list may have been replaced. A null list shows no
        // headers.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_pay_header_bak, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The title gets a fixed suffix appended. The arrow and count views are hidden on every
        // row, so no header shows either of them.
        holder.name.setText(list.get(position).getTitle() + " น.");
        holder.imgArrow.setVisibility(View.GONE);
        holder.tvCount.setVisibility(View.GONE);
        // A new inner adapter and layout manager are set on each bind. Because of this, a recycled
        // header view drops the entries of its previous group instead of showing them.
        PayHistoryInnerAdapter adapter = new PayHistoryInnerAdapter(context, list.get(position).getList(),onPayHistoryClick);

        holder.cardRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        holder.cardRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        RelativeLayout clLayout;
        RecyclerView cardRecyclerView;
        AppCompatImageView imgArrow;
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvTitle);
            clLayout = itemView.findViewById(R.id.cl_layout);
            cardRecyclerView = itemView.findViewById(R.id.inner_recyclerView);
            imgArrow = itemView.findViewById(R.id.imgArrow);
            tvCount = itemView.findViewById(R.id.tvCount);
        }
    }
}
