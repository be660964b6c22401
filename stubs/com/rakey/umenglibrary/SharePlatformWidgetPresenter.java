package com.rakey.umenglibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the UMeng helper module's (com.rakey.umenglibrary) share panel: one button per
 * platform (QQ, 微信) that reports the platform to the listener.
 */
public class SharePlatformWidgetPresenter {
    private final LinearLayout view;
    private onPlatformClickListener listener;

    /** parent: where the panel goes; unused, the caller adds getView() itself. */
    public SharePlatformWidgetPresenter(Activity activity, ViewGroup parent) {
        view = new LinearLayout(activity);
        addButton(activity, "QQ", SHARE_MEDIA.QQ);
        addButton(activity, "微信", SHARE_MEDIA.WEIXIN);
    }

    private void addButton(Activity activity, String label, final SHARE_MEDIA platform) {
        Button button = new Button(activity);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlatformClick(platform);
            }
        });
        view.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public View getView() {
        return view;
    }

    public void swapData(onPlatformClickListener listener) {
        this.listener = listener;
    }

    public interface onPlatformClickListener {
        void onPlatformClick(SHARE_MEDIA platform);
    }
}
