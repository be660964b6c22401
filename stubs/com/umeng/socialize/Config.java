package com.umeng.socialize;

import android.app.Dialog;

/**
 * Stand-in for UMeng social's Config: the dialog the app hands over for UMeng to show while it works.
 */
public class Config {
    public static Dialog dialog;
}
