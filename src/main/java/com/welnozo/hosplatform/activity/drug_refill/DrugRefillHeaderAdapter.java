/*
 * Lists refill groups as rows, and each row is itself a vertical RecyclerView built in code, not
 * inflated from a layout. Binding a row gives its inner list a new DrugRefillListAdapter over that
 * group's drugRefillList, with both flags true. updateData swaps in a new list of groups and
 * rebinds every row. createGroupList and ViewHolder are package-visible because
 * DrugRefillNotReceiveHeaderAdapter reuses them.
 */
package com.welnozo.hosplatform.activity.drug_refill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.activity.drug_refill.response.DrugRefillItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per refill group of the "by post" tab; each row lists the group's refills, which can be
 * sent by post.
 */
public class DrugRefillHeaderAdapter extends RecyclerView.Adapter<DrugRefillHeaderAdapter.ViewHolder> {
    /**
     * This context is handed to every child adapter, while row views are built with the parent's
     * context.
     */
    private final Context context;
    /**
     * The list starts empty, so the adapter shows no rows until updateData is called.
     */
    private List<DrugRefillItem> drugRefillItems = new ArrayList<>();

    public DrugRefillHeaderAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<DrugRefillItem> drugRefillItems) {
        this.drugRefillItems = drugRefillItems;
        // A full refresh rebinds every row, and each rebind creates a new child adapter.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so viewType is ignored.
        return new ViewHolder(createGroupList(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new child adapter is set on each bind, so a recycled row drops the adapter of the
        // group it showed before. A null group list is passed on as it is.
        holder.recyclerView.setAdapter(new DrugRefillListAdapter(context, true, true,
                drugRefillItems.get(position).getDrugRefillList()));
    }

    @Override
    public int getItemCount() {
        return drugRefillItems.size();
    }

    /**
     * Width is MATCH_PARENT and height is WRAP_CONTENT, so the inner list grows to fit all its
     * items. Nested scrolling is off, so only the outer list scrolls.
     */
    static RecyclerView createGroupList(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    /**
     * The row view is the inner list itself, so the field only keeps a typed reference to
     * itemView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView recyclerView;

        ViewHolder(@NonNull RecyclerView itemView) {
            super(itemView);
            recyclerView = itemView;
        }
    }
}
