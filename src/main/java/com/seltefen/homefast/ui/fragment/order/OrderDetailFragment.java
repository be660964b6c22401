/*
 * Shows one order's details: number, status, times, goods list, price breakdown, payment type and
 * receiver. The order arrives as a Parcelable in the arguments through newInstance, is read back
 * in onCreate, and is drawn once in onCreateView after Butter Knife binds the views. swapData
 * fills the goods ListView through OrderItemChildLayoutAdapter and sets each text field, using
 * getGoodsTotal for the goods subtotal and getOrderStatus for the status label. onDestroyView
 * releases the bindings.
 */
package com.seltefen.homefast.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.bean.OrderEntity;
import com.seltefen.homefast.ui.BaseFragment;
import com.seltefen.homefast.ui.adapter.OrderItemChildLayoutAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.DateTimeUtils;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderDetailFragment extends BaseFragment {
    /**
     * Argument keys; both newInstance and onCreate use these constants, so the stored and read
     * keys always match.
     */
    private static final String ARG_PARAM1 = "orderId";
    private static final String ARG_PARAM2 = "param2";

    private Unbinder unbinder;
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.lvGoods)
    ListView lvGoods;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tvCouponValue)
    TextView tvCouponValue;
    @BindView(R.id.tvActuallyPayValue)
    TextView tvActuallyPayValue;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvSendTime)
    TextView tvSendTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;


    private OrderItemChildLayoutAdapter adapter;
    private String orderId;
    /**
     * Read from the arguments in onCreate and passed to swapData in onCreateView, so it must be
     * set before the view is created.
     */
    private OrderEntity orderEntity;

    public OrderDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param orderId orderId.
     * @param orderEntity OrderEntity.
     * @return A new instance of fragment OrderDetailFragment.
     */
    public static OrderDetailFragment newInstance(String orderId, OrderEntity orderEntity) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        // The id and the order go into the arguments Bundle, not constructor fields, so they are
        // available again when the system recreates the fragment with the empty constructor.
        args.putString(ARG_PARAM1, orderId);
        args.putParcelable(ARG_PARAM2, orderEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both fields stay null.
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM1);
            orderEntity = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        // Binding must come before initView and swapData, which both use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Draws the order passed at creation; swapData is public so a caller can also redraw with
        // another order while the view is bound.
        swapData(orderEntity);
        return view;
    }

    private void initView() {
        generalHeadLayout.setTitle("订单详情");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back delegates to the activity, so it leaves this fragment the same way the
                // system back key would.
                getActivity().onBackPressed();
            }
        });
    }


    public void swapData(OrderEntity orderEntity) {
        // The adapter is set before the try block, so the goods list still shows when a later text
        // step throws.
        adapter = new OrderItemChildLayoutAdapter(getActivity(), orderEntity.getCid());
        lvGoods.setAdapter(adapter);
        // Any exception stops the remaining setText calls: fields set before it keep their new
        // text, and the rest keep their earlier text.
        try {
            tvOrderNum.setText("订单号:    " + orderEntity.getOrdernum());
            // The subtotal is computed from the item prices and quantities, not read from the
            // order; e.g. two items at 2.5 × 3 and 1 × 4 show 11.5.
            tvTotal.setText("¥  " + getGoodsTotal(orderEntity.getCid()));
            tvFreight.setText("¥  " + orderEntity.getDeliverpay());
            // A null or empty coupon value is shown as 0 rather than "null" or a bare currency
            // sign.
            tvCouponValue.setText("¥  " + (TextUtils.isEmpty(orderEntity.getCouvalue()) ? "0" : orderEntity.getCouvalue()));
            tvActuallyPayValue.setText("¥  " + orderEntity.getTotal());
            // Only the exact string "1" selects the first payment label; any other value, null
            // included, shows the second.
            tvPayType.setText("1".equals(orderEntity.getPay_type())?"微信支付":"支付宝支付");
            tvAddress.setText("姓名："+orderEntity.getReceiver()+"\n地址："+orderEntity.getAddress());
            // Both times are strings holding a long epoch value; an empty or non-numeric string
            // makes Long.valueOf throw, which skips the order time and status lines after it.
            tvSendTime.setText(DateTimeUtils.getInstance().longToDateString(Long.valueOf(orderEntity.getCart_time()), "yyyy-MM-dd HH:mm:ss"));
            tvOrderTime.setText("订单时间:    " + DateTimeUtils.getInstance().longToDateString(Long.valueOf(orderEntity.getOrdertime()), "yyyy-MM-dd HH:mm:ss"));
            tvStatus.setText(getOrderStatus(orderEntity.getOrderstatus()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the status codes "1" to "6" to their labels; "0", null and any other value give an
     * empty string.
     */
    private String getOrderStatus(String s) {
        String status = "";
        if ("0".equals(s)) {
            status = "";
        } else if ("1".equals(s)) {
            status = "未支付";
        } else if ("2".equals(s)) {
            status = "已支付";
        } else if ("3".equals(s)) {
            status = "已发货";
        } else if ("4".equals(s)) {
            status = "已完成";
        }else if ("5".equals(s)) {
            status = "退款处理中";
        }else if ("6".equals(s)) {
            status = "退款完成";
        }
        return status;
    }

    /**
     * Returns total minus coupon value, with empty strings read as 0; e.g. total "20" and coupon
     * "" give 20.0, and a non-numeric value leaves the result at 0.
     */
    public float getActuallyPayTotal(OrderEntity data) {
        float total = 0;
        try {
            total = Float.valueOf(TextUtils.isEmpty(data.getTotal()) ? "0" : data.getTotal()) - Float.valueOf(TextUtils.isEmpty(data.getCouvalue()) ? "0" : data.getCouvalue());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * Sums shopprice × num over the items; if one item fails to parse, the sum of the items before
     * it is returned, e.g. "3", "x" after an item worth 5 gives 5.
     */
    public float getGoodsTotal(List<GoodsEntity> dataList) {
        float total = 0;
        try {
            for(GoodsEntity entity : dataList){
                total += Float.valueOf(entity.getShopprice())*Integer.valueOf(entity.getNum());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return total;
    }

    @Override
    public void onDestroyView() {
        // Views are released before the superclass tears down the view; a second call would throw.
        unbinder.unbind();
        super.onDestroyView();
    }

}
