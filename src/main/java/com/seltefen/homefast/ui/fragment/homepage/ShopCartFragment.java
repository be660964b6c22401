/*
 * Shows the logged-in user's shopping cart in a pull-to-refresh list, loads its items from the
 * server and keeps a footer with the total price and count of checked items. onCreateView binds
 * the views, registers with EventBus and loads the first page. The item adapter and other screens
 * post tagged events (plus, minus, delete, choose, add, refresh) that lead to server calls. Their
 * success callbacks change the shared dataList, notify the adapter and recompute the footer.
 * dataList is the same list the adapter displays, and choosedDataList is rebuilt from it before
 * checkout.
 */
package com.seltefen.homefast.ui.fragment.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.bean.ShopCartResult;
import com.seltefen.homefast.m.MUser;
import com.seltefen.homefast.m.ModelResultCallBack;
import com.seltefen.homefast.m.impl.ShoppingCartImpl;
import com.seltefen.homefast.ui.BaseFragment;
import com.seltefen.homefast.ui.adapter.ShopcartItemAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.Starter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 购物车
 */
public class ShopCartFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.btnBeginShopping)
    Button btnBeginShopping;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llCounter)
    LinearLayout llCounter;

    /**
     * Page index: refresh resets it to 0, and when it is 0 fillData replaces the list and posts
     * the new item count; any other value makes fillData append.
     */
    private int mPage = 0;
    /**
     * Raw list handed to ShopcartItemAdapter by reference, so clear/addAll/remove here followed by
     * notifyDataSetChanged changes what the list shows; elements are cast to GoodsEntity wherever
     * they are read.
     */
    private List dataList = new ArrayList<>();
    private BaseAdapter adapter;
    private Unbinder unbinder;
    private ShoppingCartImpl shoppingCart;
    /**
     * Checked items collected by getChoosedData and passed to the pay-order screen.
     */
    private ArrayList choosedDataList = new ArrayList();

    public ShopCartFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShopCartFragment.
     */
    public static ShopCartFragment newInstance(String param1, String param2) {
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        // Must run before initView and initPull, which use the bound fields; the Unbinder is kept
        // for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // Registration lets the @Subscriber methods below receive their tagged events; it is
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Created before any event can arrive, because the plus, minus and delete handlers call
        // into it.
        shoppingCart = new ShoppingCartImpl();
        initView();
        initPull();
        // The cart request needs the user's mid and token, so nothing loads until a user is logged
        // in.
        if (null != MUser.getCurrentUser()) {
            refresh(true);
        }
        return view;
    }

    private void initView() {
        generalHeadLayout.setTitle("购物车");
        // The list shows emptyView in its place while the adapter has no items.
        listView.setEmptyView(emptyView);
        adapter = new ShopcartItemAdapter(getActivity(), dataList);
        listView.setAdapter(adapter);
    }

    private void initPull() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The default check lets a pull start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(true);
            }
        });
    }

    /**
     * Also reached through the SHOPCART_REFRESH event; the boolean argument is ignored.
     */
    @Subscriber(tag = "SHOPCART_REFRESH")
    public void refresh(boolean fake) {
        mPage = 0;
        getData();
    }

    public void fillData(List<GoodsEntity> tempDataList) {
        // A null page is treated as empty, so a first page with no data clears the cart, posts 0
        // and hides the footer.
        if (tempDataList == null) {
            tempDataList = new ArrayList<>();
        }

        if (mPage == 0) {
            dataList.clear();
            dataList.addAll(tempDataList);
            // Other subscribers receive the new item count under the SHOPCART_NUM_TIP tag.
            EventBus.getDefault().post(tempDataList.size(), "SHOPCART_NUM_TIP");
            // The footer with the total and submit button is hidden when the cart is empty.
            llCounter.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            dataList.addAll(tempDataList);
        }
        // Recomputes the footer from the choose flags of the items now in the list.
        getChoosedData();
        notifyDataSetChanged();
        ptrFrame.refreshComplete();
    }

    private void getListData(String mid, String token) {
        // On a network error it stops the refresh spinner and shows a toast. On a response with
        // code 1 it passes the data to fillData; for any other code it shows the server's message.
        ApiService.shopCartList(mid, token, new OKHttpManager.ResultCallback<ShopCartResult>() {
            @Override
            public void onError(Request request, Exception e) {
                ptrFrame.refreshComplete();
                Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onResponse(ShopCartResult result) {
                ptrFrame.refreshComplete();
                if (1 == result.getCode()) {
                    ShopCartFragment.this.fillData(result.getData());
                } else {
                    Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, getActivity());
    }

    /**
     * net
     */
    public void getData() {
        getListData(getUserMid(), getUserToken());
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "SHOPCART_PLUS_NUM")
    public void plusGoodsNum(GoodsEntity goodsEntity) {
        try {
            // An empty num counts as 0, so "3" sends "4" and "" sends "1". A non-numeric num
            // throws and is caught, and no request is sent. The local count changes only after the
            // server confirms in modifyGoodsNum.
            int num = TextUtils.isEmpty(goodsEntity.getNum()) ? 0 : Integer.valueOf(goodsEntity.getNum());
            num += 1;
            modifyGoodsNum(goodsEntity, num + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "SHOPCART_MINUS_NUM")
    public void minusGoodsNum(GoodsEntity goodsEntity) {
        try {
            int num = TextUtils.isEmpty(goodsEntity.getNum()) ? 0 : Integer.valueOf(goodsEntity.getNum());
            // The count does not go below zero: "1" sends "0", while "0" sends nothing.
            if (num > 0) {
                num -= 1;
                modifyGoodsNum(goodsEntity, num + "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "SHOPCART_DELETE")
    public void deleteShoppingCartGoods(GoodsEntity goodsEntity) {
        try {
            deleteFromShoppingCart(goodsEntity);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "SHOPCART_CHOOSE")
    public void chooseGoods(GoodsEntity goodsEntity) {
        try {
            // The event's entity is not used; totals are recomputed from every item's current
            // flag. A parse failure partway through leaves choosedDataList partly filled and the
            // footer text unchanged.
            getChoosedData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "ADD_TO_SHOPCART")
    public void addToShopCart(Object object) {
        // Waits 1000 ms on the thread that created this Handler, then reloads the cart from page
        // 0; the posted object is ignored.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                refresh(true);
            }
        }, 1000);
    }

    /**
     * For each checked item it adds shopprice × num, counts the item and adds it to
     * choosedDataList, then writes the total and count to the footer. Example: a checked item at
     * "12.5" × "2" and an unchecked one at "3" × "1" give the text "25.0" and a count of 1. A
     * price or count that cannot be parsed throws out of the method.
     */
    private double getChoosedData() {
        double total = 0;
        int times = 0;
        choosedDataList.clear();
        for (Object object : dataList) {
            if (((GoodsEntity) object).isChoosed()) {
                total += Double.valueOf(((GoodsEntity) object).getShopprice()) * Integer.valueOf(((GoodsEntity) object).getNum());
                times++;
                choosedDataList.add(object);
            }
        }
        tvTotal.setText(total + "");
        tvSubmit.setText("去结算（" + times + "）");
        return total;
    }

    /**
     * Sets every item's flag to choose and fills in the footer in the same pass; unchecking shows
     * 0.0 and a count of 0. It does not touch choosedDataList, which is why the submit branch
     * rebuilds it first.
     */
    private double allChoose(boolean choose) {
        double total = 0;
        int times = 0;
        for (Object object : dataList) {
            ((GoodsEntity) object).setChoosed(choose);
            if (choose) {
                total += Double.valueOf(((GoodsEntity) object).getShopprice()) * Integer.valueOf(((GoodsEntity) object).getNum());
                times++;
            }
        }
        notifyDataSetChanged();
        tvTotal.setText(total + "");
        tvSubmit.setText("去结算（" + times + "）");
        return total;
    }


    /**
     * 删除商品
     */
    private void deleteFromShoppingCart(final GoodsEntity goodsEntity) {
        // The item is identified by its orderid, and the server message is shown whatever the
        // result. The local list changes only when the code is 1.
        shoppingCart.removeFromShoppingCart(getUserMid(), getUserToken(), goodsEntity.getOrderid(), this, new ModelResultCallBack<BaseResult>() {
            @Override
            public void onResponse(BaseResult baseResult) {
                Toast.makeText(getActivity(), baseResult.getMsg(), Toast.LENGTH_SHORT).show();
                if (1 == baseResult.getCode()) {
                    dataList.remove(goodsEntity);
                    llCounter.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
                    // Posts the reduced count under SHOPCART_NUM_TIP, as fillData does on a
                    // reload.
                    EventBus.getDefault().post(dataList.size(), "SHOPCART_NUM_TIP");
                    adapter.notifyDataSetChanged();
                    // Recomputed after removal so a checked item's price leaves the total.
                    getChoosedData();
                }
            }
        });
    }

    /**
     * 修改购物车商品数量
     */
    public void modifyGoodsNum(final GoodsEntity goodsEntity, final String num) {
        shoppingCart.modifyCartGoodsNum(getUserMid(), getUserToken(), goodsEntity.getOrderid(), num, this, new ModelResultCallBack<BaseResult>() {
            @Override
            public void onResponse(BaseResult baseResult) {
                Toast.makeText(getActivity(), baseResult.getMsg(), Toast.LENGTH_SHORT).show();
                if (1 == baseResult.getCode()) {
                    // num is written to the item only after the server accepts it, then the row
                    // and footer are refreshed.
                    goodsEntity.setNum(num);
                    adapter.notifyDataSetChanged();
                    getChoosedData();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners, then stops event delivery to this
        // fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btnBeginShopping, R.id.cbAll, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBeginShopping:
                // Posts 1 under MAIN_CHOOSE_TAB so a subscriber can switch tabs.
                EventBus.getDefault().post(1, "MAIN_CHOOSE_TAB");
                break;
            case R.id.cbAll:
                // The CheckBox has already toggled when its click listener runs, so isChecked
                // gives the new state.
                allChoose(this.cbAll.isChecked());
                break;
            case R.id.tvSubmit: // 去结算
                // Rebuilt first so the list matches the current flags, including flags set by
                // allChoose, which does not update it.
                getChoosedData();
                if (choosedDataList.size() > 0) {
                    // The total is passed as the text shown in the footer, not as a number.
                    Starter.startPayOrderActivity(getActivity(), tvTotal.getText().toString(), choosedDataList);
                } else {
                    Toast.makeText(getActivity(), "必须选择一件商品", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
