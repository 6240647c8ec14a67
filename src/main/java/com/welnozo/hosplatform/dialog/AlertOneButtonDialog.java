/*
 * Shows one message with a single button whose click closes the dialog. The constructor only
 * stores the texts. Views are found and filled in onCreate, which runs when the dialog is first
 * created or shown, so the public view fields are null before then.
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

public class AlertOneButtonDialog extends Dialog implements View.OnClickListener {

    public TextView tvAlertMessage;
    public Button btnCloseDialog;

    private Context context;
    String message;
    String titleBtnCloseDialog;

    public AlertOneButtonDialog(Context context, String message, String titleBtnCloseDialog) {
        super(context);
        this.context = context;


        this.message = message;
        this.titleBtnCloseDialog = titleBtnCloseDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSecurity.INSTANCE.applyToDialog(this);
        setContentView(R.layout.dialog_alert_one_button);

        // The edited attributes take effect only once they are written back through setAttributes.
        // Clearing the window background leaves the layout's own background as the only visible
        // frame.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvAlertMessage = (TextView) findViewById(R.id.tvAlertMessage);
        btnCloseDialog = (Button) findViewById(R.id.btnCloseDialog);

        // Styling uses the context given to the constructor rather than getContext(), which Dialog
        // wraps in a theme wrapper.
        BaseTheme.setButtonTextColorForAlert(btnCloseDialog, context);

        tvAlertMessage.setText(message);
        btnCloseDialog.setText(titleBtnCloseDialog);

        btnCloseDialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }
}
