/*
 * Forget-password screen: the user enters a phone number, asks for an SMS code, then submits the
 * number, a new password and the code. onCreateView inflates the layout and binds the views, then
 * initView sets the header and builds a 60-second countdown that locks the send-code button.
 * onClick dispatches on the view id. The send branch checks the phone number, starts the countdown
 * and requests a code. The submit branch checks all three inputs into fields and calls findPwd.
 * Both requests show a loading indicator until their callback runs and toast the server's message;
 * a result code of 1 from findPwd closes the activity.
 */
package com.seltefen.homefast.ui.fragment.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.cat.utils.CheckUtils;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.ui.BaseFragment;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import okhttp3.Request;

/**
 * 忘记密码
 */
public class ForgetPwdFragment extends BaseFragment {


    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.btnSendSMS)
    Button btnSendSMS;
    @BindView(R.id.etSMSCode)
    EditText etSMSCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * Written by validPhoneNum and valid, then read by onClick right after those checks return
     * true.
     */
    private String phoneNum, pwd, smsCode;
    /**
     * Built in initView, so it is null until onCreateView has run.
     */
    private CountDownTimer timer;
    /**
     * False while the countdown is ticking and true once it has finished.
     */
    private boolean timeIsDown = false;

    /**
     * Stores the two strings in the argument bundle so onCreate can read them back, including
     * after the fragment is recreated.
     */
    public static ForgetPwdFragment newInstance(String param1, String param2) {
        ForgetPwdFragment fragment = new ForgetPwdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ForgetPwdFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forget_pwd, container, false);
        // Binding must come before initView, which dereferences generalHeadLayout and btnSendSMS.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        generalHeadLayout.setTitle("忘记密码");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow hands control to the host activity's back handling.
                        getActivity().onBackPressed();
                    }
                });
        // The timer runs 60000 ms in total and ticks about every 1000 ms with the time left; for
        // example, 42500 ms left shows "42s" because of integer division.
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onFinish() {
                // Re-enables the button and sets its retry text, so the send branch of onClick can
                // be reached again.
                timeIsDown = true;
                btnSendSMS.setEnabled(true);
                btnSendSMS.setClickable(true);
                btnSendSMS.setFocusable(true);
                btnSendSMS.setFocusableInTouchMode(true);
                btnSendSMS.setText("重新获取");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Every tick keeps the button disabled, so no second code request can be made
                // during the countdown.
                timeIsDown = false;
                btnSendSMS.setEnabled(false);
                btnSendSMS.setClickable(false);
                btnSendSMS.setFocusable(false);
                btnSendSMS.setFocusableInTouchMode(false);
                // Html.fromHtml with a null image getter and tag handler renders two coloured
                // spans: the seconds left and the resend suffix.
                btnSendSMS.setText(Html.fromHtml("<font color=\"#04c08f\">" + millisUntilFinished / 1000 + "s</font><font color=\"#5f5f5f\">后重发</font>", null, null));
            }
        };

    }


    @OnClick({R.id.btnSendSMS, R.id.btnSubmit})
    public void onClick(View view) {
        // Both bound buttons share this handler through the view binder's listeners.
        switch (view.getId()) {
            case R.id.btnSubmit://提交
                // valid fills phoneNum, pwd and smsCode, so findPwd receives the values that were
                // just checked.
                if (valid()) {
                    findPwd(phoneNum, pwd, smsCode);
                }
                break;
            case R.id.btnSendSMS://发送验证码
                if (validPhoneNum()) {
                    // The countdown starts as soon as the number passes the check, independent of
                    // how the request turns out.
                    timer.start();
                    sendSMSCode(phoneNum);
                }
                break;
        }
    }

    /**
     * 手机号验证
     *
     * @return
     */
    private boolean validPhoneNum() {
        boolean flag = false;
        // The raw text is kept untrimmed; CheckUtils.isMobileNO alone decides whether the number
        // is acceptable.
        phoneNum = etName.getText().toString();
        flag = CheckUtils.isMobileNO(phoneNum);
        if (!flag) {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    private boolean valid() {
        boolean result = false;
        phoneNum = etName.getText().toString();
        // Checks run in the order phone, password, code. The first failure shows a toast and
        // stops, so later fields are not re-read. For example, with an empty password, pwd becomes
        // "" and smsCode keeps its old value.
        if (TextUtils.isEmpty(phoneNum) || !CheckUtils.isMobileNO(phoneNum)) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            pwd = etPwd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(getActivity(), "请设置密码", Toast.LENGTH_SHORT).show();
            } else {
                smsCode = etSMSCode.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 发送验证码
     *
     * @param phoneNum
     */
    private void sendSMSCode(String phoneNum) {
        showLoading();
        // The activity is passed in along with the callback; onError covers transport failures,
        // while onResponse receives the parsed BaseResult.
        ApiService.sendSMSCode(phoneNum, "1", new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The loading indicator is dismissed in both callbacks, so the one shown by
                // showLoading is always cleared.
                dismissLoading();
                Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResult response) {
                // The server's message is shown whatever the code; the code-1 check only decides
                // any further step.
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                dismissLoading();
                if (1 == response.getCode()) {

                }
            }
        }, getActivity());
    }

    private void findPwd(String phoneNum, String pwd, String smsCode) {
        // Uses the same loading, callback and toast pattern as sendSMSCode.
        showLoading();
        ApiService.findPwd(phoneNum, pwd, smsCode, new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResult response) {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                dismissLoading();
                if (1 == response.getCode()) {
                    // Only code 1 ends the screen by finishing the whole host activity; any other
                    // code leaves the form open for another try.
                    getActivity().finish();
                }
            }
        }, getActivity());
    }
}
