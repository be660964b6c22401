/*
 * Gives activities chainable calls to show, dismiss and set cancelling on the one shared loading
 * dialog, and frees that dialog when the activity is destroyed.
 */
package com.seltefen.cat;

import android.support.v7.app.AppCompatActivity;

import com.seltefen.cat.dialog.LoadingDialog;

public class SeltefenActivity extends AppCompatActivity {

    private LoadingDialog dialog;

    private LoadingDialog getDialog() {
        if (dialog == null) {
            dialog = LoadingDialog.getInstance();
        }
        return dialog;
    }

    public SeltefenActivity showLoading() {
        getDialog().show(this);
        return this;
    }

    public void dismissLoading() {
        getDialog().dismiss();
    }


    public SeltefenActivity cancelable(boolean cancelable) {
        getDialog().cancelable(cancelable);
        return this;
    }


    @Override
    protected void onDestroy() {
        // Release acts only if this activity made the latest show, so a dialog shown for another
        // screen is left alone.
        getDialog().release(this);
        super.onDestroy();
    }
}
