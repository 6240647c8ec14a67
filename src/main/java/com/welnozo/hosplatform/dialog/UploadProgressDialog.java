/*
 * Shows an upload's progress as a bar for the current file and a counter of files out of a total.
 * onCreate sets the counter to 1/total, setPointer advances it, and updateProgress moves the bar.
 * The public update methods all use views found in onCreate, so they need the dialog created
 * first.
 */
package com.welnozo.hosplatform.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welnozo.hosplatform.R;

public class UploadProgressDialog extends Dialog {

    public TextView tvTitle, tvTotalProgress;
    public ProgressBar progressBar;

    private Context context;
    private String total;
    private String fileType;
    /**
     * Counts setPointer calls, starting at 0, so the first call shows 1/total, matching the text
     * from onCreate. With a total of "3", the display reads 1/3 after onCreate, 1/3 after the
     * first call and 2/3 after the second.
     */
    private int countPointer = 0;

    public UploadProgressDialog(Context context, String total, String fileType) {
        super(context);
        this.context = context;

        this.total = total;
        this.fileType = fileType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_progress);

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTotalProgress = (TextView) findViewById(R.id.tvTotalProgress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        tvTotalProgress.setText("1/" + total);
    }

    public void updateProgress(String progress) {
        // The string must parse as a decimal int, or parseInt throws NumberFormatException.
        // ProgressBar keeps the value within its range.
        progressBar.setProgress(Integer.parseInt(progress));
    }

    public void setPointer(String fileType) {
        this.fileType = fileType;
        countPointer++;

        tvTotalProgress.setText(countPointer + "/" + total);
    }

    public void setTitle(String text) {
        tvTitle.setText(String.valueOf(text));
    }
}
