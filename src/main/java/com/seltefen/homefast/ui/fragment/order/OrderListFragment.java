/*
 * Lists the user's orders of one type in an expandable list, loading them from the server through
 * pull-to-refresh. onCreateView binds the views, sets up the refresh handlers, builds the adapter
 * over dataList, and then starts an automatic refresh. The refresh reaches getListData through
 * refresh and getData; a successful response goes through fillData, which replaces the shared
 * dataList and re-expands every group. Tapping an order posts it on the EventBus tag
 * "showOrderDetail" for whatever shows the detail.
 */
package com.seltefen.homefast.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.OrderEntity;
import com.seltefen.homefast.bean.OrderListResult;
import com.seltefen.homefast.ui.BaseFragment;
import com.seltefen.homefast.ui.adapter.OrderListAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderListFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Defaults to "0" only when there are no arguments; with arguments but no ARG_PARAM1 key,
     * getString returns null.
     */
    private String orderType = "0";
    private String mParam2;
    private Unbinder unBinder;

    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    private List<OrderEntity> dataList = new ArrayList<>();
    private OrderListAdapter adapter;
    /**
     * refresh is the only method that assigns mPage, so fillData takes its replace branch.
     */
    private int mPage = 0;

    public OrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param orderType Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderListFragment.
     */
    public static OrderListFragment newInstance(String orderType, String param2) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderType);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unBinder = ButterKnife.bind(this, view);
        // initPull must run before autoRefresh so the refresh handler is set when the refresh
        // starts, and initView must create the adapter before any response reaches fillData.
        initPull();
        initView();
        ptrFrame.autoRefresh();
        return view;
    }

    private void getData() {
        getListData(getUserMid(), getUserToken(), orderType);
    }

    private void initView() {
        generalHeadLayout.setTitle(mParam2);
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        adapter = new OrderListAdapter(getActivity(), dataList);
        expandableListView.setAdapter(adapter);
        // Both indicators are removed because every group is kept expanded, so the arrows would
        // carry no meaning.
        expandableListView.setChildIndicator(null);
        expandableListView.setGroupIndicator(null);

        // dataList is empty here, so the loop inside does nothing; the call just keeps the adapter
        // in step.
        notifyExpandableListView();

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click so the group does not collapse; group and
                // child clicks both post the whole order entity, not the tapped child.
                EventBus.getDefault().post(dataList.get(groupPosition), "showOrderDetail");
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                EventBus.getDefault().post(dataList.get(groupPosition), "showOrderDetail");
                return true;
            }
        });

    }

    private void initPull() {
        //上拉加载
        ptrFrame.setLoadMoreEnable(true);
        //下拉刷新

        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });

        ptrFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more ends at once with false, which marks that there is no more data, so
                // the footer never waits on a request.
                ptrFrame.loadMoreComplete(false);
            }
        });
    }

    public void refresh() {
        // Resetting the page to zero makes the next fillData replace the list instead of appending
        // to it.
        mPage = 0;
        getData();
    }

    public void fillData(List<OrderEntity> tempDataList) {
        // A null data list from the response is treated as empty, so a refresh with no data clears
        // the list.
        if (tempDataList == null) {
            tempDataList = new ArrayList<>();
        }
        if (mPage == 0) {
            dataList.clear();
            dataList.addAll(tempDataList);
        } else {
            dataList.addAll(tempDataList);
        }
        notifyExpandableListView();
        // Called after every fill so the load-more footer state stays consistent after a refresh.
        ptrFrame.loadMoreComplete(false);
    }

    private void notifyExpandableListView() {
        adapter.notifyDataSetChanged();
        //数据变化后重新展开所有分组
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Collapsing and then expanding each group makes every group expanded after the data
            // changes, including new groups the adapter now reports.
            expandableListView.collapseGroup(i);
            expandableListView.expandGroup(i);
        }
    }

    private void getListData(String member_id, String token, String type) {
        // The fragment is passed as the request tag, which onDestroyView uses to cancel it; both
        // callbacks end the refresh so the spinner never stays on.
        ApiService.myOrderList(member_id, token, type, new OKHttpManager.ResultCallback<OrderListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                ptrFrame.refreshComplete();
            }

            @Override
            public void onResponse(OrderListResult response) {
                // The server message is shown whatever the code; the list is updated only when the
                // code is 1, and otherwise the old rows stay.
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                ptrFrame.refreshComplete();
                // 成功，刷新订单列表
                if (1 == response.getCode()) {
                    fillData(response.getData());
                }

            }
        }, this);
    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled before the views are unbound.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
        super.onDestroyView();
    }
}
