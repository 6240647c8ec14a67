/*
 * Shows an HTML-formatted message above cancel and OK buttons, both styled through BaseTheme. The
 * constructor keeps the strings. onCreate sets the layout, stretches the window to full width with
 * a transparent background, then finds and fills the views, so the public fields are null until
 * the dialog is created.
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

public class TwoButtonDialog extends Dialog implements View.OnClickListener {

    public TextView tvMessage;
    public Button btnCancel, btnOk;

    private Context context;
    String message, textCancel, textOk;

    public TwoButtonDialog(Context context, String message, String textCancel, String textOk) {
        super(context);
        this.context = context;


        this.message = message;
        this.textCancel = textCancel;
        this.textOk = textOk;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSecurity.INSTANCE.applyToDialog(this);
        setContentView(R.layout.dialog_two_button);

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvMessage = (TextView) findViewById(R.id.tvMessage);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnOk = (Button) findViewById(R.id.btnOk);

        // The message is parsed as HTML, so it must be non-null, tags in it are rendered, and a
        // literal < or & needs escaping.
        tvMessage.setText(Html.fromHtml(message));
        btnCancel.setText(textCancel);
        btnOk.setText(textOk);

        BaseTheme.setButtonTextColorForAlert(btnCancel, context);
        BaseTheme.setButtonTextColorForAlert(btnOk, context);

        // onClick dismisses the dialog for whatever view it is attached to, and here only cancel
        // is attached.
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }
}
