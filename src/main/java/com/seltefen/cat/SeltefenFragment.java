/*
 * Gives fragments the same chainable calls on the shared loading dialog, which is shown on the
 * host activity.
 */
package com.seltefen.cat;

import android.support.v4.app.Fragment;

import com.seltefen.cat.dialog.LoadingDialog;

public class SeltefenFragment extends Fragment {

    private LoadingDialog dialog;

    private LoadingDialog getDialog() {
        if (dialog == null) {
            dialog = LoadingDialog.getInstance();
        }
        return dialog;
    }

    public SeltefenFragment showLoading() {
        // The fragment must be attached here, since the dialog is built on the host activity's
        // context.
        getDialog().show(getActivity());
        return this;
    }

    public void dismissLoading() {
        getDialog().dismiss();
    }


    public SeltefenFragment cancelable(boolean cancelable) {
        getDialog().cancelable(cancelable);
        return this;
    }
}
