/*
 * Searches goods by keyword and lists the results. The search key, the keyboard's search action
 * and a pull-down all lead to refresh(), which resets the page to 0 and requests results for the
 * stored condition. The response fills the dataList shared with SearchGoodsItemAdapter, and
 * emptyView shows when that list is empty. Tapping a row opens that item's detail screen, and an
 * EventBus event tagged ADD_TO_SHOPCART adds a goods id to the cart. Views and the bus
 * registration are set up in onCreate and released in onDestroy, along with pending requests.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.seltefen.homefast.SearchGoodsItemAdapter;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.SearchGoodsResult;
import com.seltefen.homefast.m.ModelResultCallBack;
import com.seltefen.homefast.m.impl.ShoppingCartImpl;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.utils.Starter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 搜索商品页面
 */


public class SearchGoodsActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.tvEmptyTip)
    TextView tvEmptyTip;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    private Unbinder unBinder;
    private ShoppingCartImpl shoppingCart;

    private BaseAdapter adapter;
    /**
     * Shared by reference with the adapter, so fillData changes this list in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    public List dataList = new ArrayList();

    /**
     * 0 makes the next response replace the list; any other value makes it append.
     */
    public int mPage = 0;
    /**
     * Holds the last keyword read by checkData. Pull-to-refresh reuses it, so a pull-down before
     * any search sends an empty string.
     */
    private String condition = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        // Binding must come before initView and initPull, which use the bound fields.
        unBinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so addToShopCart receives events only
        // while the activity is alive.
        EventBus.getDefault().register(this);
        shoppingCart = new ShoppingCartImpl();
        initView();
        initPull();
    }

    private void initView() {
        listView.setEmptyView(emptyView);
        adapter = new SearchGoodsItemAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The row position indexes dataList directly. Each entry is cast to SearchGoodsEntity
            // and its sid turned into a string for the detail screen.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //打开商品详情
                Starter.startGoodsDetail(SearchGoodsActivity.this, ""+ ((SearchGoodsResult.SearchGoodsEntity) dataList.get(position)).getSid());
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. checkData both validates the
                // text and stores it in condition before refresh sends it.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if(checkData()){
                        refresh(true);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initPull() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down may start only when the list content is at its top, using the
                // library's default test.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(true);
            }
        });
    }

    public void refresh(boolean fake) {
        mPage = 0;
        getData();
    }

    /**
     * Page 0 replaces the contents and ends the pull-down. A later page appends and tells the
     * frame whether more may follow, which is false for an empty page. For example, a first page
     * of 10 items gives 10 rows; a following page of 0 items keeps the 10 and calls
     * loadMoreComplete(false).
     */
    public void fillData(List dataList) {
        // A null list from the server counts as no results, so on page 0 the screen clears to the
        // empty view.
        if (dataList == null) {
            dataList = new ArrayList();
        }

        if (mPage == 0) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            ptrFrame.refreshComplete();
        } else {
            this.dataList.addAll(dataList);
            ptrFrame.loadMoreComplete(dataList.size() != 0);
        }

        notifyDataSetChanged();
    }


    //获取商品列表
    private void getListData() {
        showLoading();
        // The activity is passed as the request tag, which lets onDestroy cancel the request with
        // cancelTag(this).
        ApiService.searchGoodsList(condition, new OKHttpManager.ResultCallback<SearchGoodsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                ptrFrame.refreshComplete();
                Toast.makeText(SearchGoodsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(SearchGoodsResult response) {
                dismissLoading();
                ptrFrame.refreshComplete();
                // A code of 1 counts as success; any other code shows the server's message and
                // leaves the current list as it was.
                if (1 == response.getCode()) {
                    fillData(response.getData());
                } else {
                    Toast.makeText(SearchGoodsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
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
        // Requests are cancelled before unbind() nulls the views that their callbacks use.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ivBack, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                if(checkData()){
                    refresh(true);
                }
                break;
        }
    }

    /**
     * 检查搜索关键字是否为空
     */
    private boolean checkData() {
        // Returns true only for non-empty text; empty text shows a prompt and keeps the previous
        // results. condition is overwritten even when the text is empty, so a later pull-down
        // sends the empty text.
        boolean canSearch = false;
        condition = etSearch.getText().toString();
        if(TextUtils.isEmpty(condition)){
            Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
        }else{
            canSearch = true;
        }
        return canSearch;
    }

    //添加购物车
    @Subscriber(tag = "ADD_TO_SHOPCART")
    public void addToShopCart(String sid) {
        // Adds one unit of the posted goods id for the current user, then shows the server's
        // message whatever code comes back.
        shoppingCart.addToShoppingCart(getUserMid(), getUserToken(), sid, "1", this, new ModelResultCallBack<BaseResult>() {
            @Override
            public void onResponse(BaseResult response) {
                Toast.makeText(SearchGoodsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                if (1 == response.getCode()) {

                }
            }
        });
    }

}
