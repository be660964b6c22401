/*
 * Shows the user's favourites, fetched with getUserMid and getUserToken, in a pull-to-refresh
 * list. A pull, or the automatic refresh at start, resets mPage to 0 and requests the favourites.
 * On a success code the response's find entries become goods items flagged as finds and are
 * appended to the shop list. That list then replaces the contents of dataList, which the adapter
 * shows. Events posted with the GOODS_DETAIL tag open either a find page or a goods detail page,
 * depending on that flag.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.FavGoodsResult;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.adapter.FavGoodsItemAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.Starter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FavGoodsActivity extends BaseActivity {

    private Unbinder unBinder;
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;

    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    public List dataList = new ArrayList();

    private BaseAdapter adapter;

    /**
     * At 0, fillData replaces the list contents; any other value makes it append.
     */
    public int mPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_goods);
        // Binding must come before initView and initPull, because both use the bound fields.
        unBinder = ButterKnife.bind(this);

        // Without this registration goodsDetail receives no events; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initPull();

        // Starts a refresh without a user pull, which runs onRefreshBegin and loads the first
        // page.
        ptrFrame.autoRefresh();
    }

    private void initView() {
        generalHeadLayout.setTitle("我的收藏");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The empty view shows whenever the adapter has no items, for example before the first
        // response arrives.
        listView.setEmptyView(emptyView);
        adapter = new FavGoodsItemAdapter(this, dataList);
        listView.setAdapter(adapter);
    }

    private void initPull() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list content can be pulled down, that is, when it is
                // scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(true);
            }
        });
    }

    public void refresh(boolean isRefresh) {
        mPage = 0;
        getData();
    }

    public void fillData(List<GoodsEntity> tempDataList) {
        // A null page becomes empty, so a first-page response with no items clears the list
        // instead of throwing.
        if (tempDataList == null) {
            tempDataList = new ArrayList<>();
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
        OKHttpManager.ResultCallback<FavGoodsResult> orderCallback = new OKHttpManager.ResultCallback<FavGoodsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                ptrFrame.refreshComplete();
                Toast.makeText(FavGoodsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(FavGoodsResult response) {
                ptrFrame.refreshComplete();
                // Only code 1 counts as success. Any other code shows the server's message and
                // leaves the list unchanged.
                if (1 == response.getCode()) {
                    // This must run before fillData, because it adds the find items into the shop
                    // list that fillData reads.
                    getResultData(response);
                    fillData(response.getData().getShop());
                } else {
                    Toast.makeText(FavGoodsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        };

        ApiService.myFavouriteList(getUserMid(), getUserToken(), orderCallback, this);
    }

    // Appends favourited "find" entries to the shop list as goods items flagged with isFind
    private void getResultData(FavGoodsResult response) {
        // Example: 3 shop items and 2 find entries leave a shop list of 5, with the two finds
        // last.
        if (response.getData().getShop() != null) {
            if (response.getData().getFind_shop() != null) {
                for (FindEntity findEntity : response.getData().getFind_shop()) {
                    GoodsEntity goodsEntity = new GoodsEntity();
                    goodsEntity.setShopname(findEntity.getFind_title());
                    goodsEntity.setShoppic(findEntity.getImg());
                    goodsEntity.setShopprice("");
                    goodsEntity.setFind(true);
                    goodsEntity.setSid(findEntity.getFid());
                    response.getData().getShop().add(goodsEntity);
                }
            }
        } else {
            if (response.getData().getFind_shop() != null) {
                // With no shop list, a new one is created, so 2 find entries give a list of 2. If
                // both lists are null, shop stays null and fillData clears the display.
                response.getData().setShop(new ArrayList<GoodsEntity>());
                for (FindEntity findEntity : response.getData().getFind_shop()) {
                    GoodsEntity goodsEntity = new GoodsEntity();
                    goodsEntity.setShopname(findEntity.getFind_title());
                    goodsEntity.setShoppic(findEntity.getImg());
                    goodsEntity.setShopprice("");
                    goodsEntity.setFind(true);
                    goodsEntity.setSid(findEntity.getFid());
                    response.getData().getShop().add(goodsEntity);
                }
            }
        }
    }

    public void getData() {
        getListData();
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }


    @Subscriber(tag = "GOODS_DETAIL")
    public void goodsDetail(GoodsEntity goodsEntity) {
        // A find item is turned back into a FindEntity. Its title fills both the title and the
        // message, and its sid carries the find id.
        if (goodsEntity.isFind) {
            FindEntity findEntity = new FindEntity();
            findEntity.setFind_title(goodsEntity.getShopname());
            findEntity.setMessage(goodsEntity.getShopname());
            findEntity.setFid(goodsEntity.getSid());
            findEntity.setImg(goodsEntity.getShoppic());
            Starter.startFindInfoActivity(this, findEntity);
            return;
        }
        Starter.startGoodsDetail(this, goodsEntity.getSid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with this activity are cancelled before the views are unbound, because
        // the callbacks use ptrFrame.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
