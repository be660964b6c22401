/*
 * Shows a grid of goods that is loaded from one of three list requests, chosen by the listType
 * intent extra. The filter state is kept in string fields and sent with every request: stock,
 * sales, price order, brand and price range. onCreate binds the views, registers with the
 * EventBus, reads the extras, sets up the UI and pull-to-refresh, loads the filter options and
 * starts an automatic refresh. Checkbox changes and the brand and price bus events update the
 * filter fields and go through refresh, getData, the selected request and fillData. fillData
 * writes into the dataList that the adapter shows. onDestroy cancels requests tagged with this
 * activity, unbinds the views and unregisters from the bus.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.BrandPriceFilterResult;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.bean.GoodsListResult;
import com.seltefen.homefast.m.IShoppingCart;
import com.seltefen.homefast.m.MUser;
import com.seltefen.homefast.m.ModelResultCallBack;
import com.seltefen.homefast.m.impl.ShoppingCartImpl;
import com.seltefen.homefast.p.BrandPriceFilterLayoutPresenter;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.adapter.GoodsListItemAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.Starter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.cbHasGoods)
    CheckBox cbHasGoods;
    @BindView(R.id.cbGoodsSales)
    CheckBox cbGoodsSales;
    @BindView(R.id.cbGoodsPrice)
    CheckBox cbGoodsPrice;
    @BindView(R.id.cbScreen)
    CheckBox cbScreen;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @BindView(R.id.svFilter)
    ScrollView svFilter;
    private Unbinder unBinder;
    private IShoppingCart shoppingCart;
    public List dataList = new ArrayList<>();
    public int mPage = 0;
    private BaseAdapter adapter;
    private String type = "";
    private String treaid = "";
    private String shopnum = "";
    private String shopprice = "";
    private String shopbrand = "";
    private String price = "";
    private String title = "";
    private int listType = 0;
    @BindView(R.id.brandPriceFilterLayoutPresenter)
    BrandPriceFilterLayoutPresenter brandPriceFilterLayoutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // Binding must come before initView and initPull, because both use the bound view fields.
        unBinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        shoppingCart = new ShoppingCartImpl();
        // The extras are read before initView and the requests because title, treaid and type are
        // used there. A missing string extra replaces the "" default with null.
        treaid = getIntent().getStringExtra("treaid");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        // listType defaults to 0, which makes getData use the general goods list.
        listType = getIntent().getIntExtra("listType", 0);
        initView();
        initPull();
        getFilterData(treaid);
        // The handler installed in initPull answers this with onRefreshBegin, which loads page 0.
        ptrFrame.autoRefresh();
    }


    /**
     * Every change of check state ends in refresh, including changes caused by the setChecked
     * calls in this method. Those calls re-enter this handler, so one tap can send more than one
     * request.
     */
    @OnCheckedChanged({R.id.cbHasGoods, R.id.cbGoodsSales, R.id.cbGoodsPrice, R.id.cbScreen})
    public void onClick(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cbHasGoods:
                // The stock filter and sales sort exclude each other, so checking stock unchecks
                // sales.
                if (isChecked)
                    cbGoodsSales.setChecked(false);
                // The stock filter is sent as "1" when checked and as "" when not.
                shopnum = isChecked?"1":"";
                break;
            case R.id.cbGoodsSales:
                // Checking sales unchecks stock and price and then sets shopprice to "".
                // Unchecking price first runs the price branch and sets shopprice to "2", and this
                // line then overwrites it, so the sales choice wins.
                if (isChecked) {
                    cbHasGoods.setChecked(false);
                    cbGoodsPrice.setChecked(false);
                    shopprice = "";
                }

                break;
            case R.id.cbGoodsPrice:
                if (isChecked)
                    cbGoodsSales.setChecked(false);
                    // Only the setChecked above depends on isChecked. This assignment runs in both
                    // states, giving "1" when checked and "2" when unchecked.
                    shopprice = isChecked?"1":"2";
                break;
            case R.id.cbScreen:
                // The screen checkbox only shows or hides the filter panel, but it still reaches
                // the refresh below.
                svFilter.setVisibility(isChecked?View.VISIBLE:View.GONE);
                break;
        }
        refresh(true);
    }


    private void initView() {
        generalHeadLayout.setTitle(title);
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The grid shows emptyView while the adapter has no items.
        gridView.setEmptyView(emptyView);
        // The adapter holds dataList itself, so fillData changes that same list in place and then
        // notifies the adapter.
        adapter = new GoodsListItemAdapter(this,dataList);
        gridView.setAdapter(adapter);
        svFilter.setVisibility(View.GONE);
        // If the layout starts this checkbox unchecked, this fires onClick's sales branch, which
        // sends a request before autoRefresh in onCreate.
        cbGoodsSales.setChecked(true);
    }


    private void initPull() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull can start a refresh only when the library's default check allows the
                // content to be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(true);
            }
        });
    }


    /**
     * Resetting the page to 0 makes fillData replace the list instead of adding to it.
     */
    public void refresh(boolean fake) {
        mPage = 0;
        getData();
    }

    public void fillData(List<GoodsEntity> tempDataList) {
        // A null result counts as empty, so on page 0 it clears the grid and shows the empty view.
        if (tempDataList == null) {
            tempDataList = new ArrayList<>();
        }
        // With page 0 the list is replaced. With any other page the new items are added after the
        // existing ones.
        if (mPage == 0) {
            dataList.clear();
            dataList.addAll(tempDataList);
        } else {
            dataList.addAll(tempDataList);
        }
        notifyDataSetChanged();
        ptrFrame.refreshComplete();
    }


    /**
     * The request sends the page as a string, so page 0 goes out as "0", along with the current
     * filter fields. The activity passed last is the same object that onDestroy passes to
     * cancelTag.
     */
    private void getListData() {
        ApiService.goodsList("" + mPage,
                treaid,
                type,
                shopnum,
                shopprice,
                shopbrand,
                price,
                new OKHttpManager.ResultCallback<GoodsListResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The refresh is ended on both error and response, so the pull header
                        // never waits for a callback that has already arrived.
                        ptrFrame.refreshComplete();
                        Toast.makeText(GoodsListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GoodsListResult response) {
                        ptrFrame.refreshComplete();
                        // A code of 1 means success. Any other code shows the server's message and
                        // leaves the grid unchanged.
                        if (1 == response.getCode()) {
                            fillData(response.getData());
                        }else{
                            Toast.makeText(GoodsListActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                , GoodsListActivity.this);
    }


    /**
     * Same flow as getListData, but it uses the special goods request. getData picks it when
     * listType is 2.
     */
    private void getSpecialListData(){
        ApiService.specialGoodsList("" + mPage,
                treaid,
                type,
                shopnum,
                shopprice,
                shopbrand,
                price,
                new OKHttpManager.ResultCallback<GoodsListResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ptrFrame.refreshComplete();
                        Toast.makeText(GoodsListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GoodsListResult response) {
                        ptrFrame.refreshComplete();
                        if (1 == response.getCode()) {
                            fillData(response.getData());
                        }else{
                            Toast.makeText(GoodsListActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                , GoodsListActivity.this);
    }


    /**
     * Same flow as getListData, but it uses today's special goods request. getData picks it when
     * listType is 1.
     */
    private void getTodaySpecialListData(){
        ApiService.todaySpecialGoodsList("" + mPage,
                treaid,
                type,
                shopnum,
                shopprice,
                shopbrand,
                price,
                new OKHttpManager.ResultCallback<GoodsListResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ptrFrame.refreshComplete();
                        Toast.makeText(GoodsListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GoodsListResult response) {
                        ptrFrame.refreshComplete();
                        if (1 == response.getCode()) {
                            fillData(response.getData());
                        }else{
                            Toast.makeText(GoodsListActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                , GoodsListActivity.this);
    }


    /**
     * Loads the brand and price filter options once, from onCreate. A network error is ignored,
     * and on success the whole response is handed to the filter presenter.
     */
    private void getFilterData(String treaid){
        ApiService.filterConditions(treaid, type, new OKHttpManager.ResultCallback<BrandPriceFilterResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BrandPriceFilterResult response) {
                if (1 == response.getCode()){
                    brandPriceFilterLayoutPresenter.swapData(response);
                }else {
                    Toast.makeText(GoodsListActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        },this);
    }





    /**
     * Chooses the request from listType: 0 gives the general list, 1 today's special list and 2
     * the special list. Any other value sends no request.
     */
    public void getData() {
        switch (listType){
            case 0:
                getListData();
                break;
            case 1:
                getTodaySpecialListData();
                break;
            case 2:
                getSpecialListData();
        }

    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }


    @Subscriber(tag = "ADD_TO_SHOPCART")
    public void addToShopCart(GoodsEntity goodsEntity) {
        // Adds one unit of the goods item sent on the bus, identified by its sid, using the
        // current user's id and token.
        shoppingCart.addToShoppingCart(MUser.getUserMid(), MUser.getUserToken(), "" + goodsEntity.getSid(), "1",
                GoodsListActivity.this,
                new ModelResultCallBack<BaseResult>() {
                    @Override
                    public void onResponse(BaseResult result) {
                        // The server's message is shown whatever the result code.
                        Toast.makeText(GoodsListActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        if (result.getCode()==1) {

                        }
                    }
                }
        );
    }


    @Subscriber(tag = "GOODS_LIST_BRAND")
    public void conditionBrandChanged(BrandPriceFilterResult.FilterData.BrandBean brandBean){
        // The brand id is stored as a string, so a bid of 12 is sent as "12", and the list reloads
        // from page 0.
        shopbrand = ""+brandBean.getBid();
        refresh(true);
    }


    @Subscriber(tag = "GOODS_LIST_PRICE")
    public void conditionPriceChanged(String priceArea){
        // The price range string from the event is stored as it is and sent with the next request.
        price = priceArea;
        refresh(true);
    }

    /**
     * The DISMISS tag selects this handler.
     */
    @Subscriber(tag = "DISMISS")
    public void dismissFilter(boolean fake){

        // This only hides the panel. It does not reload and does not change the cbScreen check
        // state.
        svFilter.setVisibility(View.GONE);
    }

    @OnItemClick(R.id.gridView)
    public void onItemClickListener(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes dataList, which is the list the adapter shows. The list has a raw
        // type, so the cast is what turns the entry into a GoodsEntity.
        GoodsEntity goodsEntity = (GoodsEntity) dataList.get(position);
        Starter.startGoodsDetail(this,goodsEntity.getSid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with this activity are cancelled before unbind nulls the views that
        // their callbacks use.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
        // Unregistering stops the bus from calling the subscriber methods on this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
