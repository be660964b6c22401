/*
 * Builds the header of a discovery list: an auto-scrolling ad pager with a page indicator, a row
 * of module shortcuts, and three tab labels. Each tab tap passes a fixed type string, "1", "2" or
 * "3", to the listener given at construction. swapAds replaces the pager's pages, and
 * swapModuleData adds one item view per module to the shortcut row.
 */
package com.seltefen.homefast.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.ArticleEntity;
import com.seltefen.homefast.bean.HomePageModuleResult;
import com.seltefen.homefast.ui.adapter.ImagePagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class DiscoveryListHeaderPresenter implements View.OnClickListener {
	
	private Context mContext;
	private View view;
	
	private RelativeLayout rlAd;
	private LinearLayout rlQuick;

	private AutoScrollViewPager autoScrollViewPager;
	private CirclePageIndicator indicator;
	
	private TextView tvPopular;
	private TextView tvAll;
	private TextView tvNewPost;

	private OnModuleClickListener mListener;
	
	public DiscoveryListHeaderPresenter(Context context,
			ViewGroup parent, OnModuleClickListener listener) {
		this.mContext = context;
		this.mListener = listener;
		
		// Inflated without attaching, so the caller decides where the header goes.
		view = LayoutInflater.from(context).inflate(R.layout.discover_list_header, parent, false);
		
		rlAd = view.findViewById(R.id.rlAd);
		autoScrollViewPager = rlAd.findViewById(R.id.autoScrollViewPager);
		indicator = rlAd.findViewById(R.id.indicator);
		
		rlQuick = view.findViewById(R.id.rlQuick);
		tvPopular = view.findViewById(R.id.tvPopular);
		tvAll = view.findViewById(R.id.tvAll);
		tvNewPost = view.findViewById(R.id.tvNewPost);
		
		tvPopular.setOnClickListener(this);
		tvAll.setOnClickListener(this);
		tvNewPost.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		// The listener may be null, in which case taps are ignored.
		switch (v.getId()) {
		case R.id.tvPopular:
			if(mListener != null) {
				mListener.onModuleClick("1");
			}
			
			break;
		case R.id.tvAll:
			if(mListener != null) {
				mListener.onModuleClick("2");
			}
			
			break;
		case R.id.tvNewPost:
			if(mListener != null) {
				mListener.onModuleClick("3");
			}
			
			break;
		}
	}
	
	public View getView() {
		return view;
	}
	
	public void swapAds(List<ArticleEntity> articleList) {
		ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(mContext, articleList);
		// Auto-scroll is stopped before the adapter swap and restarted afterwards, and the
		// indicator is rebound so it picks up the new page count.
		autoScrollViewPager.stopAutoScroll();
		autoScrollViewPager.setAdapter(imagePagerAdapter);
		autoScrollViewPager.startAutoScroll();
		
		indicator.setViewPager(autoScrollViewPager);
	}
	
	public void swapModuleData(List<HomePageModuleResult.ModuleEntity> data) {
		// Items are appended to rlQuick without removing earlier ones, so each call adds to what
		// is already shown.
		for (HomePageModuleResult.ModuleEntity module : data) {
			HomePageModuleItemPresenter moduleItemPresenter = new HomePageModuleItemPresenter(mContext, null);
			moduleItemPresenter.swapData(module);
			
			// The width of 300 is in pixels, since LayoutParams takes raw pixel sizes.
			moduleItemPresenter.getView().setLayoutParams(new LinearLayout.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT));
			
			rlQuick.addView(moduleItemPresenter.getView());
		}
	}
	
	public interface OnModuleClickListener {
		
		void onModuleClick(String moduleType);

	}
}
