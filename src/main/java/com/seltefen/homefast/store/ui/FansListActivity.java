/*
 * Loads pages from ApiService.fansList into a ListView held in a pull-to-refresh frame with
 * load-more enabled. A pull, or the initial autoRefresh, sets mPage to 0 and fetches. Load-more
 * raises mPage and fetches the next page. A response with code 1 goes to fillData, which updates
 * dataList in place and notifies the adapter. Any other code or a network error shows a message
 * and, for pages past 0, undoes the increment.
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
import com.seltefen.homefast.FansListItemAdapter;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.FansListResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 粉丝
 */
public class FansListActivity extends BaseActivity {


    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;

    /**
     * Handed to FansListItemAdapter in initView and afterwards only cleared and extended, never
     * reassigned.
     */
    public List dataList = new ArrayList();
    /**
     * Current page, sent as text such as "0" or "1". fillData and the callbacks read it to choose
     * between replacing, appending and rolling back.
     */
    public int mPage = 0;
    private BaseAdapter adapter;
    private Unbinder unBinder;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        // Kept so onDestroy can release the bound views.
        unBinder = ButterKnife.bind(this);
        initView();
        initPull();
        // Must follow initPull, since the refresh it starts calls the handler set there.
        ptrFrame.autoRefresh();
    }

    private void initView() {
        generalHeadLayout.setTitle("粉丝");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setEmptyView(emptyView);

        adapter = new FansListItemAdapter(this, dataList);
        listView.setAdapter(adapter);
    }

    private void initPull() {
        ptrFrame.setLoadMoreEnable(true);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        ptrFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Raised before fetching. If that page fails, the callbacks in getListData lower
                // it again.
                mPage++;
                getData();
            }
        });
    }

    public void refresh(boolean real) {
        // Resetting to 0 makes fillData replace the list instead of appending to it.
        mPage = 0;
        getData();
    }


    /**
     * A null page is treated as empty. Page 0 replaces the list and later pages append, and an
     * empty one reports false to loadMoreComplete. Both paths end with refreshComplete.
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
            // For example, page 4 arriving with zero rows calls loadMoreComplete(false), which
            // ends further loading, while a page with rows passes true.
            ptrFrame.loadMoreComplete(tempDataList.size() != 0);
        }
        notifyDataSetChanged();
        ptrFrame.refreshComplete();
    }

    private void getListData() {

        ApiService.fansList(getUserMid(), getUserToken(),
                mPage + "", new OKHttpManager.ResultCallback<FansListResult>() {
                    @Override
                    public void onResponse(FansListResult response) {

                        // The header is closed before the code is checked, so a failed refresh
                        // does not leave it spinning.
                        ptrFrame.refreshComplete();
                        if (1 == response.getCode()) {
                            fillData(response.getData());

                        } else {
                            // Only a later page is rolled back. For example, mPage 3 becomes 2, so
                            // the next load-more retries page 3, and true keeps load-more
                            // available. A failed page 0 leaves the list as it was.
                            if (mPage > 0) {
                                mPage--;
                                ptrFrame.loadMoreComplete(true);
                            }
                            Toast.makeText(FansListActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        ptrFrame.refreshComplete();
                        if (mPage > 0) {
                            mPage--;
                            ptrFrame.loadMoreComplete(true);
                        }
                        Toast.makeText(FansListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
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
        // Uses the same activity object passed as the last argument of ApiService.fansList. It
        // runs before unbind nulls the views those callbacks touch.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
    }


}
