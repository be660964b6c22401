package com.seltefen.homefast.ui.activity.other;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

/**
 * Shows the web page at the "url" extra under a title bar titled with the "title" extra (help,
 * user agreement, the lucky-wheel page).
 */
public class AgreementWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_web);
        GeneralHeadLayout generalHeadLayout = findViewById(R.id.generalHeadLayout);
        generalHeadLayout.setTitle(getIntent().getStringExtra("title"));
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webView);
        // Links open inside this view; the lucky-wheel page needs scripts.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
