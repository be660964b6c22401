/*
 * Runs checkout for goods passed in the starting Intent: the user picks an address, a receive
 * time, a coupon and one of two payment methods, then an order is created and its id handed to the
 * chosen payment path. onCreate reads the total and goods list, registers with EventBus and for
 * the WECHAT_PAY_RESULT broadcast, binds the views and starts two requests. One fills the default
 * address, adds freight to total and proposes a time; the other shows the coupon count. Address
 * and coupon choices arrive as ADDRESS_CHOOSE and COUPON_CHOOSE events.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rakey.pay.IThirdPay;
import com.rakey.pay.OnPayListener;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.cat.utils.DateTimeUtils;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.AccountInfoResult;
import com.seltefen.homefast.bean.AddressEntity;
import com.seltefen.homefast.bean.CouponEntity;
import com.seltefen.homefast.bean.CreateOrderResult;
import com.seltefen.homefast.bean.DefaultAddressResult;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.m.IOrder;
import com.seltefen.homefast.m.ModelResultCallBack;
import com.seltefen.homefast.m.impl.OrderImpl;
import com.seltefen.homefast.m.impl.ThirdPayImpl;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.activity.user.CouponActivity;
import com.seltefen.homefast.ui.adapter.PayOrderGoodsItemAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.ui.widget.RListView;
import com.seltefen.homefast.utils.PickerUtils;
import com.seltefen.homefast.utils.Starter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PayActivity extends BaseActivity {

    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.cbAliPayType)
    CheckBox cbAliPayType;
    @BindView(R.id.cbWeChatPayType)
    CheckBox cbWeChatPayType;
    @BindView(R.id.orderGoodsListView)
    RListView orderGoodsListView;
    @BindView(R.id.tvReceiveTime)
    TextView tvReceiveTime;
    @BindView(R.id.rlReceiveTime)
    RelativeLayout rlReceiveTime;
    @BindView(R.id.tvTransferFee)
    TextView tvTransferFee;
    @BindView(R.id.tvCouponValue)
    TextView tvCouponValue;
    @BindView(R.id.rlCoupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.llPay)
    LinearLayout llPay;


    private List dataList = new ArrayList();
    private BaseAdapter adapter;
    private ArrayList<GoodsEntity> choosedGoodsList;
    /**
     * Amount as a decimal string. It starts as the Intent extra, gains the freight once the
     * default address arrives, and is the base a chosen coupon is subtracted from.
     */
    private String total = "";
    private IOrder orderModel;
    /**
     * Freight for this order as a decimal string, sent with the order; getDefaultAddress sets it
     * from the server's threshold and freight amount.
     */
    private String deliverpay = "0";
    private IThirdPay thirdPay;
    /**
     * Where the order ships; set by the default-address response or an ADDRESS_CHOOSE event, and
     * checkData refuses to submit while it is null.
     */
    private AddressEntity choosenAddressEntity;
    /**
     * Null until a coupon event arrives; createOrderNum replaces null with an empty CouponEntity
     * so its getters can be read.
     */
    private CouponEntity choosenCouponEntity;
    /**
     * Receive time built up across the date picker callback and then the time picker callback.
     */
    private String dateStr = "";
    /**
     * Server default address, kept for its receipt window, which bounds the hour picker and
     * checkTime.
     */
    private DefaultAddressResult.DefaultAddress defaultAddress;
    private BroadcastReceiver payResultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        EventBus.getDefault().register(this);
        orderModel = new OrderImpl();
        // Extras are read before initView because the adapter and the total label are filled from
        // them.
        total = getIntent().getStringExtra("data");
        choosedGoodsList = getIntent().getParcelableArrayListExtra("goodsList");
        thirdPay = new ThirdPayImpl(this);
        registWeChatPayListener();
        // Binding has to come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        // Both requests are asynchronous; their responses can arrive in either order and update
        // different labels.
        getDefaultAddress();
        getAccountInfo();
    }

    private void initView() {
        generalHeadLayout.setTitle("确认支付");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new PayOrderGoodsItemAdapter(this, choosedGoodsList);
        orderGoodsListView.setAdapter(adapter);
        tvTotalMoney.setText(total);
        // Default payment method; onCheckedChanged then keeps the other box unchecked.
        cbAliPayType.setChecked(true);
        etRemark.clearFocus();
        tvAddress.requestFocus();
    }

    public void getAccountInfo() {
        ApiService.meGetModuleCount(getUserMid(), getUserToken(), new OKHttpManager.ResultCallback<AccountInfoResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(AccountInfoResult response) {
                dismissLoading();
                // Only code 1 shows the server's coupon count; any other code shows zero, and
                // onError leaves the label as it was.
                if(response.getCode()==1){
                    tvCouponValue.setText("使用优惠券 " + response.getData().getCou_count() + "张可用");
                }
                else{
                    tvCouponValue.setText("使用优惠券  0张可用");
                }
            }
        }, this);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" text in the device's default time zone and returns null when
     * parsing fails. For example, a date followed by an empty receipt time yields null, which
     * checkTime treats as an open bound.
     */
    private Calendar getTodayTime(String time) {
        Calendar date = null;
        try {
            SimpleDateFormat beijing = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date endDate = beijing.parse(time);
            date = Calendar.getInstance();
            date.setTime(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private void registWeChatPayListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WECHAT_PAY_RESULT");
        payResultReceiver = new PayResultReceiver();
        // Context.RECEIVER_NOT_EXPORTED, available from API 33, limits delivery to broadcasts from
        // this app; older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }
    }

    @OnClick({R.id.btnSubmit, R.id.cbAliPayType, R.id.cbWeChatPayType, R.id.rlReceiveTime
            , R.id.rlCoupon, R.id.rlAddress})
    public void onClick(View view) {
        // Both checkboxes are listed in the annotation but have no case here; their state is
        // handled in onCheckedChanged.
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (checkData()) {
                    createOrderNum();
                }
                break;
            case R.id.rlAddress:
                Starter.startAddressActivity(this, 1);
                break;
            case R.id.rlReceiveTime:
                // The receipt hours come from defaultAddress, so taps before that response arrives
                // do nothing.
                if (defaultAddress != null) {
                    // Reset so the two picker callbacks rebuild the string from scratch.
                    dateStr = "";
                    final Calendar calendar = Calendar.getInstance();
                    // The date picker offers years from the current year through the next one.
                    PickerUtils.showDatePicker(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1, new PickerUtils.OnDateChoosedListener() {

                        @Override
                        public void choosed(final String year, final String month, final String day) {
                            dateStr = year + "-" + month + "-" + day;
                            final Calendar tempCalendar = Calendar.getInstance();
                            tempCalendar.set(Calendar.YEAR, Integer.valueOf(year));
                            tempCalendar.set(Calendar.MONTH, Integer.valueOf(month));
                            tempCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(day));
                            // The hour range comes from the hour part of each receipt time, e.g.
                            // "09:00" to "21:30" gives 9 to 21; an empty begin or end falls back
                            // to 0 or 23. The chosen day's millis are also passed to the picker.
                            PickerUtils.showTimePicker(PayActivity.this, new PickerUtils.OnTimeChoosedListener() {
                                        @Override
                                        public void choosed(String hour, String minute) {
                                            // Only a time inside the receipt window and within two
                                            // days keeps the text; otherwise the label is set to
                                            // empty.
                                            dateStr = dateStr + " " + hour + ":" + minute;
                                            if (!checkTime(year + "-" + month + "-" + day, hour, minute)) {
                                                dateStr = "";
                                            }
                                            tvReceiveTime.setText(dateStr);
                                        }
                                    }, Integer.valueOf(TextUtils.isEmpty(defaultAddress.getReceipt_begin()) ? "0" : defaultAddress.getReceipt_begin().split(":")[0])
                                    , Integer.valueOf(TextUtils.isEmpty(defaultAddress.getReceipt_end()) ? "23" : defaultAddress.getReceipt_end().split(":")[0]), tempCalendar.getTimeInMillis()
                            );
                        }
                    });
                }
                break;
            // getTrueMoney throws NumberFormatException on a non-numeric price or quantity; it is
            // caught here, so the coupon screen simply does not open.
            case R.id.rlCoupon:
                try {
                    startChooseCoupon(getTrueMoney());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Returns false without a toast when defaultAddress is null. The window bounds are built from
     * the receipt times on the chosen date, and a bound that fails to parse is treated as open.
     * The two-day limit is 1000*60*60*24*2 = 172,800,000 ms, which fits in an int, measured from
     * the current time.
     */
    private boolean checkTime(String date, String hour, String minute) {
        boolean result = false;
        if (null != defaultAddress) {
            Calendar choosedCalendar = getTodayTime(date + " " + hour + ":" + minute);
            Calendar beginCalendar = getTodayTime(date + " " + defaultAddress.getReceipt_begin());
            Calendar endCalendar = getTodayTime(date + " " + defaultAddress.getReceipt_end());
            //验证预约时间是否在营业范围
            if ((null == beginCalendar || choosedCalendar.getTimeInMillis() >= beginCalendar.getTimeInMillis()) && (null == endCalendar || choosedCalendar.getTimeInMillis() <= endCalendar.getTimeInMillis())) {
                //验证预约时间是否在此时起两天之内
                if (choosedCalendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis() > (1000 * 60 * 60 * 24 * 2)) {
                    Toast.makeText(PayActivity.this, "下单时间范围为当前时间往后两天内!", Toast.LENGTH_SHORT).show();
                } else {
                    result = true;
                }
            } else {
                Toast.makeText(PayActivity.this, "营业时间:  " + defaultAddress.getReceipt_begin() + "  ~  " + defaultAddress.getReceipt_end(), Toast.LENGTH_SHORT).show();
            }
        }
        return result;
    }

    /**
     * Passes the coupon-eligible amount as the float extra "price", with "data" set to 1.
     */
    private void startChooseCoupon(float trueMoney) {
        Intent intent = new Intent(this, CouponActivity.class);
        intent.putExtra("data", 1);
        intent.putExtra("price", trueMoney);
        startActivity(intent);
    }

    /**
     * Requires an address and a non-empty receive time, then reruns checkTime on the label text so
     * a time that is now outside the window is rejected.
     */
    private boolean checkData() {
        boolean result = false;
        if (null == choosenAddressEntity) {
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvReceiveTime.getText().toString())) {
            Toast.makeText(this, "请选择收货时间", Toast.LENGTH_SHORT).show();
        } else {
            try {
                String[] datehours = tvReceiveTime.getText().toString().split(" ");
                String[] hm = datehours[1].split(":");
                if (!checkTime(datehours[0], hm[0], hm[1])) {
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = true;
        }
        return result;
    }

    @OnCheckedChanged({R.id.cbAliPayType, R.id.cbWeChatPayType})
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        // Only a box becoming checked clears the other, so the pair acts like radio buttons.
        // Unchecking a box directly leaves both clear, and createOrderNum then sends payment type
        // "1".
        if (checked) {
            switch (view.getId()) {
                case R.id.cbAliPayType:
                    cbWeChatPayType.setChecked(false);
                    break;
                case R.id.cbWeChatPayType:
                    cbAliPayType.setChecked(false);
                    break;
            }
        }
    }

    @Subscriber(tag = "ADDRESS_CHOOSE")
    public void onAddressChoosed(AddressEntity addressEntity) {
        choosenAddressEntity = addressEntity;
        // Same trimmed-address-plus-detail concatenation that createOrderNum sends to the server.
        tvAddress.setText(addressEntity.getAddress().trim() + addressEntity.getAdetail());
        tvUserName.setText(addressEntity.getAreceiver());
        tvUserPhone.setText(addressEntity.getAtelphone());
    }

    @Subscriber(tag = "COUPON_CHOOSE")
    public void onCouponChoosed(CouponEntity couponEntity) {
        choosenCouponEntity = couponEntity;
        tvCouponValue.setText("-" + couponEntity.getCouvalue());
        try {
            double couValue = Double.valueOf(couponEntity.getCouvalue());
            // The discount is taken from total, which already includes any freight. For example,
            // total "55.0" with coupon "10" shows 45.0, while a coupon of 60 leaves pay at 0 and
            // shows 0.0.
            double totalV = Double.valueOf(total);
            double pay = 0;
            if (totalV - couValue > 0) {
                pay = totalV - couValue;
            }
            tvTotalMoney.setText(pay + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the total shown in tvTotalMoney, not a recomputed one, so the order amount is whatever
     * that label holds.
     */
    public void createOrderNum() {
        showLoading();
        // Placeholder so getCouid and getCouvalue can be read when no coupon was chosen.
        if(null == choosenCouponEntity){
            choosenCouponEntity = new CouponEntity();
        }
        // The TypeToken tells Gson to serialize the list as ArrayList<GoodsEntity>. Payment type
        // is "2" when the cbAliPayType box is checked, otherwise "1".
        orderModel.createOrderNum(getUserMid(), getUserToken(), tvTotalMoney.getText().toString(), new Gson().toJson(choosedGoodsList, new TypeToken<ArrayList<GoodsEntity>>() {
        }.getType())
                , cbAliPayType.isChecked() ? "2" : "1", choosenAddressEntity.getAddress().trim() + choosenAddressEntity.getAdetail(), choosenAddressEntity.getAreceiver()
                , choosenAddressEntity.getAtelphone(), choosenCouponEntity.getCouid()
                , "" + choosenCouponEntity.getCouvalue(), tvReceiveTime.getText().toString(), deliverpay, this, new ModelResultCallBack<CreateOrderResult>() {
            @Override
            public void onResponse(CreateOrderResult result) {
                // The server message is shown for every result code, not only on failure.
                Toast.makeText(PayActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                if (1 == result.getCode()) {
                    // Loading stays visible until a payment listener, the getPrepayId callbacks or
                    // PayResultReceiver dismisses it.
                    if (cbAliPayType.isChecked()) {
                        thirdPay.aliPay("一点到家", "一点到家", tvTotalMoney.getText().toString(), result.getData()
                                , Constants.SERVERURL + "/Pay/alipay_callback",
                                new OnPayListener() {
                                    @Override
                                    public void paySuccess() {
                                        // Both outcomes refresh the cart and close the screen,
                                        // since the order was already created before payment
                                        // started.
                                        EventBus.getDefault().post(true, "SHOPCART_REFRESH");
                                        dismissLoading();
                                        finish();
                                    }

                                    @Override
                                    public void payFailed() {
                                        EventBus.getDefault().post(true, "SHOPCART_REFRESH");
                                        dismissLoading();
                                        finish();
                                    }
                                });
                    } else {
                        try {
                            // The amount is converted to whole cents with rounding; for example,
                            // "45.5" becomes 4550.
                            int realPrice = Math.round(Float.valueOf(tvTotalMoney.getText().toString()) * 100);
                            // The order id from result.getData() serves as the order number and is
                            // also appended to the body text.
                            getPrepayId("一点到家商品", result.getData(), realPrice + "", "一点到家" + result.getData());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    dismissLoading();
                }
            }

            @Override
            public void netWorkFailed(Exception e) {
                dismissLoading();
                Toast.makeText(PayActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getPrepayId(String subject, String orderId, String price, String body) {
        // Requests a prepay id for the order and passes it to thirdPay.weChatPay. Either listener
        // outcome dismisses loading and finishes; PayResultReceiver separately handles the
        // WECHAT_PAY_RESULT broadcast.
        ApiService.getPrepayId(subject, orderId, price, body, new OKHttpManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(PayActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String prepayId) {
                thirdPay.weChatPay(prepayId, new OnPayListener() {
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

    public void getDefaultAddress() {
        ApiService.getDefaultAddress(getUserMid(), getUserToken(), new OKHttpManager.ResultCallback<DefaultAddressResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(DefaultAddressResult response) {
                // The labels and choosenAddressEntity are filled only when receiver, phone and
                // address are all non-empty, but defaultAddress is kept for its receipt window
                // either way.
                if (1 == response.getCode()) {
                    if (null != response.getData()) {
                        defaultAddress = response.getData();
                        if (!TextUtils.isEmpty(response.getData().getAreceiver()) && !TextUtils.isEmpty(response.getData().getAtelphone())
                                && !TextUtils.isEmpty(response.getData().getAddress())) {
                            choosenAddressEntity = new AddressEntity();
                            choosenAddressEntity.setAreceiver(response.getData().getAreceiver());
                            choosenAddressEntity.setAtelphone(response.getData().getAtelphone());
                            choosenAddressEntity.setAddress(response.getData().getAddress());
                            choosenAddressEntity.setAdetail(response.getData().getAdetail());
                            tvUserName.setText(response.getData().getAreceiver());
                            tvUserPhone.setText(response.getData().getAtelphone());
                            tvAddress.setText(response.getData().getAddress() + response.getData().getAdetail());
                        }
                        try {
                            // Freight is waived when total reaches deliver_amount. For example,
                            // total "50", threshold "60" and freight "5" give deliverpay "5" and
                            // total "55.0", in Float string form. total accumulates here, so a
                            // second run would add freight again.
                            if (Float.valueOf(total) >= Float.valueOf(response.getData().getDeliver_amount())) {
                                tvTransferFee.setText("0元");
                                deliverpay = "0";
                            } else {
                                tvTransferFee.setText("(满" + response.getData().getDeliver_amount() + "元免运费)  " + response.getData().getFreight_amount() + "元");
                                deliverpay = response.getData().getFreight_amount();
                            }
                            total = (Float.valueOf(total) + Float.valueOf(deliverpay)) + "";
                            tvTotalMoney.setText(total);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // Proposes a receive time one hour from now in the "yyyy-MM-dd HH:mm" form
                    // that checkData later splits. This runs on code 1 even when data is null.
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + 60 * 60 * 1000);
                    tvReceiveTime.setText(DateTimeUtils.getInstance().millisToDateString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
                }
            }
        }, this);
    }

    /**
     * Sums price times quantity over goods whose shopactive does not contain "1", so those items
     * are left out of the coupon base. For example, 2 × "3.5" plus one such excluded item gives
     * 7.0. Parsing failures propagate to the caller as NumberFormatException.
     */
    public float getTrueMoney() {
        float trueMoney = 0;
        for (GoodsEntity entity : choosedGoodsList) {
            if (!entity.getShopactive().contains("1")) {
                trueMoney += Float.valueOf(entity.getShopprice()) * Integer.valueOf(entity.getNum());
            }
        }
        return trueMoney;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate; the null check covers the case where the
        // receiver field was never set.
        EventBus.getDefault().unregister(this);
        if (null != payResultReceiver) {
            unregisterReceiver(payResultReceiver);
        }
    }

    /**
     * Handles the WECHAT_PAY_RESULT broadcast registered in registWeChatPayListener, reading
     * isSuccess (false if absent) and message. Success refreshes the cart and closes the screen;
     * failure refreshes the cart but keeps the screen open.
     */
    private class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            String message = intent.getStringExtra("message");
            if (isSuccess) {
                EventBus.getDefault().post(true, "SHOPCART_REFRESH");
                Toast.makeText(context, "支付成功!", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                EventBus.getDefault().post(true, "SHOPCART_REFRESH");
                Toast.makeText(context, "支付失败," + message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
