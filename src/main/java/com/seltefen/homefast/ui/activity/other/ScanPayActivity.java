/*
 * Lets the user pay an entered amount to a payee passed in the intent, by Alipay or WeChat Pay. A
 * tap on either icon records the method in isAliPay and validates input through checkData.
 * createOrderNum then asks the server for an order number. On success it starts Alipay directly,
 * or first fetches a WeChat payment payload through getPrepayId. The loading indicator shown when
 * the order request starts is dismissed by whichever callback ends the flow. WeChat results also
 * arrive as a "WECHAT_PAY_RESULT" broadcast, handled by PayResultReceiver, which is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.seltefen.homefast.ui.activity.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rakey.pay.OnPayListener;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.CreateOrderResult;
import com.seltefen.homefast.bean.QRCodeUserResult;
import com.seltefen.homefast.m.impl.ThirdPayImpl;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.GlideUtils;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

public class ScanPayActivity extends BaseActivity {

    @BindView(R.id.generalHeadLayout) GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.ivUserHead) ImageView ivUserHead;
    @BindView(R.id.tvUserName) TextView tvUserName;
    @BindView(R.id.etMoney) EditText etMoney;
    @BindView(R.id.ivAliPay) ImageView ivAliPay;
    @BindView(R.id.ivWeChatPay) ImageView ivWeChatPay;

    private ThirdPayImpl thirdPay;
    private QRCodeUserResult.QRUserEntity user;
    /**
     * Amount as typed, reloaded by checkData on every tap and read again when the order response
     * arrives.
     */
    private String money = "";
    private PayResultReceiver payResultReceiver;
    /**
     * Set on each icon tap and read in the order response to choose the payment path.
     */
    private boolean isAliPay = true;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_pay);
        ButterKnife.bind(this);
        thirdPay = new ThirdPayImpl(this);
        // Registered for the whole life of the activity; onDestroy unregisters it when the field
        // is set.
        registWeChatPayListener();
        // Parcelable payee; checkData rejects a tap while it is null.
        user = getIntent().getParcelableExtra("user");
        initView();
    }

    private void initView() {
        generalHeadLayout.setTitle("支付");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        GlideUtils.getInstance().loadHeader(this, ivUserHead, user.getHeader_img());
        tvUserName.setText(user.getUsername());
    }

    private void registWeChatPayListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WECHAT_PAY_RESULT");
        payResultReceiver = new PayResultReceiver();
        // From API 33 a receiver can be marked not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }
    }

    //创建订单号
    public void createOrderNum(String toUserId) {
        showLoading();
        // toUserId is the payee's mid, and money is the text most recently accepted by checkData.
        ApiService.qrCreateOrder(getUserMid(), getUserToken(), toUserId, money, new OKHttpManager.ResultCallback<CreateOrderResult>() {
            @Override public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(ScanPayActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override public void onResponse(CreateOrderResult result) {
                // Only code 1 proceeds to payment; any other code shows the server's message and
                // stops.
                if (1 == result.getCode()) {
                    if (isAliPay) {
                        // result.getData() is passed as the order number, and the callback address
                        // is built by appending a path to SERVERURL.
                        thirdPay.aliPay("一点到家", "一点到家", money, result.getData(), Constants.SERVERURL + "/Pay/code_alipay_callback", new OnPayListener() {
                            @Override
                            public void paySuccess() {
                                // Only a successful Alipay payment posts the SHOPCART_REFRESH
                                // event; a failed one just closes the screen.
                                EventBus.getDefault().post(true, "SHOPCART_REFRESH");
                                dismissLoading();
                                finish();
                            }

                            @Override
                            public void payFailed() {
                                dismissLoading();
                                finish();
                            }
                        });
                    }else {
                        // The price is sent as a whole number of hundredths: "12.34" becomes
                        // 12.34f times 100, about 1234.0, which Math.round turns into 1234 and
                        // then "1234".
                        getPrepayId("一点到家商品", result.getData(), Math.round(Float.valueOf(money) * 100) + "", "一点到家" + result.getData());
                    }

                } else {
                    dismissLoading();
                    Toast.makeText(ScanPayActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }

    public void getPrepayId(String name, String orderNum, String price, String body) {
        // The string response is handed unparsed to weChatPay.
        ApiService.getPrepayId(name, orderNum, price, body, new OKHttpManager.ResultCallback<String>() {
            @Override public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(ScanPayActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override public void onResponse(String response) {
                // Both outcomes dismiss loading and close the screen.
                thirdPay.weChatPay(response, new OnPayListener() {
                    @Override
                    public void paySuccess() {
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void payFailed() {
                        dismissLoading();
                        finish();
                    }
                });
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    @OnClick({R.id.ivAliPay, R.id.ivWeChatPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAliPay:
                isAliPay = true;
                // checkData also copies the field text into money, so it must run before
                // createOrderNum.
                if (checkData()) {
                    createOrderNum(user.getMid());
                }
                break;
            case R.id.ivWeChatPay:
                isAliPay = false;
                if (checkData()) {
                    createOrderNum(user.getMid());
                }
                break;
        }
    }

    private boolean checkData() {
        // Returns true only when the amount text is non-empty and a payee exists; each rejection
        // shows its own toast.
        boolean isTrue = false;
        money = etMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(this, "请输入有效金额", Toast.LENGTH_SHORT).show();
        } else if (user == null) {
            Toast.makeText(this, "收款人无效", Toast.LENGTH_SHORT).show();
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    private class PayResultReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent data) {
            // Loading is dismissed for both outcomes. Only success posts the refresh event and
            // closes the screen; on failure the screen stays open and the broadcast's message is
            // appended to the toast.
            dismissLoading();
            boolean isSuccess = data.getBooleanExtra("isSuccess", false);
            String message = data.getStringExtra("message");
            if (isSuccess) {
                EventBus.getDefault().post(true, "SHOPCART_REFRESH");
                Toast.makeText(context, "支付成功!", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(context, "支付失败," + message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
