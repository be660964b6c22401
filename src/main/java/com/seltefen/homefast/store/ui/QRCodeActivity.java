/*
 * Shows a QR code built from the server URL with the user's id appended as an id query parameter,
 * under a title taken from the intent. onCreate reads the title before initView because initView
 * puts it in the header.
 */
package com.seltefen.homefast.store.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

/**
 * 二维码界面
 */
public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;

    private Bitmap qrCodeBitmap;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is missing, which replaces the empty default.
        title = getIntent().getStringExtra("title");
        initView();
    }

    private void initView() {
        generalHeadLayout.setTitle(title);
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The content is SERVERURL followed by "?id=" and the user's mid, encoded into a 360 by
        // 360 pixel bitmap and set directly on the image view.
        qrCodeBitmap = EncodingUtils.createQRCode(Constants.SERVERURL + "?id=" + getUserMid(), 360, 360, null);
        ivQrCode.setImageBitmap(qrCodeBitmap);
    }
}
