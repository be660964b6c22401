/*
 * Shows a paged list from ApiService.applyCashRecord inside a pull-to-refresh frame that also
 * loads more at the bottom. Pulling down, or the autoRefresh at the end of onCreate, resets mPage
 * to 0 and requests that page. Load-more raises mPage first and then requests the next page.
 * Results pass through fillData into dataList, the list the adapter was built on, followed by
 * notifyDataSetChanged. mPage is shared by the request callback and fillData: it decides between
 * replacing and appending, and it is rolled back when a later page fails.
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
import com.seltefen.homefast.ApplyRecordItemAdapter;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.ApplyCashRecordResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 提现记录
 */
public class ApplyRecordActivity extends BaseActivity {


    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;

    /**
     * Passed to the adapter in initView and afterwards only cleared and extended in place, never
     * reassigned.
     */
    public List dataList = new ArrayList();
    /**
     * Page index sent to the server as a decimal string. A refresh sets it to 0 for the first
     * page.
     */
    public int mPage = 0;
    private BaseAdapter adapter;
    private Unbinder unBinder;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_record);
        unBinder = ButterKnife.bind(this);
        initView();
        initPull();
        // Runs after initPull so the handler is already set when autoRefresh triggers
        // onRefreshBegin, which starts the first request.
        ptrFrame.autoRefresh();
    }

    private void initView() {
        generalHeadLayout.setTitle("提现记录");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The ListView shows this view while the adapter reports no items.
        listView.setEmptyView(emptyView);

        adapter = new ApplyRecordItemAdapter(this, dataList);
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
                // Raised before the request so getListData sends the next page. Both failure paths
                // undo this.
                mPage++;
                getData();
            }
        });
    }

    public void refresh(boolean real) {
        mPage = 0;
        getData();
    }


    public void fillData(List tempDataList) {
        if (tempDataList == null) {
            tempDataList = new ArrayList();
        }
        // Page 0 replaces the list and other pages append. A later page with no rows, such as page
        // 3 coming back empty, calls loadMoreComplete(false), while any rows call it with true.
        if (mPage == 0) {
            dataList.clear();
            dataList.addAll(tempDataList);
            ptrFrame.refreshComplete();
        } else {
            dataList.addAll(tempDataList);
            ptrFrame.loadMoreComplete(tempDataList.size() != 0);
        }
        notifyDataSetChanged();
    }

    private void getListData() {

        ApiService.applyCashRecord(getUserMid(), getUserToken(),
                mPage + "", new OKHttpManager.ResultCallback<ApplyCashRecordResult>() {
                    @Override
                    public void onResponse(ApplyCashRecordResult response) {

                        // Closes the pull header on every response before the code is checked.
                        ptrFrame.refreshComplete();
                        if (1 == response.getCode()) {
                            fillData(response.getData());

                        } else {
                            // A failed later page steps the counter back, for example from 2 to 1,
                            // so the next load-more asks for page 2 again. Passing true keeps
                            // load-more enabled.
                            if (mPage > 0) {
                                mPage--;
                                ptrFrame.loadMoreComplete(true);
                            }
                            Toast.makeText(ApplyRecordActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        ptrFrame.refreshComplete();
                        if (mPage > 0) {
                            mPage--;
                            ptrFrame.loadMoreComplete(true);
                        }
                        Toast.makeText(ApplyRecordActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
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
        // Uses the same activity object that getListData passes as its last request argument. It
        // runs before unbind clears the views the callbacks use.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
    }


}
