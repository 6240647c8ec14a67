/*
 * Shows a contact's phone entries in a RecyclerView, one row per entry, with the type and the
 * number in two text views. The adapter keeps the caller's list by reference, so changes to that
 * list show only after the caller notifies the adapter.
 */
package com.welnozo.hosplatform.activity.setting.profileContact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;

import java.util.List;

public class PhoneNumberAdapter extends RecyclerView.Adapter<PhoneNumberAdapter.ViewHolder> {

    private List<ContactPhoneNumberModel> contactPhoneNumberModelList;
    private Context mContext;

    /**
     * The list must not be null, since getItemCount calls size on it as soon as the adapter is
     * attached.
     */
    public PhoneNumberAdapter(List<ContactPhoneNumberModel> items, Context ctx) {
        contactPhoneNumberModelList = items;
        mContext = ctx;
    }

    @Override
    public int getItemCount() {
        return contactPhoneNumberModelList.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemlistphone, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The position comes from RecyclerView and is always below getItemCount, so the lookup
        // stays in range.
        final ContactPhoneNumberModel objects = contactPhoneNumberModelList.get(position);

        // A null type or number clears the text view, so a recycled row does not keep
        // the previous entry's text.
        if (objects.getPhone_type() != null) {
            holder.txtphonetype.setText(objects.getPhone_type());
        } else {
            holder.txtphonetype.setText("");
        }

        if (objects.getPhone_number() != null) {
            holder.txtphonenumber.setText(objects.getPhone_number());
        } else {
            holder.txtphonenumber.setText("");
        }



    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtphonetype;
        TextView txtphonenumber;

        public View layout;

        /**
         * Looks up both text views once per inflated row, so binding only has to set their text.
         */
        public ViewHolder(View v) {
            super(v);
            txtphonetype = (TextView) v.findViewById(R.id.txt_phone_type);
            txtphonenumber = (TextView) v.findViewById(R.id.txt_phone_number);

        }
    }
}
