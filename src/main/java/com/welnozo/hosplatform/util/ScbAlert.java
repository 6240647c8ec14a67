/*
 * Shows modal dialogs on a Context and routes their button taps to listeners set beforehand. Each
 * alert method first returns silently when Utility.isActivityRunning says the context is not
 * running. It then builds a dialog, applies a layout and cancelable flag through configure, shows
 * it, and attaches click handlers. Most handlers call onOkClickListener or onCancelClickListener
 * without a null check, so those listeners have to be set before the user can tap. The latest
 * two-button dialog is kept in a field so that dismiss can close it.
 */
package com.welnozo.hosplatform.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.dialog.AlertOneButtonDialog;
import com.welnozo.hosplatform.dialog.AlertOneButtonWithTitleDialog;
import com.welnozo.hosplatform.dialog.LogoutDialog;
import com.welnozo.hosplatform.dialog.TwoButtonDialog;

/**
 * Class ScbAlert
 */

public class ScbAlert {
    private Context mContext;
    private AlertOneButtonWithTitleDialog alertOneButtonWithTitleDialog;
    private AlertOneButtonDialog alertOneButtonDialog;
    /**
     * Each two-button alert replaces this field, so dismiss() reaches only the most recent one.
     */
    private TwoButtonDialog twoButtonDialog;
    /**
     * Read when a button is tapped, not when the dialog is built, so changing a listener after
     * showing affects dialogs already on screen.
     */
    private OnOkClickListener onOkClickListener;
    private OnCancelClickListener onCancelClickListener;
    /**
     * defaultTextBtnOk is read once at construction and becomes the button label of the three
     * AlertOneButtonDialog alerts.
     */
    private String defaultTextBtnOk, defaultTextBtnCancel;
    /**
     * Passed to configure only by alertTwoButtonDialogWithAction, alertLogout and
     * alertDialogWithAction; every other alert is always non-cancelable.
     */
    private boolean isCancelable = true;

