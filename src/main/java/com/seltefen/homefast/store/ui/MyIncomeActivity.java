/*
 * Shows the user's income total, passed in through the intent extra "income", with two rows that
 * open the income-record list and the QR code screen. onCreate binds the views, applies a default
 * total and fills the header and amount text. Clicks reach onClick through the binder, which
 * switches on the view id.
 */
package com.seltefen.homefast.store.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.Starter;

/**
 * 我的收入 界面
 */
public class MyIncomeActivity extends BaseActivity {

    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.tvGetMoney)
    TextView tvGetMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rlCash)
    RelativeLayout rlCash;
    @BindView(R.id.rlApplyRecord)
    RelativeLayout rlApplyRecord;

    private String income;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        // The unbinder is kept so that onDestroy can release the views and their click listeners.
        unbinder = ButterKnife.bind(this);
        income = getIntent().getStringExtra("income");
        // A missing or empty extra shows "0.00" instead of a blank amount. Any other string is
        // displayed exactly as given, with no number formatting.
        income = TextUtils.isEmpty(income) ? "0.00" : income;
        initView();
    }

    private void initView() {
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        generalHeadLayout.setTitle("我的收款");
        tvGetMoney.setText(income);
    }

    @OnClick({R.id.rlCash, R.id.rlApplyRecord})
    public void onClick(View view) {
        // Only the two ids bound by @OnClick reach this method; any other id matches no case and
        // nothing happens.
        switch (view.getId()) {
            case R.id.rlCash:// 收益明细跳转
                Starter.startIncomeRecordActivity(MyIncomeActivity.this);
                break;
            case R.id.rlApplyRecord:// 收款码跳转
                Starter.startQrCodeActivity(MyIncomeActivity.this, "收款码");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
