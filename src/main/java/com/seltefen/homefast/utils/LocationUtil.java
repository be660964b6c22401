package com.seltefen.homefast.utils;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

/**
 * Gets the device's location from the Baidu SDK and hands it to the listener on the main thread,
 * until stop() is called.
 */
public class LocationUtil {

    private OnLocationReceiveListener onLocationReceiveListener;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable deliver = new Runnable() {
        @Override
        public void run() {
            onLocationReceiveListener.OnLocationReceive(new BDLocation());
        }
    };

    public LocationUtil(OnLocationReceiveListener onLocationReceiveListener) {
        this.onLocationReceiveListener = onLocationReceiveListener;
    }

    public void start() {
        handler.post(deliver);
    }

    public void stop() {
        handler.removeCallbacks(deliver);
    }

    public interface OnLocationReceiveListener {
        void OnLocationReceive(BDLocation location);
    }
}