    //TODO- Constructor
    //----------------------------------------------------------------------------------------------
    public ScbAlert(Context context) {
        mContext = context;
        defaultTextBtnOk = context.getResources().getString(R.string.btn_ok_th);
        defaultTextBtnCancel = context.getResources().getString(R.string.btn_cancel_th);
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

//----------------------------------------------------------------------------------------------

    //TODO- Interface
    //----------------------------------------------------------------------------------------------
    public interface OnOkClickListener {
        void onOkClick(View okView);
    }

    public interface OnCancelClickListener {
        void onCancelClick(View cancelView);
    }

//----------------------------------------------------------------------------------------------

    private void configure(Dialog dialog, int layoutId, boolean isCancelable) {
        // requestWindowFeature has to come before setContentView, or Android throws; that is why
        // it runs first here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(isCancelable);
    }

    //TODO- Dialog
    //----------------------------------------------------------------------------------------------
    public void networkErrorDialog() {
        // Shown through messageDialogWithOkListener, so onOkClickListener runs after the user
        // closes it, if one is set.
        String message = "ไม่สามารถเข้าถึง Application ได้ " +
                "กรุณาตรวจสอบการเชื่อมต่อเครือข่ายและลองอีกครั้ง";
        messageDialogWithOkListener(message);
    }

    public void messageDialogWithOkListener(String message) {
        if (!Utility.isActivityRunning(mContext)) {
            return;
        }
        alertOneButtonDialog = new AlertOneButtonDialog(mContext, message, defaultTextBtnOk);
        // Layout form a xml
        configure(alertOneButtonDialog, R.layout.dialog_alert_one_button, false);
        // Shows in screen
        alertOneButtonDialog.show();
        // The dialog is dismissed before the listener runs. This is the only alert that tolerates
        // a null onOkClickListener.
        alertOneButtonDialog.btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertOneButtonDialog.dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick(view);
                }

            }

        });
    }

    public void alertWithMessageDialog(String message) {
        if (!Utility.isActivityRunning(mContext)) {
            return;
        }
        alertOneButtonDialog = new AlertOneButtonDialog(mContext, message, defaultTextBtnOk);
        // Layout form a xml
        configure(alertOneButtonDialog, R.layout.dialog_alert_one_button, false);
        // A failure to show the window is logged instead of thrown. No click handler is attached
        // by this method.
        try {
            // Shows in screen
            alertOneButtonDialog.show();
        } catch (Exception e) {
            Log.e("ScbAlert", "Cannot show dialog", e);
        }

    }


    public void alertWithMessageDialogAndFinish(final Activity act, String message) {
        if (!Utility.isActivityRunning(mContext)) {
            return;
        }
        alertOneButtonDialog = new AlertOneButtonDialog(mContext, message, defaultTextBtnOk);
        // Layout form a xml
        configure(alertOneButtonDialog, R.layout.dialog_alert_one_button, false);
        try {
            // Shows in screen
            alertOneButtonDialog.show();
        } catch (Exception e) {
            Log.e("ScbAlert", "Cannot show dialog", e);
        }
        // The handler is attached even if show threw. Tapping close dismisses the dialog and
        // finishes act, which need not be mContext.
        alertOneButtonDialog.btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertOneButtonDialog.dismiss();
                act.finish();
            }

        });
    }

    public void alertDuplicateLoginDialog(String message, String actionOk) {
        if (!Utility.isActivityRunning(mContext)) {
            return;
        }
        // An empty cancel label plus hiding the cancel button below leaves a single OK button. Its
        // handler calls the OK listener before dismissing.
        twoButtonDialog = new TwoButtonDialog(mContext, message, "", actionOk);
        // Layout form a xml
        configure(twoButtonDialog, R.layout.dialog_two_button, false);
        // Shows in screen
        twoButtonDialog.show();
        twoButtonDialog.btnCancel.setVisibility(View.GONE);
        twoButtonDialog.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClickListener.onOkClick(v);
                twoButtonDialog.dismiss();
            }
        });
    }

    public void alertTwoButtonDialogWithPermission(String permission){
        if (!Utility.isActivityRunning(mContext)) {
            return;
        }
        // The message comes from PermissionUtils for the given permission, the labels are the
        // Cancel and OK resource strings, and both listeners are required.
        twoButtonDialog = new TwoButtonDialog(mContext, PermissionUtils.INSTANCE.getTextPermission(mContext, permission), mContext.getString(R.string.btn_cancel_th), mContext.getString(R.string.btn_ok_th));
        configure(twoButtonDialog, R.layout.dialog_two_button, false);
        twoButtonDialog.show();
        twoButtonDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClickListener.onCancelClick(view);
                twoButtonDialog.dismiss();
            }
        });
        twoButtonDialog.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOkClickListener.onOkClick(view);
                twoButtonDialog.dismiss();
            }

        });
    }


    /**
     * Behaves the same as alertDuplicateLoginDialog: one OK button that calls the OK listener and
     * then dismisses.
     */
    public void alertOKDialog(String message, String actionOk) {
        if (!Utility.isActivityRunning(mContext)) {
            return;
        }
        twoButtonDialog = new TwoButtonDialog(mContext, message, "", actionOk);
        // Layout form a xml
        configure(twoButtonDialog, R.layout.dialog_two_button, false);
        // Shows in screen
        twoButtonDialog.show();
        twoButtonDialog.btnCancel.setVisibility(View.GONE);
        twoButtonDialog.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClickListener.onOkClick(v);
                twoButtonDialog.dismiss();
            }
        });
    }

    /**
     * Uses the title layout, whose single button calls the required OK listener before dismissing.
     * The dialog is stored in its own field, which dismiss() does not touch.
     */
    public void alertOKWithTitleDialog(String title, String message, String actionOk) {
        if (!Utility.isActivityRunning(mContext)) {
            return;
        }
        alertOneButtonWithTitleDialog = new AlertOneButtonWithTitleDialog(mContext, title, message, actionOk);
        // Layout form a xml
        configure(alertOneButtonWithTitleDialog, R.layout.dialog_alert_one_button_with_title, false);
        // Shows in screen
        alertOneButtonWithTitleDialog.show();
        alertOneButtonWithTitleDialog.btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClickListener.onOkClick(v);
                alertOneButtonWithTitleDialog.dismiss();
            }
        });
    }

    /**
     * Same as alertTwoButtonDialogWithAction except that the dialog is always non-cancelable,
     * whatever setCancelable was given.
     */
    public void alertTwoButtonDialogWithActionPermission(String message, String actionOk, String actionCancel) {
        if (!Utility.isActivityRunning(mContext)) {
            return;
        }
        twoButtonDialog = new TwoButtonDialog(mContext, message, actionCancel, actionOk);
        // Layout form a xml
        configure(twoButtonDialog, R.layout.dialog_two_button, false);
        // Shows in screen
        twoButtonDialog.show();
        twoButtonDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClickListener.onCancelClick(view);
                twoButtonDialog.dismiss();
            }
        });
        twoButtonDialog.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOkClickListener.onOkClick(view);
                twoButtonDialog.dismiss();
            }

        });
    }

    /**
     * Uses the isCancelable field. When it is true, back or outside taps close the dialog without
     * running either listener.
     */
    public void alertTwoButtonDialogWithAction(String message, String actionOk, String actionCancel) {
        if (!Utility.isActivityRunning(mContext)) {
            return;
        }
        twoButtonDialog = new TwoButtonDialog(mContext, message, actionCancel, actionOk);
        // Layout form a xml
        configure(twoButtonDialog, R.layout.dialog_two_button, isCancelable);
        // Shows in screen
        twoButtonDialog.show();
        twoButtonDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClickListener.onCancelClick(view);
                twoButtonDialog.dismiss();
            }
        });
        twoButtonDialog.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOkClickListener.onOkClick(view);
                twoButtonDialog.dismiss();
            }

        });
    }

    /**
     * Only the stored two-button dialog is closed; one-button, title and logout dialogs are left
     * as they are.
     */
    public void dismiss() {
        if (twoButtonDialog != null) {
            if (twoButtonDialog.isShowing()) {
                twoButtonDialog.dismiss();
            }
        }
    }
