/*
 * Works like DrugRefillHeaderAdapter and reuses its ViewHolder and createGroupList, but it takes
 * DrugCannotRefillItem groups. Each row's inner DrugRefillListAdapter gets an Activity and both
 * flags set to false.
 */
package com.welnozo.hosplatform.activity.drug_refill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.activity.drug_refill.response.DrugCannotRefillItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per refill group of the "cannot post" tab; its refills get no delivery-address card.
 */
public class DrugRefillNotReceiveHeaderAdapter extends RecyclerView.Adapter<DrugRefillHeaderAdapter.ViewHolder> {
    /**
     * The Activity is passed on to each child adapter, where the other adapter passes a Context.
     */
    private final Activity activity;
    private List<DrugCannotRefillItem> drugCannotRefillItems = new ArrayList<>();

    public DrugRefillNotReceiveHeaderAdapter(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<DrugCannotRefillItem> drugCannotRefillItems) {
        this.drugCannotRefillItems = drugCannotRefillItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DrugRefillHeaderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrugRefillHeaderAdapter.ViewHolder(DrugRefillHeaderAdapter.createGroupList(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull DrugRefillHeaderAdapter.ViewHolder holder, int position) {
        // The two false flags are the only difference from DrugRefillHeaderAdapter's binding,
        // which passes true and true.
        holder.recyclerView.setAdapter(new DrugRefillListAdapter(activity, false, false,
                drugCannotRefillItems.get(position).getDrugRefillList()));
    }

    @Override
    public int getItemCount() {
        return drugCannotRefillItems.size();
    }
}
