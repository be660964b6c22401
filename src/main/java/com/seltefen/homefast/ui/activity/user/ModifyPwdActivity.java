/*
 * Collects the old password and the new one twice, checks them when the submit button is clicked
 * and sends a password change request for the current user. ButterKnife.bind in onCreate fills the
 * view fields, and then initView registers the activity itself as the button's click listener, and
 * onClick routes to submit. The request carries the user's mid, phone number and token. Its
 * callback hides the loading indicator, shows a message and closes the screen on a success code.
 */
package com.seltefen.homefast.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.m.MUser;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import okhttp3.Request;

/**
 * Change-password screen. The button with id btnLogOut submits the form; it does not log out.
 */
public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.etOld)
    EditText etOld;
    @BindView(R.id.etNew)
    EditText etNew;
    @BindView(R.id.etNewConfirm)
    EditText etNewConfirm;
    @BindView(R.id.btnLogOut)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // Must run before initView, because btnSubmit stays null until binding.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogOut:
                submit();
                break;
        }
    }

    private void submit() {
        // Inputs are trimmed, so whitespace-only entries count as empty, and leading or trailing
        // spaces never become part of the password that is sent.
        String oldPwd = etOld.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
            return;
        }

        String newPwd = etNew.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }

        String newPwdConfirm = etNewConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(newPwdConfirm)) {
            Toast.makeText(this, "请确认密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The check compares the trimmed values and is case-sensitive, so "abc " and "abc" match
        // but "Abc" and "abc" do not.
        if (!newPwd.equals(newPwdConfirm)) {
            Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // Loading is shown only after every check passes, and both callbacks dismiss it.
        showLoading();
        ApiService.modifyPwd(getUserMid(), MUser.getCurrentUser().getTelphone(), getUserToken(), oldPwd, newPwd, new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(ModifyPwdActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResult response) {
                dismissLoading();
                Toast.makeText(ModifyPwdActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                // Only code 1 closes the screen. Any other code shows the server's message and
                // leaves the filled form open for another try.
                if (1 == response.getCode()) {
                    finish();
                }
            }
        }, this);
    }
}
