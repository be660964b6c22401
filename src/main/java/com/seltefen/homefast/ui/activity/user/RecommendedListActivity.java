/*
 * Shows a paged list fetched with ApiService.recommendedList: pull-to-refresh reloads page 0 and
 * load-more fetches the next page. mPage and dataList are shared state: a refresh resets mPage to
 * 0, load-more increments it, and fillData replaces dataList on page 0 or appends to it on later
 * pages. The adapter is notified after each change. onCreate starts the first load through
 * autoRefresh, so the adapter and the pull handlers are set up before that call.
 */
package com.seltefen.homefast.ui.activity.user;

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
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.FansListResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.adapter.RecommendsListItemAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class RecommendedListActivity extends BaseActivity {

	@BindView(R.id.generalHeadLayout)
	GeneralHeadLayout  generalHeadLayout;
	@BindView(R.id.listView)
	ListView           listView;
	@BindView(R.id.ptrFrame)
	PtrClassicFrameLayout ptrFrame;
	@BindView(R.id.emptyView)
	RelativeLayout     emptyView;
	/**
	 * Passed to the adapter in initView and only ever changed in place.
	 */
	public List dataList = new ArrayList();
	/**
	 * Zero-based page number sent with each request.
	 */
	public  int mPage = 0;
	private Unbinder     unBinder;
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommended_list);
		unBinder = ButterKnife.bind(this);
		initView();
		initPull();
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
		adapter = new RecommendsListItemAdapter(this,dataList);
		listView.setAdapter(adapter);
	}


	private void initPull() {
		ptrFrame.setLoadMoreEnable(true);
		ptrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Lets the pull start only when the list is scrolled to its top.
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
				// Example: after page 0 has loaded, load-more sets mPage to 1 and requests page 1,
				// whose items are then appended.
				mPage++;
				getData();
			}
		});
	}


	public void refresh(boolean bool) {

		mPage = 0;
		getData();
	}

	public void fillData(List tempDataList) {
		if (tempDataList == null) {
			tempDataList = new ArrayList();
		}
		// Page 0 replaces the list, so a refresh drops stale items, while later pages append. A
		// null result counts as an empty page.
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
		ApiService.recommendedList(getUserMid(), getUserToken(),mPage+"", new OKHttpManager.ResultCallback<FansListResult>() {
			@Override
			public void onError(Request request, Exception e) {
				ptrFrame.refreshComplete();
				// Rolls back a failed load-more. For example, a failed page 1 returns mPage to 0,
				// so the next load-more asks for page 1 again. A failed refresh stays at 0.
				if (mPage > 0) mPage--;
				Toast.makeText(RecommendedListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(FansListResult fansListResult) {
				ptrFrame.refreshComplete();
				if (1 == fansListResult.getCode()) {
					// Only a success code reaches fillData, so a failed response leaves dataList
					// untouched.
					fillData(fansListResult.getData());
				} else {
					Toast.makeText(RecommendedListActivity.this, fansListResult.getMsg(), Toast.LENGTH_SHORT).show();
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
		OKHttpManager.cancelTag(this);
		unBinder.unbind();
	}
}
