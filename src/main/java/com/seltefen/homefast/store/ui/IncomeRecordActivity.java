/*
 * Shows the user's income records as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, connects the list to an adapter over the shared dataList and starts an
 * automatic refresh. A pull calls refresh, which resets mPage to 0; load-more increments mPage.
 * Both paths end in getListData, whose response goes to fillData: page 0 replaces the list, any
 * other page appends to it, and the adapter is then redrawn. On a network error or a code other
 * than 1, the page counter is rolled back so the next load-more asks for the same page again.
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
import com.seltefen.homefast.IncomeRecordItemAdapter;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.IncomeListResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 收入明细 Activity
 */
public class IncomeRecordActivity extends BaseActivity {

    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    /**
     * The adapter holds this same list object and fillData changes it in place, so the adapter
     * shows changes only after notifyDataSetChanged.
     */
    public List dataList = new ArrayList();
    private BaseAdapter adapter;
    /**
     * Page index sent to the server as a string, with 0 as the first page. It is raised before a
     * load-more request and lowered again if that request fails.
     */
    public int mPage = 0;
    private Unbinder unBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_record);
        ButterKnife.bind(this);
        unBinder = ButterKnife.bind(this);
        initView();
        initPull();
        // This triggers onRefreshBegin, so the first page loads without the user pulling.
        ptrFrame.autoRefresh();
    }

    private void initView() {
        generalHeadLayout.setTitle("收入明细");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The ListView shows this layout while the adapter has no items, for example before the
        // first response or when page 0 returns nothing.
        listView.setEmptyView(emptyView);
        adapter = new IncomeRecordItemAdapter(this, dataList);
        listView.setAdapter(adapter);
    }

    private void initPull() {
        ptrFrame.setLoadMoreEnable(true);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the list content is at its top, so pulling mid-list
                // scrolls the list instead.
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
                mPage++;// 加载更多，页码加 1
                getData();
            }
        });
    }

    /**
     * 从第一页重新获取数据
     *
     * @param fake : 未使用
     */
    public void refresh(boolean fake) {
        mPage = 0;
        getData();
    }

    /**
     * 填充数据
     */
    public void fillData(List tempDataList) {
        // A null page is treated as empty. Page 0 therefore still clears the list, and a load-more
        // reports that there is no more data.
        if (tempDataList == null) {
            tempDataList = new ArrayList();
        }

        if (mPage == 0) {
            dataList.clear();//下拉刷新的是时候把容器清空
            dataList.addAll(tempDataList);//添加新数据
            ptrFrame.refreshComplete();//刷新完成
        } else {
            dataList.addAll(tempDataList);//上拉加载更多时候给容器添加数据
            // An empty page passes false and ends load-more. For example, page 3 returning 0 items
            // stops further loading, while 10 items keeps it enabled.
            ptrFrame.loadMoreComplete(tempDataList.size() != 0);//加载更多完成

        }
        // 刷新列表
        notifyDataSetChanged();
    }

    /**
     * 获取收入列表数据
     */
    private void getListData() {
        // The activity is passed as the request tag, which lets onDestroy cancel the request with
        // cancelTag.
        ApiService.incomeList(getUserMid(), getUserToken(), mPage + "", new OKHttpManager.ResultCallback<IncomeListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The callback cannot tell a refresh from a load-more, so it ends the refresh in
                // both cases. When mPage is above 0 it also undoes the increment: a failed page 2
                // request leaves mPage at 1 with load-more still enabled.
                ptrFrame.refreshComplete();
                if (mPage > 0) {
                    mPage--;
                    ptrFrame.loadMoreComplete(true);
                }
                Toast.makeText(IncomeRecordActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(IncomeListResult incomeListResult) {
                // Code 1 is success. Any other code ends the refresh or load-more, shows the server
                // message and leaves the list unchanged.
                if (1 == incomeListResult.getCode()) {
                    fillData(incomeListResult.getData());
                } else {
                    ptrFrame.refreshComplete();
                    if (mPage > 0) {
                        mPage--;
                        ptrFrame.loadMoreComplete(true);
                    }
                    Toast.makeText(IncomeRecordActivity.this, incomeListResult.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }

    public void getData() {
        getListData();
    }

    /**
     * 刷新列表数据
     */
    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity, the tag getListData passes, before the
        // views are unbound.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
    }
}
