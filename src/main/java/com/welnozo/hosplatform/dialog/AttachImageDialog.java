/*
 * Offers camera, gallery and cancel choices in a bottom sheet and reports the choice to one
 * optional listener. All content is built by create(), which the constructor calls, so the binding
 * is ready as soon as the object exists. Each of the three text views routes its click to onClick,
 * which picks a handler by view id. Camera and gallery only notify the listener and leave the
 * sheet open, while cancel dismisses it first and then notifies.
 */
package com.welnozo.hosplatform.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.DialogImageTargetBinding;
import com.welnozo.hosplatform.security.ScreenSecurity;

public class AttachImageDialog extends BottomSheetDialog implements View.OnClickListener {

    private DialogImageTargetBinding binding;
    private OnSelectMenuListener listener;

    public void setOnSelectMenuListener(OnSelectMenuListener listener) {
        this.listener = listener;
    }

    public AttachImageDialog(Context context) {
        super(context);
        create();
    }

    /**
     * Overrides Dialog.create() without calling super. Each call inflates a fresh binding and
     * registers the click handlers again.
     */
    @Override
    public void create() {
        ScreenSecurity.INSTANCE.applyToDialog(this);
        LayoutInflater i = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(i, R.layout.dialog_image_target, null, false);
        setContentView(binding.getRoot());
        // BottomSheetDialog adds the design_bottom_sheet container in setContentView, so this
        // lookup must follow it. Making the container transparent lets the layout's own background
        // show.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);


        initializeUI();
        initializeListener();
        setTheme();
    }

    private void initializeUI() {

    }

    private void initializeListener() {
        binding.tvGallery.setOnClickListener(this);
        binding.tvCamera.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    private void setTheme(){
        BaseTheme.setTextColor(binding.tvCamera,getContext());
        BaseTheme.setTextColor(binding.tvGallery,getContext());
        BaseTheme.setTextColor(binding.tvCancel,getContext());
    }

    /**
     * Ids not matched below are ignored. The listener is read at click time, so it may be set
     * after construction, and with none set only cancel has an effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                onCameraClicked(view);
                break;

            case R.id.tv_cancel:
                onCancelClicked(view);
                break;

            case R.id.tv_gallery:
                onGalleryClicked(view);
                break;
        }
    }

    private void onGalleryClicked(View view) {
        if (listener != null) listener.onGallery(this);
    }

    private void onCameraClicked(View view) {
        if (listener != null) listener.onCamera(this);
    }

    private void onCancelClicked(View view) {
        this.dismiss();
        if (listener != null) listener.onCancel(this);
    }



    public interface OnSelectMenuListener {
        void onGallery(AttachImageDialog dialog);

        void onCamera(AttachImageDialog dialog);

        void onCancel(AttachImageDialog dialog);
    }
}
