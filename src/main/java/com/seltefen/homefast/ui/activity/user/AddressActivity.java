/*
 * Shows the signed-in user's delivery addresses in a pull-to-refresh list loaded from the server
 * with ApiService.getAddress. A reload starts on create, on a pull gesture, and whenever an
 * EventBus event tagged "ADDRESS_LIST_REFRESH" arrives, which the edit screen posts after a
 * successful add, edit or delete. Each reload sets mPage to 0, so fillData replaces the list
 * contents in place and the adapter is notified. When the screen is opened with the int extra
 * "data" set to 1, tapping a row posts that AddressEntity under "ADDRESS_CHOOSE" and closes the
 * screen. The location button starts a location lookup, and the fix opens the edit screen with a
 * new address already filled in.
 */
package com.seltefen.homefast.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.AddressEntity;
import com.seltefen.homefast.bean.AddressListResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.adapter.AddressItemAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.ui.widget.RListView;
import com.seltefen.homefast.utils.LocationUtil;
import com.seltefen.homefast.utils.Starter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 收货地址
 */
@SuppressWarnings("ALL")
public class AddressActivity extends BaseActivity implements LocationUtil.OnLocationReceiveListener {
    /**
     * Holds the view bindings so onDestroy can release them.
     */
    private Unbinder unBinder;


    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.listView)
    RListView listView;
    /**
     * 列表适配器
     */
    private BaseAdapter adapter;

    /**
     * The adapter is built on this same list object, so it must be cleared and filled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    public List dataList = new ArrayList();
    /**
     * Page index read by fillData: 0 means the next result replaces the list, any other value
     * means it is appended.
     */
    public int mPage = 0;

    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.btnLocation)
    Button btnLocation;

    /**
     * Comes from the intent extra "data" (default 0); only the value 1 makes row taps return a
     * chosen address.
     */
    private int type = 0;
    /**
     * A new instance is created on every press of the location button.
     */
    private LocationUtil locationUtil;
    private BDLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        unBinder = ButterKnife.bind(this);
        // Registration lets the tagged refresh method receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("data",0);
        initView();
        initPull();
        // First load runs directly, without waiting for a pull gesture.
        refresh(true);
    }

    private void initLocation() {
        locationUtil = new LocationUtil(this);
        locationUtil.start();
    }

    @OnClick(R.id.btnLocation)
    public void onClick() {
        // The loading indicator is dismissed only in OnLocationReceive, once a fix arrives.
        showLoading();
        initLocation();
    }

    private void initView() {
        generalHeadLayout.setTitle("收货地址");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        generalHeadLayout.setRightMenu(-1, "新增收货地址", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Passing a null entity and false opens the edit screen in create mode with empty
               // fields.
               Starter.startAddressEditActivity(AddressActivity.this,null,false);
            }
        });
        adapter = new AddressItemAdapter(this, dataList);
        listView.setAdapter(adapter);
    }


    private void initPull() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets the pull start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(true);
            }
        });
    }


    /**
     * Called for events tagged "ADDRESS_LIST_REFRESH"; the boolean argument is not read and only
     * matches the payload the edit screen posts.
     */
    @Subscriber(tag = "ADDRESS_LIST_REFRESH")
    public void refresh(boolean fake) {
        mPage = 0;
        getData();
    }


    /**
     * A null list counts as empty. For example, 3 shown rows and a 2-item result with mPage 0
     * leave 2 rows.
     */
    public void fillData(List tempDataList) {
        if (tempDataList == null) {
            tempDataList = new ArrayList();
        }
        if (mPage == 0) {
            dataList.clear();
            dataList.addAll(tempDataList);
        } else {
            dataList.addAll(tempDataList);
        }
        notifyDataSetChanged();
        ptrFrame.refreshComplete();
    }


    private void getListData() {
        // Passing this activity as the request tag lets onDestroy cancel the call if the screen
        // closes first.
        ApiService.getAddress(getUserMid(), getUserToken(), new OKHttpManager.ResultCallback<AddressListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                ptrFrame.refreshComplete();
                Toast.makeText(AddressActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(AddressListResult response) {
                ptrFrame.refreshComplete();
                // Code 1 means success; any other code shows the server message and leaves the
                // current rows unchanged.
                if (1 == response.getCode()) {
                    fillData(response.getData());
                } else {
                    Toast.makeText(AddressActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }


    public void getData() {
        getListData();
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled before the views are unbound, so their callbacks do not
        // reach unbound views.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only in pick mode; otherwise a tap does nothing here.
        if(1 == type){
            EventBus.getDefault().post((AddressEntity)dataList.get(position),"ADDRESS_CHOOSE");
            finish();
        }
    }

    @Override
    public void OnLocationReceive(BDLocation location) {
        this.location = location;
        // Stopping after the first fix means each button press produces at most one edit screen.
        locationUtil.stop();
        dismissLoading();
        AddressEntity addressEntity = new AddressEntity();
        // Region is province, city and district joined by single spaces; coordinates become
        // decimal strings by concatenation.
        addressEntity.setAddress(location.getProvince()+" "+location.getCity()+" "+location.getDistrict());
        addressEntity.setAdetail(location.getStreet());
        addressEntity.setAlatitude(location.getLatitude()+"");
        addressEntity.setAlongitude(location.getLongitude()+"");
        // false opens create mode, prefilled from the location fix.
        Starter.startAddressEditActivity(this,addressEntity,false);
    }
}
