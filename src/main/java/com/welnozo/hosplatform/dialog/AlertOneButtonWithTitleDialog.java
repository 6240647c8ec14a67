/*
 * Shows a title, an HTML-formatted message and one closing button. The constructor keeps only the
 * strings. onCreate sets up the window at full screen width with a transparent background and then
 * fills the views. The button's click calls onClick, which dismisses the dialog.
 */
package com.welnozo.hosplatform.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.security.ScreenSecurity;

public class AlertOneButtonWithTitleDialog extends Dialog implements View.OnClickListener {

    public TextView tvAlertTitle;
    public TextView tvAlertMessage;
    public Button btnCloseDialog;

    private Context context;
    String title;
    String message;
    String titleBtnCloseDialog;

    public AlertOneButtonWithTitleDialog(Context context, String title, String message, String titleBtnCloseDialog) {
        super(context);
        this.context = context;


        this.title = title;
        this.message = message;
        this.titleBtnCloseDialog = titleBtnCloseDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSecurity.INSTANCE.applyToDialog(this);
        setContentView(R.layout.dialog_alert_one_button_with_title);

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The views exist only after setContentView, so these lookups must stay below it.
        tvAlertMessage = (TextView) findViewById(R.id.tvAlertMessage);
        tvAlertTitle = (TextView) findViewById(R.id.tvAlertTitle);
        btnCloseDialog = (Button) findViewById(R.id.btnCloseDialog);

        BaseTheme.setButtonTextColorForAlert(btnCloseDialog, context);

        // Literal "\n" sequences in the message become HTML line breaks
        tvAlertMessage.setText(Html.fromHtml(message.replace("\\n", "<br>")));
        // The message must be non-null because replace is called on it, and tags in it such as <b>
        // are rendered. The title, by contrast, is set as plain text, so any tags in it show
        // literally.
        tvAlertTitle.setText(title);
        btnCloseDialog.setText(titleBtnCloseDialog);

        btnCloseDialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }
}
