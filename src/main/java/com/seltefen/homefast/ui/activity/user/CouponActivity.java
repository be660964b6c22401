/*
 * Shows the signed-in user's coupons in a pull-to-refresh list and, in choose mode, posts the
 * tapped coupon to listeners and closes. onCreate binds the views, reads the mode and order price
 * from the intent, sets up the list and pull handler, then starts a refresh at once. Each refresh
 * resets mPage to 0 and requests the coupon list with the stored user id and token. A successful
 * reply goes through fillData, which replaces the list while mPage is 0 and appends otherwise,
 * then tells the adapter. onDestroy unbinds the views and cancels requests tagged with this
 * activity.
 */
package com.seltefen.homefast.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.CouponEntity;
import com.seltefen.homefast.bean.CouponListResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.adapter.CouponItemAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.listView)
    ListView           listView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.emptyView)
    RelativeLayout        emptyView;
    private Unbinder unbinder;
    /**
     * Page index that fillData checks: 0 means the reply replaces the list instead of being
     * appended to it.
     */
    private int           mPage = 0;
    /**
     * Raw list shared with CouponItemAdapter. The adapter sees changes only after
     * notifyDataSetChanged, and onItemClick casts its items to CouponEntity.
     */
    private List          dataList = new ArrayList();
    private BaseAdapter   adapter;
    /**
     * Mode from the "data" extra, default 0. Only 1 makes a tap select a coupon.
     */
    private int type = 0;
    /**
     * Order amount from the "price" extra, default 0, compared against the tapped coupon's minimum
     * spend.
     */
    private float price;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        unbinder = ButterKnife.bind(this);
        type = getIntent().getIntExtra("data",0);
        price = getIntent().getFloatExtra("price",0);
        initView();
        initPull();
        // autoRefresh triggers the PtrHandler set in initPull, so the first load runs through
        // refresh(false) without the loading dialog.
        ptrFrame.autoRefresh();
    }

    private void initView() {
        generalHeadLayout.setTitle("我的优惠券");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        // With the empty view set, the list shows emptyView whenever the adapter reports no items.
        listView.setEmptyView(emptyView);
        adapter = new CouponItemAdapter(this,dataList);
        listView.setAdapter(adapter);
    }

    private void initPull() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The default check lets a pull start only when the content cannot scroll further
                // up, so pulling mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    public void refresh(boolean isShowLoading) {
        mPage = 0;
        getData(isShowLoading);
    }

    public void fillData(List<CouponEntity> tempDataList) {
        // A null list from the server is treated as empty, so on page 0 stale coupons are still
        // cleared.
        if (tempDataList == null) tempDataList = new ArrayList<>();
        if(mPage == 0){
            dataList.clear();
            dataList.addAll(tempDataList);
        }else{
            dataList.addAll(tempDataList);
        }
        notifyDataSetChanged();
        ptrFrame.refreshComplete();
    }

    private void getListData(String mid, String token) {
        // The activity is passed as the request tag so OKHttpManager.cancelTag in onDestroy can
        // drop this call.
        ApiService.couponList(mid, token, new OKHttpManager.ResultCallback<CouponListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                ptrFrame.refreshComplete();
                Toast.makeText(CouponActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(CouponListResult response) {
                dismissLoading();
                Toast.makeText(CouponActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                ptrFrame.refreshComplete();
                // The server message is shown for every reply, but only code 1 updates the list.
                // Other codes leave the old coupons in place.
                if(1 == response.getCode()){
                    fillData(response.getData());
                }
            }
        }, this);
    }

    public void getData(boolean isShowLoading) {
        if (isShowLoading) showLoading();
        getListData(getUserMid(),getUserToken());
    }

    private void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Cancelling by the activity tag stops pending list requests from calling back into this
        // destroyed activity.
        OKHttpManager.cancelTag(this);
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps act only in choose mode; in any other mode the list is read-only.
        if(1 == type){
            try {
                // getConsumption is parsed as the minimum spend. A non-numeric value throws
                // NumberFormatException, which is caught below, so the tap is ignored.
                float couponLimit = Float.valueOf(((CouponEntity) dataList.get(position)).getConsumption());
                // The price must be strictly greater. With a limit of 100, a price of 100 is
                // refused and 100.5 is accepted.
                if(price > couponLimit){
                    // The chosen CouponEntity is posted under the tag COUPON_CHOOSE before
                    // closing, so subscribers to that tag receive it.
                    EventBus.getDefault().post(dataList.get(position), "COUPON_CHOOSE");
                    finish();
                }else {
                    Toast.makeText(this,"此优惠券商品满" + couponLimit + "元可用"+"\n"+"不与秒杀活动叠加使用",Toast.LENGTH_SHORT).show();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
