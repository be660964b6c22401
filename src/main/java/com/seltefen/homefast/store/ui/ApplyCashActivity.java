/*
 * Collects a nickname, an account and an amount, checks that none is blank, and sends them with
 * the user's id and token through ApiService.applyCash. A tap on the submit button goes from
 * onClick to submit to applyCash. The callback hides the loading indicator and shows the server
 * message. On result code 1 it also posts true under the "REFRESH_INCOME" tag and closes the
 * screen. Views must be bound in onCreate before initView or any click runs.
 */
package com.seltefen.homefast.store.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

/**
 * 申请提现
 */
public class ApplyCashActivity extends BaseActivity {


    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cash);
        // Fills the @BindView fields. initView reads generalHeadLayout, so binding must come
        // first.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        generalHeadLayout.setTitle("提现到支付宝");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    public void onClick() {
        submit();
    }

    private void submit() {
        // Each value is trimmed before the blank check, so a field holding only spaces counts as
        // empty. Fields are checked in order, and only the first empty one is reported.
        String etNickNameValue = etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(etNickNameValue)) {
            Toast.makeText(this, "支付宝昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        String etAccountValue = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(etAccountValue)) {
            Toast.makeText(this, "输入支付宝账号", Toast.LENGTH_SHORT).show();
            return;
        }
        String etMoneyValue = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(etMoneyValue)) {
            Toast.makeText(this, "输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        applyCash(etNickNameValue, etAccountValue, etMoneyValue);
    }

    public void applyCash(String payUserName, String account, String money) {
        showLoading();

        // ApiService.applyCash takes money, then account, then payUserName, which is the reverse
        // of this method's own parameter order.
        ApiService.applyCash(getUserMid(), getUserToken(), money, account,
                payUserName, new OKHttpManager.ResultCallback<BaseResult>() {
                    @Override
                    public void onResponse(BaseResult response) {
                        dismissLoading();
                        Toast.makeText(ApplyCashActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        // Any other code keeps the screen open with the form still filled in. The
                        // server message has already been shown above.
                        if (response.getCode() == 1) {
                            EventBus.getDefault().post(true, "REFRESH_INCOME");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // The indicator from showLoading must be dismissed here too, or it stays
                        // up after a failed request.
                        dismissLoading();
                        Toast.makeText(ApplyCashActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                }, this);
    }
}
