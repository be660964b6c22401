/*
 * Login screen: the user enters a phone number and password. Submit checks both and sends a login
 * request that includes the device IMEI. The register and forgot-password links push new fragments
 * through the host activity, which must be a StackManagerFragment because of the cast. On a result
 * code of 1, the returned data is saved through UserUtils, and the stored user's role picks the
 * next screen. Role "2" goes to the store homepage, and any other role goes to the main activity
 * with a "firstTab" event. The login activity then finishes.
 */
package com.seltefen.homefast.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.cat.utils.DeviceUtils;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.RegisterResult;
import com.seltefen.homefast.ui.BaseFragment;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.ui.base.StackManagerFragment;
import com.seltefen.homefast.utils.Starter;
import com.seltefen.homefast.utils.UserUtils;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LoginFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LoginFragment extends BaseFragment {

    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * Filled by valid and read by onClick immediately after valid returns true.
     */
    private String phoneName, pwd;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LoginFragment.
     */
    public static LoginFragment newInstance(String param1, String param2) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present only when the fragment was built through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Views are bound before initView, which uses generalHeadLayout.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        generalHeadLayout.setTitle("登录");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


    }

    @OnClick({R.id.btnSubmit, R.id.tvRegister, R.id.tvForgetPwd})
    public void onClick(View view) {
        // Declared once and assigned in both link branches.
        StackManagerFragment manager;
        switch (view.getId()) {
            case R.id.btnSubmit://提交
                if (valid()) {
                    // The device IMEI from DeviceUtils goes as the third login argument, alongside
                    // the checked phone number and password.
                    login(phoneName, pwd, DeviceUtils.getDeviceIMEI(getActivity()));
                }
                break;
            case R.id.tvRegister:
                // The cast throws ClassCastException if the host activity is not a
                // StackManagerFragment.
                manager = (StackManagerFragment) getActivity();
                // Both links build their fragment with two empty strings, so that fragment's
                // onCreate reads empty parameters.
                manager.showFragment(RegisterFragment.newInstance("", ""), true);
                break;
            case R.id.tvForgetPwd:
                manager = (StackManagerFragment) getActivity();
                manager.showFragment(ForgetPwdFragment.newInstance("", ""), true);
                break;
        }
    }

    /**
     * Only emptiness is checked here, first the phone number and then the password; the number's
     * format is not checked.
     */
    private boolean valid() {
        boolean result = false;
        phoneName = etName.getText().toString();
        if (TextUtils.isEmpty(phoneName)) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            pwd = etPwd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * 登录
     *
     * @param phoneNum
     */
    private void login(String phoneNum, String pwd, String deviceInfo) {
        showLoading();
        ApiService.login(phoneNum, pwd, deviceInfo, new OKHttpManager.ResultCallback<RegisterResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(RegisterResult response) {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                dismissLoading();
                if (1 == response.getCode()) {
                    // The user is saved before the role is read, because the role checks below
                    // read back the stored user rather than the response.
                    UserUtils.updateUser(getActivity(), response.getData());
                    // Roles "1" and any unmatched value take identical paths; only "2" leads
                    // elsewhere.
                    if ("1".equals(UserUtils.getUser(getActivity()).getRole())) {
                        Starter.getInstance().startMainActivity(getActivity());
                        // The event is posted with the tag "firstTab" after the main activity is
                        // started, so subscribers to that tag receive true.
                        EventBus.getDefault().post(true, "firstTab");//跳转首页
                    } else if ("2".equals(UserUtils.getUser(getActivity()).getRole())) {
                        // For role "2" the event is posted before the store activity is started,
                        // the reverse of the other branches.
                        EventBus.getDefault().post(true, "STORE_LOGIN");
                        Starter.startStoreHomepageActivity(getActivity());
                    } else {
                        Starter.getInstance().startMainActivity(getActivity());
                        EventBus.getDefault().post(true, "firstTab");//跳转首页
                    }
                    // Every successful role branch finishes the login activity; errors and non-1
                    // codes leave it open.
                    getActivity().finish();
                }
            }
        }, getActivity());
    }
}
