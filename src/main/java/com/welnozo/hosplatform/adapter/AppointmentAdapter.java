/*
 * Shows a list of calendar appointment rows inflated through data binding. The count is fixed at
 * ten and binding sets no data, so every row shows the layout as it was inflated. Each holder
 * keeps its binding for access to the row's views.
 */
package com.welnozo.hosplatform.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.ItemAppointmentCalendarBinding;

public class AppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public AppointmentAdapter() {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemAppointmentCalendarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_appointment_calendar, parent, false);
        return new ItemHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Reports ten rows whatever data exists.
        return 10;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        private ItemAppointmentCalendarBinding binding;

        /**
         * The binding's root view becomes the holder's item view.
         */
        public ItemHolder(ItemAppointmentCalendarBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

}
