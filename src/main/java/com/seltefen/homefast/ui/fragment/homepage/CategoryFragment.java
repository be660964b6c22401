/*
 * Shows a two-level goods category screen: a side list of top-level categories, an expandable list
 * of the selected category's child groups, a banner pager with a dot indicator, and a titled
 * header. onCreateView binds the views, registers with EventBus and builds both adapters over
 * dataList and childCategoryList. onViewCreated then requests the category tree, and the response
 * fills the side list and shows the first category's children. Tapping a side item marks it chosen
 * and swaps the child list, and EventBus tags trigger a reload or open a goods list. onDestroyView
 * cancels requests tagged with the fragment, unbinds the views and unregisters.
 */
package com.seltefen.homefast.ui.fragment.homepage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.ArticleEntity;
import com.seltefen.homefast.bean.CategoryBannerResult;
import com.seltefen.homefast.bean.GoodsCategoryResult;
import com.seltefen.homefast.ui.BaseFragment;
import com.seltefen.homefast.ui.adapter.CategoryChildAdapter;
import com.seltefen.homefast.ui.adapter.GoodsCategoryItemAdapter;
import com.seltefen.homefast.ui.adapter.ImagePagerAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.Starter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 页面功能：分类列表
 * <p>
 * A simple {@link Fragment} subclass.
 * Use the {@link CategoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CategoryFragment extends BaseFragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls every
     * bound view field.
     */
    private Unbinder unBinder;
    @BindView(R.id.listView)
    ListView listView; //一级分类侧边栏
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView; //二级分类列表
    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;

    private GoodsCategoryItemAdapter goodsCategoryItemAdapter;
    private CategoryChildAdapter categoryChildAdapter;
    /**
     * The same list object is passed to the side adapter in init and is later changed only in
     * place, through clear and addAll followed by notifyDataSetChanged.
     */
    private List<GoodsCategoryResult.CategoryEntity> dataList = new ArrayList<>();
    /**
     * Handled like dataList: it is given to the child adapter in init and only cleared and
     * refilled in notifyChildTreeData.
     */
    private List<GoodsCategoryResult.CategoryEntity.ChildCategoryEntity> childCategoryList = new ArrayList<>();


    public CategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CategoryFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static CategoryFragment newInstance(String param1, String param2) {
        // Stores both strings in the arguments bundle so onCreate can read them back, including
        // when Android recreates the fragment.
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the no-arg constructor instead of
        // newInstance, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Binding must come before init, because init dereferences the bound views.
        unBinder = ButterKnife.bind(this, view);

        // Registering makes the @Subscriber methods reachable by their tags; onDestroyView
        // unregisters, so each view creation is paired with one removal.
        EventBus.getDefault().register(this);

        init();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first category load starts once the view exists; the boolean argument is not read by
        // refresh.
        refresh(true);
    }

    /**
     * 刷新
     */
    @Subscriber(tag = "CATEGORY_REFRESH")
    public void refresh(boolean b) {
        // Reached from onViewCreated and from any EventBus post tagged CATEGORY_REFRESH; each call
        // starts a new request without clearing the current lists first.
        categoryList();
    }

    /**
     * Builds a new pager adapter over the given articles. Auto-scroll is stopped around the
     * adapter swap and restarted after it, and the indicator is re-attached so it tracks the pager
     * with its new adapter.
     */
    public void initAds(final List<ArticleEntity> articleList) {
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getContext(), articleList);
        autoScrollViewPager.stopAutoScroll();
        autoScrollViewPager.setAdapter(imagePagerAdapter);
        autoScrollViewPager.startAutoScroll();
        indicator.setViewPager(autoScrollViewPager);
    }

    private void init() {
        generalHeadLayout.setTitle("分类");
        goodsCategoryItemAdapter = new GoodsCategoryItemAdapter(getActivity(), dataList);
        listView.setAdapter(goodsCategoryItemAdapter);

        categoryChildAdapter = new CategoryChildAdapter(getActivity(), childCategoryList);
        expandableListView.setAdapter(categoryChildAdapter);

        // Null indicators hide the default expand and collapse arrows on groups and children.
        expandableListView.setGroupIndicator(null);
        expandableListView.setChildIndicator(null);

        // Collapsing and then expanding each group leaves every current group open.
        for (int i = 0; i < childCategoryList.size(); i++) {
            expandableListView.collapseGroup(i);
            expandableListView.expandGroup(i);
        }

        // group item click listener
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes the tap, so tapping a group header neither collapses nor
            // expands it.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // TODO: 需要跳转二级列表
                return true;
            }
        });

        // child item click listener
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Returning true marks the child click as handled, and nothing else happens in this
            // listener.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // TODO: 需要跳转商品列表
                return true;
            }
        });
    }

    /**
     * Called through the view binder's listener with the tapped row position i. i indexes dataList
     * directly, since no header view is added to this list here. Example: tapping the third row
     * passes 2 to the side adapter and loads dataList.get(2).getTwo() into the child list.
     */
    @OnItemClick(R.id.listView)
    public void onItemClickListener(AdapterView<?> adapterView, final View view, int i, long l) {
        // 点击一级分类更新二级分类
        goodsCategoryItemAdapter.setChoosedPosition(i);
        goodsCategoryItemAdapter.notifyDataSetChanged();

        notifyChildTreeData(dataList.get(i).getTwo());
    }

    /**
     * Opens the goods list for a child entry using its treaid and treaname, with "0" as the third
     * argument; the group handler below passes "1" instead.
     */
    @Subscriber(tag = "CATEGORY_CHILD_ONCLICK")
    public void onCategoryChildClick(GoodsCategoryResult.CategoryEntity.ChildCategoryEntity.CategoryGoodsEntity categoryGoodsEntity) {
        // TODO: 确认正确id
        Starter.startGoodsListActivity(getActivity(), categoryGoodsEntity.getTreaid(), "0", categoryGoodsEntity.getTreaname(), 0);
    }

    @Subscriber(tag = "CATEGORY_GROUP_ONCLICK")
    public void onCategoryGroupClick(GoodsCategoryResult.CategoryEntity.ChildCategoryEntity categoryEntity) {
        // Runs on EventBus posts tagged CATEGORY_GROUP_ONCLICK with the tapped child-category
        // entry.
        Starter.startGoodsListActivity(getActivity(), categoryEntity.getTreaid(), "1", categoryEntity.getTreaname(), 0);
    }

    /**
     * Replaces the child list in place: it clears the list and notifies, copies the new entries,
     * notifies again, and then expands every group so children show without a tap. A null argument
     * leaves the list empty. Example: a category with 3 child groups ends with groups 0, 1 and 2
     * expanded.
     */
    private void notifyChildTreeData(List<GoodsCategoryResult.CategoryEntity.ChildCategoryEntity> childCategoryEntityList) {
        childCategoryList.clear();
        categoryChildAdapter.notifyDataSetChanged();

        if (childCategoryEntityList != null) {
            childCategoryList.addAll(childCategoryEntityList);
        }
        categoryChildAdapter.notifyDataSetChanged();

        if (childCategoryList != null && childCategoryList.size() > 0) {
            for (int i = 0; i < childCategoryList.size(); i++) {
                expandableListView.expandGroup(i);
            }
        }

    }

    /**
     * 获取如下一级二级分类列表
     */
    public void categoryList() {
        // The fragment is passed as the request tag, which lets onDestroyView cancel it with
        // cancelTag(this).
        ApiService.goodsCategory(new OKHttpManager.ResultCallback<GoodsCategoryResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(GoodsCategoryResult response) {
                // Only code 1 is treated as success; other codes and request errors leave both
                // lists as they are.
                if (1 == response.getCode()) {
                    notifyCategoryData(response.getData());
                    // After the side list is filled, the first category's children go into the
                    // expandable list when it has any; the side adapter's chosen position is not
                    // changed here.
                    if (response.getData() != null && !dataList.isEmpty() && dataList.get(0).getTwo() != null && dataList.get(0).getTwo().size() > 0) {
                        for (int i = 0; i < dataList.get(0).getTwo().size(); i++) {
                            notifyChildTreeData(dataList.get(0).getTwo());
                        }
                    }
                }
            }
        }, this);
    }

    /**
     * banner宣传图
     */
    public void categoryBanner() {
        // Requests the banner list and, on code 1 with non-null data, converts it to articles and
        // shows them through swapAds.
        ApiService.categoryBanner(new OKHttpManager.ResultCallback<CategoryBannerResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(CategoryBannerResult response) {
                if (1 == response.getCode() && response.getData() != null) {
                    swapAds(getArticleList(response.getData()));
                }
            }
        }, this);
    }

    /**
     * 根据获取的广告位数据刷新流水线
     */
    public void swapAds(List<ArticleEntity> articleList) {
        // Same swap as initAds, but builds the adapter with getActivity as its context.
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getActivity(), articleList);
        autoScrollViewPager.stopAutoScroll();
        autoScrollViewPager.setAdapter(imagePagerAdapter);
        autoScrollViewPager.startAutoScroll();
        indicator.setViewPager(autoScrollViewPager);
    }

    /**
     * 根据服务器返回数据确定被点广告类型
     *
     * @param picBeanList
     * @return
     */
    public List<ArticleEntity> getArticleList(List<CategoryBannerResult.CategoryBanner> picBeanList) {
        // Converts each banner into an ArticleEntity in input order and tags every entry with
        // CATEGORY. Type and treatise id become strings by concatenation, so a type of 3 becomes
        // "3". An empty input gives an empty list.
        List<ArticleEntity> articleEntityList = new ArrayList<>();
        for (CategoryBannerResult.CategoryBanner picBean : picBeanList) {
            articleEntityList.add(new ArticleEntity(picBean.getType() + "", picBean.getTreatise_img(), picBean.getTreatise_id() + "", "CATEGORY"));
        }
        return articleEntityList;
    }

    private void notifyCategoryData(List<GoodsCategoryResult.CategoryEntity> categoryEntityList) {
        // A null category list keeps the previous side-list contents instead of clearing them.
        if (categoryEntityList == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(categoryEntityList);
        goodsCategoryItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Cancels requests tagged with this fragment before the views are unbound and the fragment
        // leaves EventBus.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();

        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
