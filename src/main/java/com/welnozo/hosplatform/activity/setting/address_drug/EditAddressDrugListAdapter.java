/*
 * Shows AddressPostListItem rows in a RecyclerView, with one inflated item layout per row. The
 * caller passes the list through updateData(), which redraws all rows, and registers a listener
 * that receives the tapped row's position. Each bind sets the row's top margin and its title from
 * Utils.checkAddressDrug(). It also sets a fixed label that is visible only for the default item.
 */
package com.welnozo.hosplatform.activity.setting.address_drug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.model.AddressPostListItem;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.Utils;

import java.util.List;

public class EditAddressDrugListAdapter extends RecyclerView.Adapter<EditAddressDrugListAdapter.ViewHolder> {

    /**
     * Must be set through setItemClickListener() before any row is tapped, because onClick calls
     * it directly.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts null, and getItemCount() reads its size. updateData() therefore has to run before the
     * RecyclerView lays out this adapter.
     */
    private List<AddressPostListItem> addressPostListItems;
    private Context mCtx;
    private String lang;

    public EditAddressDrugListAdapter(Context mCtx) {
        this.mCtx = mCtx;
        lang = new StoreData(mCtx).getUserLang();
    }

    public void updateData(List<AddressPostListItem> addressPostListItems) {
        this.addressPostListItems = addressPostListItems;
        // notifyDataSetChanged() rebinds every row, because nothing is compared against the
        // previous list.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void click(int position);
    }

    @Override
    public int getItemCount() {
        return addressPostListItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_address_drug_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AddressPostListItem item = addressPostListItems.get(position);

        // The row at position 0 has no top margin; other rows get the layout's own margin back.
        if (position == 0) {
            // first item has no top margin
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) holder.rlItem.getLayoutParams();
            layoutParams.topMargin = 0;

            holder.rlItem.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) holder.rlItem.getLayoutParams();
            // Restoring the saved margin is needed because holders are recycled. A holder that
            // once showed position 0 would otherwise keep its zero margin when it is reused at,
            // say, position 3.
            layoutParams.topMargin = holder.defaultTopMargin;

            holder.rlItem.setLayoutParams(layoutParams);
        }

        holder.rlItem.setVisibility(View.VISIBLE);

        holder.tvTitle.setText(Utils.checkAddressDrug(item));

        BaseTheme.setTextColor(holder.tvMain, mCtx);

        if (item.isDefault()) {
            holder.tvMain.setVisibility(View.VISIBLE);
            holder.tvMain.setText("*ที่อยู่หลัก");
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so rows with and without the
            // label keep the same height.
            holder.tvMain.setVisibility(View.INVISIBLE);
        }


        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                mOnItemClickListener.click(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        TextView tvTitle,tvMain;
        RelativeLayout rlItem;
        int defaultTopMargin;

        public ViewHolder(View v) {
            super(v);
            layout = v;

            tvTitle = v.findViewById(R.id.tvTitle);
            tvMain = v.findViewById(R.id.tvMain);
            rlItem = v.findViewById(R.id.rlItem);
            // Reads the layout file's top margin once per holder, before any bind changes it, so
            // later binds can put it back.
            defaultTopMargin = ((ViewGroup.MarginLayoutParams) rlItem.getLayoutParams()).topMargin;

        }
    }

    public void setItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
