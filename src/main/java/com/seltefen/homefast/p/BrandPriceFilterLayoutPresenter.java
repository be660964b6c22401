/*
 * A LinearLayout that inflates a brand list and a price list into itself and reports the user's
 * choices on the default EventBus instead of through callbacks. Brand picks are posted under
 * "GOODS_LIST_BRAND", price picks under "GOODS_LIST_PRICE", and a tap outside the lists under
 * "DISMISS". The current selection is held by each adapter's chosen index, with -1 meaning "all",
 * and the matching "all" check icon is shown or hidden alongside it. swapData must run before any
 * list row or "all" label is tapped, since the adapters and data stay null until then.
 */
package com.seltefen.homefast.p;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltefen.homefast.FilterPriceAdapter;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.BrandPriceFilterResult;
import com.seltefen.homefast.ui.adapter.FilterBrandAdapter;
import com.seltefen.homefast.ui.widget.RListView;

import org.simple.eventbus.EventBus;

public class BrandPriceFilterLayoutPresenter extends LinearLayout {
	
	private View view;
	
	private RListView lvBrand;
	private RListView lvPrice;
	
	private TextView tvAllPrice;
	private TextView tvAllBrand;
	
	private ImageView ivBrandAll;
	private ImageView ivPriceAll;
	
	private BrandPriceFilterResult data;
	
	private FilterBrandAdapter brandAdapter;
	private FilterPriceAdapter priceAdapter;
	
	private View outView;

	private Context mContext;
	
	public BrandPriceFilterLayoutPresenter(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
		init(context, this);
	}

	public BrandPriceFilterLayoutPresenter(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context, this);
	}

	public BrandPriceFilterLayoutPresenter(Context context) {
		super(context);
		
		init(context, this);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BrandPriceFilterLayoutPresenter(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		
		init(context, this);
	}


	/**
	 * All four constructors call this, passing the layout itself as parent. Inflating with a root
	 * and no attach flag attaches the layout's children to this view, and the returned view is
	 * that root, so getView returns the layout itself.
	 */
	public void init(Context context, ViewGroup parent) {
		this.mContext = context;
		view = LayoutInflater.from(context).inflate(R.layout.brand_price_filter_layout, parent);
		
		lvBrand = view.findViewById(R.id.lvBrand);
		lvPrice = view.findViewById(R.id.lvPrice);
		tvAllPrice = view.findViewById(R.id.tvAllPrice);
		tvAllBrand = view.findViewById(R.id.tvAllBrand);
		ivBrandAll = view.findViewById(R.id.ivBrandAll);
		ivPriceAll = view.findViewById(R.id.ivPriceAll);
		
		outView = view.findViewById(R.id.outView);
		
		// Taps on the area outside the lists post true under "DISMISS" for whichever subscriber
		// closes the panel.
		outView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(true, "DISMISS");
				
			}
		});
		
		tvAllPrice.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ivPriceAll.setVisibility(View.VISIBLE);
				
				// Index -1 clears the row highlight, so only the "all" check icon marks the
				// choice.
				priceAdapter.setChoosenIndex(-1);
				priceAdapter.notifyDataSetChanged();
				
				// An empty string under the price tag stands for no price restriction.
				EventBus.getDefault().post("", "GOODS_LIST_PRICE");
			}
		});
		
		tvAllBrand.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ivBrandAll.setVisibility(View.VISIBLE);
				
				brandAdapter.setChoosenIndex(-1);
				brandAdapter.notifyDataSetChanged();
				
				// A fresh BrandBean with an empty bid stands for every brand, so subscribers to
				// the brand tag always receive a BrandBean whether "all" or a row was tapped.
				BrandPriceFilterResult.FilterData.BrandBean all = new BrandPriceFilterResult.FilterData.BrandBean();
				all.setBid("");
				
				EventBus.getDefault().post(all, "GOODS_LIST_BRAND");
			}
		});
		
		lvBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				ivBrandAll.setVisibility(View.GONE);
				
				brandAdapter.setChoosenIndex(position);
				brandAdapter.notifyDataSetChanged();
				
				// The position indexes the same brand list that swapData handed to the adapter, so
				// the posted bean is the row that was tapped.
				EventBus.getDefault().post(data.getData().getBrand().get(position), "GOODS_LIST_BRAND");
			}
		});
		
		lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				ivPriceAll.setVisibility(View.GONE);
				
				priceAdapter.setChoosenIndex(position);
				priceAdapter.notifyDataSetChanged();
				
				EventBus.getDefault().post(data.getData().getPrice().get(position), "GOODS_LIST_PRICE");
			}
		});
		
	}

	public View getView() {
		return view;
	}
	
	/**
	 * Builds new adapters on each call, which drops any earlier selection, and keeps data so the
	 * item click handlers can look up the tapped entry.
	 */
	public void swapData(final BrandPriceFilterResult data) {
		
		this.data = data;
		
		brandAdapter = new FilterBrandAdapter(mContext, data.getData().getBrand());
		lvBrand.setAdapter(brandAdapter);
		
		priceAdapter = new FilterPriceAdapter(mContext, data.getData().getPrice());
		lvPrice.setAdapter(priceAdapter);
		
	}

}
