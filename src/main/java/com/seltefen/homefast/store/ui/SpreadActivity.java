/*
 * Shows the store's promotion list in a pull-to-refresh ListView with load-more paging. onCreate
 * binds the views, registers on the event bus, sets up the list and pull handlers and then starts
 * a refresh. A refresh sets mPage to 0 and a load-more increments it; both call getData, whose
 * successful result replaces (page 0) or extends dataList, the list the adapter reads. It also
 * handles a "BUSINESS_SPREAD" event carrying an id by posting that id to the server and showing
 * the reply. onDestroy cancels requests tagged with the activity, clears the bindings and
 * unregisters.
 */
package com.seltefen.homefast.store.ui;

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
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.SpreadListItemAdapter;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.FindListResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 推广
 */
public class SpreadActivity extends BaseActivity {
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    /**
     * The adapter is given this same list instance in initView, so it must be changed in place
     * with clear and addAll and never reassigned, or the adapter would keep showing the old rows.
     */
    public List dataList = new ArrayList();
    /**
     * Zero-based page index sent to the server; 0 makes fillData replace the rows, any higher
     * value makes it append.
     */
    public int mPage = 0;
    private Unbinder unBinder;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread);
        // Must follow setContentView because the views are looked up in the inflated layout;
        // initView and initPull then use the bound fields.
        unBinder = ButterKnife.bind(this);
        // Needed for spread to receive "BUSINESS_SPREAD" events; matched by the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initPull();
        // Placed after initPull so the refresh handler is already installed when the first load is
        // triggered.
        ptrFrame.autoRefresh();
    }

    private void initView() {
        generalHeadLayout.setTitle("推广");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The ListView shows emptyView whenever the adapter has no rows, for example after page 0
        // returns null or an empty list.
        listView.setEmptyView(emptyView);
        adapter = new SpreadListItemAdapter(this, dataList);
        listView.setAdapter(adapter);
    }

    private void initPull() {
        ptrFrame.setLoadMoreEnable(true);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the default check finds the content can be
                // pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(true);
            }
        });
        ptrFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request; both failure paths in getListData step
                // it back. Example: at page 2 a load-more asks for page 3, and if that fails mPage
                // returns to 2 so the next load-more asks for 3 again.
                mPage++;
                getData();
            }
        });
    }

    /**
     * Only resets the page and reloads; the page-0 branch in fillData then replaces the whole
     * list.
     */
    public void refresh(boolean fake) {
        mPage = 0;
        getData();
    }

    /**
     * A null result is treated as an empty page. On page 0 the rows are replaced and the refresh
     * is ended; on later pages rows are appended and load-more is ended with false when the page
     * came back empty, true otherwise.
     */
    public void fillData(List data) {
        if (data == null) {
            data = new ArrayList();
        }
        if (mPage == 0) {
            dataList.clear();
            dataList.addAll(data);
            ptrFrame.refreshComplete();
        } else {
            dataList.addAll(data);
            ptrFrame.loadMoreComplete(data.size() != 0);
        }
        notifyDataSetChanged();
    }

    private void getListData() {
        // The page goes out as a decimal string, e.g. "0" for the first page; the trailing this is
        // the same object onDestroy passes to OKHttpManager.cancelTag.
        ApiService.storeSpreadList(getUserMid(), getUserToken(), mPage + "", new OKHttpManager.ResultCallback<FindListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Called whichever gesture started the request, so a pull-down refresh indicator
                // is always ended on failure.
                ptrFrame.refreshComplete();
                // Only a load-more failure rolls the page back; loadMoreComplete(true) leaves
                // load-more available for a retry of the same page.
                if (mPage > 0) {
                    mPage--;
                    ptrFrame.loadMoreComplete(true);
                }
                Toast.makeText(SpreadActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(FindListResult response) {
                // A code of 1 means success. Any other code ends the refresh or load-more, shows
                // the server message and keeps the current rows.
                if (1 == response.getCode()) {
                    fillData(response.getData());
                } else {
                    ptrFrame.refreshComplete();
                    if (mPage > 0) {
                        mPage--;
                        ptrFrame.loadMoreComplete(true);
                    }
                    Toast.makeText(SpreadActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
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

    /**
     * Receives an id posted under the "BUSINESS_SPREAD" tag and sends it with the user's mid and
     * token; the reply message is shown for any code, and the list is not reloaded here.
     */
    @Subscriber(tag = "BUSINESS_SPREAD")
    public void spread(String id) {
        ApiService.businessSpread(getUserMid(), getUserToken(), id, new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(SpreadActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResult response) {
                Toast.makeText(SpreadActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                if (1 == response.getCode()) {
                }
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops requests started with this activity as tag when the screen closes; the bound view
        // fields are nulled right after.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
