/*
 * Shows a paged list of discovery articles under a header supplied by
 * DiscoveryListHeaderPresenter, with pull-to-refresh and load-more. onCreateView binds the views,
 * adds the header and adapter, wires the pull frame, and then requests the banner and the first
 * page. mPage and type drive each list request: refresh resets mPage to 0, load-more increments
 * it, and a header module click changes type and refreshes. fillData replaces the list on page 0
 * and appends on later pages, and a row tap opens the matching article.
 */
package com.seltefen.homefast.ui.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.ArticleEntity;
import com.seltefen.homefast.bean.FindBannerResult;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.bean.FindListResult;
import com.seltefen.homefast.presenter.DiscoveryListHeaderPresenter;
import com.seltefen.homefast.ui.BaseFragment;
import com.seltefen.homefast.ui.adapter.DiscoveryItemAdapter;
import com.seltefen.homefast.utils.Starter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

//发现（文章列表）

public class DiscoveryFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Type sent with every list request; it starts as "2" and is replaced by whatever string a
     * header module click reports.
     */
    private String type = "2";

    private String mParam1;
    private String mParam2;
    private Unbinder unbinder;
    private DiscoveryListHeaderPresenter headerPresenter;

    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.listView)
    ListView listView;

    private BaseAdapter adapter;
    /**
     * Zero-based page index sent with each list request; it drops back by one when a later-page
     * request fails.
     */
    private int mPage = 0;

    /**
     * Raw list of page results handed to the adapter; onItemClick casts its entries to FindEntity.
     */
    private List dataList = new ArrayList();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1
     * @param param2
     * @return A new instance of fragment DiscoveryFragment.
     */
    public static DiscoveryFragment newInstance(String param1, String param2) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public DiscoveryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the no-arg constructor was used instead of newInstance,
        // leaving both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run before getAdsList, since the banner response goes to headerPresenter,
        // which initView creates.
        initView();
        initPull();
        // 获取刷新数据
        getAdsList();
        refresh(true);
        return view;
    }

    /**
     * 获取广告位图
     */
    public void getAdsList() {
        ApiService.findBanner(new OKHttpManager.ResultCallback<FindBannerResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(FindBannerResult response) {
                if (1 == response.getCode() && response.getData() != null) {
                    // Banners go to the header presenter rather than to a pager held by this
                    // fragment.
                    headerPresenter.swapAds(getArticleList(response.getData()));
                }
            }
        }, this);
    }

    /**
     * 根据服务器返回数据确定被点广告类型
     * @param picBeanList
     * @return
     */
    public List<ArticleEntity> getArticleList(List<FindBannerResult.FindBanner> picBeanList) {
        List<ArticleEntity> articleEntityList = new ArrayList<>();
        for (FindBannerResult.FindBanner picBean : picBeanList) {
            // Maps each banner into an ArticleEntity tagged FIND, turning findimg_id and fid into
            // strings by concatenation.
            articleEntityList.add(new ArticleEntity(picBean.getFindimg_id() + "", picBean.getFind_img(), picBean.getFid() + "",
                    "FIND"));
        }
        return articleEntityList;
    }

    private void initView() {
        headerPresenter = new DiscoveryListHeaderPresenter(getActivity(), null, new DiscoveryListHeaderPresenter.OnModuleClickListener() {
            @Override
            public void onModuleClick(String sType) {
                type = sType;
                refresh(true);
            }
        });
        // The header is added before setAdapter, so row positions in click events start at 1 for
        // the first article.
        listView.addHeaderView(headerPresenter.getView());
        adapter = new DiscoveryItemAdapter(getActivity(), dataList);
        listView.setAdapter(adapter);
    }

    private void initPull() {
        // Turns on load-more; each load-more call increments mPage before requesting that page.
        ptrFrame.setLoadMoreEnable(true);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when PtrDefaultHandler reports that the content can be pulled
                // down.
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
                mPage++;
                getData();
            }
        });
    }

    /**
     * showLoading is not read; refresh only resets mPage to 0 and requests that page, so the next
     * fillData replaces the list instead of appending.
     */
    public void refresh(boolean showLoading) {
        mPage = 0;
        // TODO: 加载中界面
        getData();
    }

    /**
     * A null result counts as empty: on page 0 it clears the list, and on later pages it adds
     * nothing. Example: page 0 with 10 items followed by page 1 with 10 items leaves 20 rows.
     */
    public void fillData(List tempDataList) {
        if (tempDataList == null) {
            tempDataList = new ArrayList();
        }

        if (mPage == 0) {
            // TODO: 展示空缺省,刷新动画
            dataList.clear();
            dataList.addAll(tempDataList);
        } else {
            dataList.addAll(tempDataList);
        }

        notifyDataSetChanged();
        // Stops the pull-refresh indicator after the list changes; both request callbacks also
        // call it.
        ptrFrame.refreshComplete();
    }

    private void getListData() {
        ApiService.findList(type, mPage + "", new OKHttpManager.ResultCallback<FindListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                ptrFrame.refreshComplete();
                dismissLoading();
                // Undoes the load-more increment so the next attempt asks for the same page, while
                // page 0 is never decremented. Example: a failing page 2 sets mPage back to 1.
                if (mPage > 0) mPage--;
                Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(FindListResult response) {
                ptrFrame.refreshComplete();
                dismissLoading();
                // On code 1 the page is filled; otherwise the server message is shown in a toast
                // and the list stays unchanged.
                if (1 == response.getCode()) {
                    fillData(response.getData());
                } else {
                    Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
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

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // position 0 is the header view
        if (i < 1 || i > dataList.size()) {
            return;
        }
        FindEntity findEntity = (FindEntity) dataList.get(i - 1);
        Starter.startFindInfoActivity(getActivity(), findEntity);
    }

    @Override
    public void onDestroyView() {
        // Cancels requests tagged with this fragment before unbinding, because both list callbacks
        // use ptrFrame.
        OKHttpManager.cancelTag(this);
        unbinder.unbind();
        super.onDestroyView();
    }


}
