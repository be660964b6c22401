package com.seltefen.cat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.seltefen.cat.R;

/**
 * Process-wide singleton that wraps one Dialog at a time. Each show builds a fresh Dialog for the
 * given context.
 */
public class LoadingDialog implements DialogInterface.OnCancelListener {

    public static Dialog dialog;

    private LoadingDialog() {

    }

    private static LoadingDialog instance = new LoadingDialog();

    private Context context;

    public static LoadingDialog getInstance() {
        return instance;
    }


    public void show(final Context context) {
        this.context = context;
        // Closes a dialog that is still visible, so a second show does not leave two spinners on
        // screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new Dialog(context, R.style.seltefenDialogTheme);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(this);

        if (!dialog.isShowing()) {
            dialog.show();
        }


    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses and drops the dialog if it was shown for this context, so that a destroyed
     * activity is not kept. The next show builds a new one.
     */
    public void release(Context context) {
        if (this.context == context) {
            dismiss();
            dialog = null;
            this.context = null;
        }
    }

    /**
     * Has no effect before the first show, because dialog is still null. It changes only
     * touch-outside cancelling, not the back key.
     */
    public void cancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
