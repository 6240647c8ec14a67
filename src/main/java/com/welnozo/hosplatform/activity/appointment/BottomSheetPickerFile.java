/*
 * Shows a bottom sheet with image, file, camera and cancel choices. show(code) stores a code, and
 * each of the first three choices forwards that code to the registered listener. The sheet closes
 * itself only on cancel. setClickListener must be called before a choice is tapped, because the
 * handlers call the listener without a null check.
 */
package com.welnozo.hosplatform.activity.appointment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.security.ScreenSecurity;

public class BottomSheetPickerFile extends BottomSheetDialog {


    /**
     * Each callback receives the code given to the latest show(code) call.
     */
    public interface ClickSheetListener {
        void pickerImage(String code);

        void pickerFile(String code);

        void camera(String code);

    }


    /**
     * Builds the views right away, so the sheet is ready before show is called.
     */
    public BottomSheetPickerFile(@NonNull Context context) {
        super(context);
        setView();
    }

    private ClickSheetListener clickSheetListener;
    private String code;

    private void setView() {
        ScreenSecurity.INSTANCE.applyToDialog(BottomSheetPickerFile.this);
        this.setContentView(R.layout.buttom_sheet_pick_file);
        // Clears the background of the Material bottom-sheet container, so the container draws
        // nothing of its own behind the layout.
        findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.transparent);
        final CardView cvImage = findViewById(R.id.cvImage);
        final CardView cvFile = findViewById(R.id.cvFile);
        final CardView cvCancel = findViewById(R.id.cvCancel);
        final CardView cvCamera = findViewById(R.id.cvCamera);

        final TextView tvImage = findViewById(R.id.tvImage);
        final TextView tvFile = findViewById(R.id.tvFile);
        final TextView tvCamera = findViewById(R.id.tvCamera);
        final AppCompatTextView tvCancel = findViewById(R.id.tvCancel);

        BaseTheme.setTextColor(tvImage, getContext());
        BaseTheme.setTextColor(tvFile, getContext());
        BaseTheme.setTextColor(tvCancel, getContext());
        BaseTheme.setTextColor(tvCamera, getContext());

        // Cancel is the only choice that dismisses the sheet here.
        cvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetPickerFile.this.dismiss();
            }
        });
        cvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSheetListener.pickerImage(code);
            }
        });
        cvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSheetListener.pickerFile(code);
            }
        });
        cvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSheetListener.camera(code);
            }
        });

    }

    /**
     * Sets the code before showing, so callbacks from this showing carry it. Calling plain show()
     * instead keeps whatever code was stored before, or null if none was.
     */
    public void show(String code) {
        this.code = code;
        show();
    }

    /**
     * The handlers read this field on each tap, so a replaced listener takes effect at once.
     */
    public void setClickListener(ClickSheetListener clickSheetListener) {
        this.clickSheetListener = clickSheetListener;
    }
}
