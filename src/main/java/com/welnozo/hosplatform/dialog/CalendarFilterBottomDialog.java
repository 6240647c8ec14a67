/*
 * Offers select-all, OPD, IPD and cancel choices in a bottom sheet and forwards the choice to one
 * optional listener. The constructor calls create(), which inflates the binding, installs it and
 * wires all four text views to onClick, which dispatches on the view id. Only cancel dismisses the
 * sheet itself, and it does so before notifying. The other choices leave the sheet open unless the
 * listener dismisses the instance it is given.
 */
package com.welnozo.hosplatform.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.LayoutCalendarFilterBottomDialogBinding;

public class CalendarFilterBottomDialog extends BottomSheetDialog implements View.OnClickListener {

    private LayoutCalendarFilterBottomDialogBinding binding;
    private OnSelectMenuListener listener;

    public CalendarFilterBottomDialog(Context context) {
        super(context);
        create();
    }

    @Override
    public void create() {
        LayoutInflater i = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(i, R.layout.layout_calendar_filter_bottom_dialog, null, false);
        setContentView(binding.getRoot());
        // This must follow setContentView, which is where BottomSheetDialog adds the
        // design_bottom_sheet container. Clearing its background exposes the layout's own.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        initializeUI();
        initializeListener();
    }

    private void initializeUI() {

    }

    private void initializeListener() {
        binding.tvSelectAll.setOnClickListener(this);
        binding.tvOpd.setOnClickListener(this);
        binding.tvIpd.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    /**
     * The listener is read at click time, so it may be set after construction. When it is null,
     * choices are ignored but cancel still dismisses.
     */
    public void setOnSelectMenuListener(OnSelectMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Data binding maps these ids to the camelCase fields wired above, so tv_select_all
        // becomes tvSelectAll. Any other id falls through without effect.
        switch (view.getId()) {
            case R.id.tv_cancel:
                onCancelClicked(view);
                break;

            case R.id.tv_ipd:
                onIPDClicked(view);
                break;

            case R.id.tv_opd:
                onOPDClicked(view);
                break;

            case R.id.tv_select_all:
                onSelectAllClicked(view);
                break;
        }
    }

    private void onSelectAllClicked(View view) {
        if (listener != null) listener.onSelectAll(this);
    }

    private void onOPDClicked(View view) {
        if (listener != null) listener.onOPD(this);
    }

    private void onIPDClicked(View view) {
        if (listener != null) listener.onIPD(this);
    }

    private void onCancelClicked(View view) {
        this.dismiss();
        if (listener != null) listener.onCancel(this);
    }

    public interface OnSelectMenuListener {
        void onSelectAll(CalendarFilterBottomDialog dialog);

        void onOPD(CalendarFilterBottomDialog dialog);

        void onIPD(CalendarFilterBottomDialog dialog);

        void onCancel(CalendarFilterBottomDialog dialog);
    }
}
