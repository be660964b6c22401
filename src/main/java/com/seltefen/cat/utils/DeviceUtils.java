package com.seltefen.cat.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    /**
     * The IMEI, or "" where the device gives none (no phone, no permission, Android 10+).
     * Asks for no permission.
     */
    public static String getDeviceIMEI(Context context) {
        String id = null;
        try {
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            // SecurityException without READ_PHONE_STATE
        }
        return id == null ? "" : id;
    }
}