//----------------------------------------------------------------------------------------------

    public void alertLogout(String message, String actionOk, String actionCancel) {
        if (!Utility.isActivityRunning(mContext)) {
            return;
        }
        // Held in a local variable, so dismiss() cannot reach it; only its own buttons close it.
        LogoutDialog logoutDialog = new LogoutDialog(mContext, message, actionCancel, actionOk);
        // Layout form a xml
        configure(logoutDialog, R.layout.dialog_logout, isCancelable);
        // Shows in screen
        logoutDialog.show();
        logoutDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClickListener.onCancelClick(view);
                logoutDialog.dismiss();
            }
        });
        logoutDialog.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOkClickListener.onOkClick(view);
                logoutDialog.dismiss();
            }

        });
    }

    public void alertDialogWithAction(String message, String actionOk, String actionCancel) {
        if (!Utility.isActivityRunning(mContext)) {
            return;
        }
        twoButtonDialog = new TwoButtonDialog(mContext, message, actionCancel, actionOk);
        // Layout form a xml
        configure(twoButtonDialog, R.layout.dialog_two_button, isCancelable);
        // Shows in screen
        twoButtonDialog.show();
        // An empty cancel label hides the cancel button and attaches no handler, so
        // onCancelClickListener is not needed in that case.
        if (actionCancel.equals("")) {
            twoButtonDialog.btnCancel.setVisibility(View.GONE);
        } else {
            twoButtonDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCancelClickListener.onCancelClick(view);
                    twoButtonDialog.dismiss();
                }
            });
        }
        twoButtonDialog.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOkClickListener.onOkClick(view);
                twoButtonDialog.dismiss();
            }

        });
    }

    /**
     * Affects only dialogs built after this call by the three methods that pass isCancelable to
     * configure.
     */
    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }
}
