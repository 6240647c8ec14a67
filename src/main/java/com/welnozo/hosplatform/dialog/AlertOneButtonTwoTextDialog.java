/*
 * Shows two messages, the second drawn in the primary color, above one button that dismisses the
 * dialog. The constructor only keeps the three strings. onCreate inflates the layout, widens the
 * window to the screen, looks up the views and copies the strings into them, so nothing can be
 * displayed before that call. Clicking the button runs onClick, which dismisses this dialog.
 */
package com.welnozo.hosplatform.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.security.ScreenSecurity;

public class AlertOneButtonTwoTextDialog extends Dialog implements View.OnClickListener {

    private TextView tvAlertMessage;
    public Button btnCloseDialog;
    private TextView tvAlertMessageGreen;

    private Context context;
    String message;

    String messageGrenn;
    String titleBtnCloseDialog;

    public AlertOneButtonTwoTextDialog(Context context, String message, String messageGrenn, String titleBtnCloseDialog) {
        super(context);
        this.context = context;


        this.message = message;
        this.messageGrenn = messageGrenn;
        this.titleBtnCloseDialog = titleBtnCloseDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSecurity.INSTANCE.applyToDialog(this);
        setContentView(R.layout.dialog_alert_one_button_two_text);

        // The window attributes are copied, set to full width and written back. The transparent
        // background leaves the layout's own shape as the only frame.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvAlertMessage = (TextView) findViewById(R.id.tvAlertMessage);
        tvAlertMessageGreen = (TextView) findViewById(R.id.tvAlertMessageGreen);
        btnCloseDialog = (Button) findViewById(R.id.btnCloseDialog);

        BaseTheme.setButtonTextColorForAlert(btnCloseDialog, context);

        tvAlertMessage.setText(message);
        tvAlertMessageGreen.setText(messageGrenn);
        // This color is read through getContext(), while the button styling above uses the stored
        // constructor context.
        tvAlertMessageGreen.setTextColor(getContext().getColor(R.color.colorPrimary));
        btnCloseDialog.setText(titleBtnCloseDialog);

        btnCloseDialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }
}
