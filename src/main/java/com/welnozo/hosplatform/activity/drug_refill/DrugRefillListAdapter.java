/*
 * RecyclerView adapter for drug-refill cards. Each card shows the refill number, doctor, clinic,
 * refill date, dispensing unit and a server-colored status. Tapping the card opens
 * DrugRefillDetailActivity. An address card appears only when refills can be received and the
 * item's status allows it, and tapping it opens ConfirmAddressDrugActivity with the first stored
 * address or null. receiveAble is fixed at construction and applies to every row.
 */
package com.welnozo.hosplatform.activity.drug_refill;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.appointment.ConfirmAddressDrugActivity;
import com.welnozo.hosplatform.activity.drug_refill.response.AddressItem;
import com.welnozo.hosplatform.activity.drug_refill.response.DrugRefillListItem;
import com.welnozo.hosplatform.util.ConvertDateManager;

import java.util.List;

public class DrugRefillListAdapter extends RecyclerView.Adapter<DrugRefillListAdapter.ViewHolder> {
    private List<DrugRefillListItem> drugRefillListItems;
    private Context context;
    /**
     * Stored boxed but always assigned from primitive booleans, so neither is ever null.
     */
    private Boolean enableAddress,receiveAble ;

    public DrugRefillListAdapter(Context context,boolean enableAddress,boolean receiveAble,List<DrugRefillListItem> drugRefillListItems) {
        this.drugRefillListItems = drugRefillListItems;
        this.context = context;
        this.enableAddress = enableAddress;
        this.receiveAble = receiveAble;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_drug_refill_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DrugRefillListAdapter.ViewHolder holder, final int position) {


        // The refill number is prefixed with a localized label and a space.
        holder.tvDrugRefillNo.setText(context.getString(R.string.drug_refill_no)+" "+drugRefillListItems.get(position).getDispID());
        holder.tvDoctorName.setText(String.valueOf(drugRefillListItems.get(position).getDrName()));
        holder.tvClinic.setText(String.valueOf(drugRefillListItems.get(position).getClinic()));

        // Without a refill date only the label shows; otherwise the date is reformatted by
        // ConvertDateManager and appended after a space.
        if(drugRefillListItems.get(position).getRefillDate() == null || drugRefillListItems.get(position).getRefillDate().equals("")){
            holder.tvAppointmentDate.setText(context.getString(R.string.drug_refill_appointment_date2));
        }else{
            String refillDate = ConvertDateManager.with(context).convertDateAdmission(drugRefillListItems.get(position).getRefillDate());
            holder.tvAppointmentDate.setText(context.getString(R.string.drug_refill_appointment_date2)+" "+refillDate);
        }

        holder.tvDrugRoom.setText(String.valueOf(drugRefillListItems.get(position).getRxPerformUnitDetail()));
        holder.linMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.valueOf turns a null refill date into the text "null" before it reaches
                // the detail screen; the final false is passed as given.
                DrugRefillDetailActivity.openView(context,String.valueOf(drugRefillListItems.get(position).getDispID())
                        ,String.valueOf(drugRefillListItems.get(position).getRefillDate()),receiveAble,false);
            }
        });

        // Status text and color are each applied when the server value is non-empty; otherwise the
        // text is cleared and the layout's color is restored.
        if(drugRefillListItems.get(position).getRxStatusDesc() != null && !drugRefillListItems.get(position).getRxStatusDesc().equals("")){
            holder.tvStatus.setText(String.valueOf(drugRefillListItems.get(position).getRxStatusDesc()));
        }else {
            holder.tvStatus.setText("");
        }

        if(drugRefillListItems.get(position).getRxStatusDescColorHex() != null && !drugRefillListItems.get(position).getRxStatusDescColorHex().equals("") ){
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for anything else.
            holder.tvStatus.setTextColor(Color.parseColor(drugRefillListItems.get(position).getRxStatusDescColorHex()));

        }else {
            // Restores the layout's original colors so a recycled card does not keep a previous
            // item's status color.
            holder.tvStatus.setTextColor(holder.defaultStatusColors);
        }

        // The address card is visible only when receiveAble is true and rxStatus is non-null and
        // neither "" nor "undo". For example, receiveAble true with status "ready" shows it, while
        // status "undo" or receiveAble false hides it.
        if(receiveAble){
            if(drugRefillListItems.get(position).getRxStatus() != null){
                switch (drugRefillListItems.get(position).getRxStatus()){

                    case "":
                    case "undo":
                        holder.cvAddressDrug.setVisibility(View.GONE);
                        break;
                    default:
                        holder.cvAddressDrug.setVisibility(View.VISIBLE);
                        break;
                }
            }else {
                holder.cvAddressDrug.setVisibility(View.GONE);
            }
        }else {
            holder.cvAddressDrug.setVisibility(View.GONE);
        }

        holder.cvAddressDrug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the first address is passed on; an empty list sends null so the next screen
                // starts without a preselected address.
                if(drugRefillListItems.get(position).getAddress().size() >= 1){
                    ConfirmAddressDrugActivity.openDrugRefillView(context, drugRefillListItems.get(position).getAddress().get(0)
                            ,drugRefillListItems.get(position).getMedicalAddressItem(),drugRefillListItems.get(position).getCurrentInsuranceName());
                }else {
                    ConfirmAddressDrugActivity.openDrugRefillView(context, null
                            ,drugRefillListItems.get(position).getMedicalAddressItem(),drugRefillListItems.get(position).getCurrentInsuranceName());
                }

            }
        });



    }

    /**
     * Shows the button only when at least one address exists and enableAddress is set; with an
     * empty list it stays hidden whatever the flag.
     */
    private void checkBtnAddress(List<AddressItem> addressItems, View frBtn){
        if(addressItems.size() >=1 && enableAddress){
            frBtn.setVisibility(View.VISIBLE);
        }else {
            frBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return drugRefillListItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvDrugRoom,tvStatus,tvClinic,tvAppointmentDate,tvDrugRefillNo,tvDoctorName;
        LinearLayout linMain;
        CardView cvAddressDrug;
        ColorStateList defaultStatusColors;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDrugRoom = itemView.findViewById(R.id.tvDrugRoom);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            // Captured right after lookup, before any bind changes the color, so it holds the
            // layout's own color state list for later restores.
            defaultStatusColors = tvStatus.getTextColors();
            tvClinic = itemView.findViewById(R.id.tvClinic);
            tvAppointmentDate= itemView.findViewById(R.id.tvAppointmentDate);
            tvDrugRefillNo = itemView.findViewById(R.id.tvDrugRefillNo);
            tvDoctorName = itemView.findViewById(R.id.tvDoctorName);
            linMain = itemView.findViewById(R.id.linMain);
            cvAddressDrug = itemView.findViewById(R.id.cvAddressDrug);
        }
    }
}
