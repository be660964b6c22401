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

    public static Dialog _dialog;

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
        if (_dialog != null && _dialog.isShowing()) {
            _dialog.dismiss();
        }

        _dialog = new Dialog(context, R.style.seltefenDialogTheme);
        _dialog.setContentView(R.layout.loading_dialog);
        _dialog.setCanceledOnTouchOutside(false);
        _dialog.setOnCancelListener(this);

        if (!_dialog.isShowing()) {
            _dialog.show();
        }


    }

    public void dismiss() {
        if (_dialog != null && _dialog.isShowing()) {
            _dialog.dismiss();
        }
    }

    /**
     * Dismisses and drops the dialog if it was shown for this context, so that a destroyed
     * activity is not kept. The next show builds a new one.
     */
    public void release(Context context) {
        if (this.context == context) {
            dismiss();
            _dialog = null;
            this.context = null;
        }
    }

    /**
     * Has no effect before the first show, because _dialog is still null. It changes only
     * touch-outside cancelling, not the back key.
     */
    public void cancelable(boolean cancelable) {
        if (_dialog != null) {
            _dialog.setCanceledOnTouchOutside(cancelable);
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
