/*
 * RecyclerView adapter that renders one card per drug item. Each card shows the name with its
 * strength suffix, issued and ordered quantities, and two date-like values, and it decides whether
 * a remark row appears and which message it shows. The list is kept by reference, so the owner
 * must call a notify method after changing it.
 */
package com.welnozo.hosplatform.activity.drug_refill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.drug_refill.response.detail.DrugDataItem;

import java.util.List;

public class DrugRefillDrugListAdapter extends RecyclerView.Adapter<DrugRefillDrugListAdapter.ViewHolder> {
    private List<DrugDataItem> dataItems;
    private Context context;

    public DrugRefillDrugListAdapter(Context context, List<DrugDataItem> dataItems) {
        this.dataItems = dataItems;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_drug_refill_drug_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DrugRefillDrugListAdapter.ViewHolder holder, final int position) {
        // Theme colors are reapplied on every bind because recycled holders may come from any
        // position.
        BaseTheme.setTextColor(holder.tvName,context);
        BaseTheme.setTextColor(holder.tvTitleRemark,context);
        BaseTheme.setTextColor(holder.tvTitleOrderQuantity,context);
        BaseTheme.setTextColor(holder.tvTitleNed,context);
        BaseTheme.setTextColor(holder.tvTitleEd,context);
        BaseTheme.setTextColor(holder.tvTitleOrderQuantityNow,context);

        // Name and strength are joined with one space, for example "Paracetamol" and "500mg" give
        // "Paracetamol 500mg".
        holder.tvName.setText(dataItems.get(position).getName()+" "+dataItems.get(position).getSt());
        holder.tvOrderQuantityNow.setText(dataItems.get(position).getIssQTY());
        holder.tvOrderQuantity.setText(dataItems.get(position).getOrdQTY());

        // A null or empty value shows "-"; the other date field below is written as received.
        if(dataItems.get(position).getNed() == null || dataItems.get(position).getNed().equals("")){
            holder.tvNed.setText("-");
        }else{
            holder.tvNed.setText(dataItems.get(position).getNed());
        }

        holder.tvEd.setText(dataItems.get(position).getEd());

        // Remark rule: a null moodcode hides the remark. For "EVN", the chilled-delivery message
        // shows only when coldStorage is non-null and non-empty. For any other moodcode, isSend
        // "0" shows the cannot-post message before coldStorage is checked; otherwise the same
        // coldStorage rule applies. For example, moodcode "X", isSend "1" and coldStorage "Y" give
        // the chilled message. Every branch sets both remark views so a recycled card never keeps
        // a stale remark.
        if(dataItems.get(position).getMoodcode() != null){
            if(dataItems.get(position).getMoodcode().equals("EVN")){
                if(dataItems.get(position).getColdStorage() != null){
                    if(!dataItems.get(position).getColdStorage().equals("")){
                        holder.tvRemark.setVisibility(View.VISIBLE);
                        holder.tvTitleRemark.setVisibility(View.VISIBLE);
                        holder.tvRemark.setText(context.getString(R.string.drug_refill_msg_send_for_chilled));
                    }else{
                        holder.tvRemark.setVisibility(View.GONE);
                        holder.tvTitleRemark.setVisibility(View.GONE);
                    }


                }else{
                    holder.tvRemark.setVisibility(View.GONE);
                    holder.tvTitleRemark.setVisibility(View.GONE);
                }

            }else{

                // isSend "0" takes precedence over cold storage, so a non-sendable chilled item
                // shows only the cannot-post message.
                if(dataItems.get(position).getIsSend().equals("0")){
                    holder.tvRemark.setVisibility(View.VISIBLE);
                    holder.tvTitleRemark.setVisibility(View.VISIBLE);
                    holder.tvRemark.setText(context.getString(R.string.drug_refill_msg_cannot_send_post));
                }else{
                    if(dataItems.get(position).getColdStorage() != null){
                        if(!dataItems.get(position).getColdStorage().equals("")){
                            holder.tvRemark.setVisibility(View.VISIBLE);
                            holder.tvTitleRemark.setVisibility(View.VISIBLE);
                            holder.tvRemark.setText(context.getString(R.string.drug_refill_msg_send_for_chilled));
                        }else{
                            holder.tvRemark.setVisibility(View.GONE);
                            holder.tvTitleRemark.setVisibility(View.GONE);
                        }
                    }else {
                        holder.tvRemark.setVisibility(View.GONE);
                        holder.tvTitleRemark.setVisibility(View.GONE);
                    }

                }



            }
        }else{
            holder.tvRemark.setVisibility(View.GONE);
            holder.tvTitleRemark.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list.
        return dataItems.size();
    }

    /**
     * Caches the view lookups once per inflated card so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvOrderQuantityNow,tvOrderQuantity,tvEd,tvName,tvNed,tvRemark,tvTitleRemark;
        TextView tvTitleOrderQuantity,tvTitleNed,tvTitleEd,tvTitleOrderQuantityNow;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderQuantityNow = itemView.findViewById(R.id.tvOrderQuantityNow);
            tvOrderQuantity= itemView.findViewById(R.id.tvOrderQuantity);
            tvEd = itemView.findViewById(R.id.tvEd);
            tvName = itemView.findViewById(R.id.tvName);
            tvNed = itemView.findViewById(R.id.tvNed);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            tvTitleRemark = itemView.findViewById(R.id.tvTitleRemark);
            tvTitleOrderQuantity = itemView.findViewById(R.id.tvTitleOrderQuantity);
            tvTitleNed = itemView.findViewById(R.id.tvTitleNed);
            tvTitleEd = itemView.findViewById(R.id.tvTitleEd);
            tvTitleOrderQuantityNow = itemView.findViewById(R.id.tvTitleOrderQuantityNow);
        }
    }
}
