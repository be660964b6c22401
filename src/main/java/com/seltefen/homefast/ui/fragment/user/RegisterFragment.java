/*
 * Registration screen that collects a phone number, SMS code and password, requests an SMS code
 * and submits the registration through ApiService. onCreateView binds the views and builds a
 * 60-second countdown timer. The send-code button starts that timer and the request, and while it
 * counts down the button is disabled and shows the seconds left. The submit button first runs
 * valid(), which copies the inputs into the phoneNum, pwd and smsCode fields that register then
 * receives; on a success code it stores the returned user, opens the main activity and finishes
 * the host activity. Both network calls show a loading indicator and dismiss it on error or
 * response.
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
import com.seltefen.cat.utils.DeviceUtils;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.RegisterResult;
import com.seltefen.homefast.ui.BaseFragment;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.Starter;
import com.seltefen.homefast.utils.UserUtils;

import okhttp3.Request;

public class RegisterFragment extends BaseFragment {

    /**
     * Argument keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etSMSCode)
    EditText etSMSCode;

    @BindView(R.id.etPwd)
    EditText etPwd;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.btnSendSMS)
    Button btnSendSMS;

    /**
     * Created in initView, so onClick relies on onCreateView having run before it calls
     * timer.start.
     */
    private CountDownTimer timer;
    private boolean timeIsDown = false; //是否没有倒计时（发验证码）

    /**
     * Filled from the input fields by validPhoneNum and valid; onClick passes them to register
     * right after valid returns true.
     */
    private String phoneNum  = ""; //手机号码
    private String pwd = ""; //密码
    private String smsCode = ""; //验证码

    public static RegisterFragment newInstance(String param1, String param2) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_regist, container, false);
        // Binding must come before initView, which uses generalHeadLayout and btnSendSMS.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        generalHeadLayout.setTitle("注册");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // 60000 ms in total with a tick every 1000 ms; onTick shows whole seconds left, e.g. 42700
        // ms remaining displays as 42.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //正在倒计时,不可以发验证码
                timeIsDown = false;
                // All four flags are turned off so the button can be neither pressed nor focused
                // during the countdown; onFinish turns each one back on.
                btnSendSMS.setEnabled(false);
                btnSendSMS.setClickable(false);
                btnSendSMS.setFocusable(false);
                btnSendSMS.setFocusableInTouchMode(false);
                btnSendSMS.setText(Html.fromHtml("<font color=\"#04c08f\">"
                        + millisUntilFinished / 1000 + "s</font><font color=\"#5f5f5f\">后重发</font>", null, null));
            }

            @Override
            public void onFinish() {
                //倒计时结束,可以发送验证码
                timeIsDown = true;
                btnSendSMS.setEnabled(true);
                btnSendSMS.setClickable(true);
                btnSendSMS.setFocusable(true);
                btnSendSMS.setFocusableInTouchMode(true);
                btnSendSMS.setText("重新获取");
            }
        };

    }

    private boolean validPhoneNum() {
        phoneNum = etName.getText().toString();
        // Only the format check runs here; a failing number shows a toast, and onClick then starts
        // neither the timer nor the request.
        boolean flag = CheckUtils.isMobileNO(phoneNum);
        if (!flag)
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        return flag;
    }

    @OnClick({R.id.btnSendSMS, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (valid()) {
                    // The device IMEI from DeviceUtils is sent as the device info argument.
                    register(phoneNum, pwd, smsCode, DeviceUtils.getDeviceIMEI(getActivity()));
                }
                break;
            case R.id.btnSendSMS:
                if (validPhoneNum()) {
                    // The countdown starts before the request is sent and runs whatever the
                    // request's result.
                    timer.start(); // 开始计时

                    /*******
                     * 发送验证码
                     ********/
                    sendSMSCode(phoneNum);
                }
                break;
        }
    }

    /**
     * Checks run in the order phone, password, code and stop at the first failure with its own
     * toast. For example, a valid phone with an empty password shows the password toast, leaves
     * smsCode as it was and returns false. True is returned only when all three pass.
     */
    private boolean valid() {
        boolean flag = false;
        phoneNum = etName.getText().toString();
        // An empty string fails isEmpty before isMobileNO is called.
        if (TextUtils.isEmpty(phoneNum) || !CheckUtils.isMobileNO(phoneNum)) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            pwd = etPwd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(getActivity(), "请设置密码", Toast.LENGTH_SHORT).show();
            } else {
                smsCode = etSMSCode.getText().toString();
                if (TextUtils.isEmpty(smsCode))
                    Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                else {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /***
     * 发送验证码
     *
     * @param phoneNum
     */
    private void sendSMSCode(String phoneNum) {
        // Loading is shown here and dismissed in both callbacks, so one of them must run for the
        // indicator to go away.
        showLoading();
        ApiService.sendSMSCode(phoneNum, "1", new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
            }

            @Override
            public void onResponse(BaseResult response) {
                // The server message is shown for any response code.
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                dismissLoading();
                if (1 == response.getCode()) {
                }

            }
        }, getActivity());

    }

    /***
     * 注册
     *
     * @phone 手机号
     * @pwd 密码
     * @verify 验证码
     * @deviceInfo 设备信息
     */
    private void register(String phoneNum, String pwd, String verify, String deviceInfo) {
        showLoading();
        ApiService.register(phoneNum, pwd, phoneNum, verify, deviceInfo, "1", new OKHttpManager.ResultCallback<RegisterResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
            }

            @Override
            public void onResponse(RegisterResult response) {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                dismissLoading();
                // Code 1 is treated as success; any other code leaves the user on this screen with
                // only the toast.
                if (1 == response.getCode()) {
                    //success
                    UserUtils.updateUser(getActivity(), response.getData());
                    Starter.getInstance().startMainActivity(getActivity());
                    // Finishing the host activity closes the registration screen, so going back
                    // from the main activity does not return here.
                    getActivity().finish();
                }
            }
        }, getActivity());
    }
}
