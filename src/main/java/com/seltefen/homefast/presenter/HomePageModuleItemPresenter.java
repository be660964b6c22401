package com.seltefen.homefast.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.HomePageModuleResult;
import com.seltefen.homefast.utils.GlideUtils;

/**
 * Binds one module entry to an inflated item view showing its icon and name, and hides the view
 * when there is no entry.
 */
public class HomePageModuleItemPresenter {
	
	private Context mContext;
	private View view;
	
	private ImageView ivModuleImage;
	private TextView tvModuleName;
	
	private HomePageModuleResult.ModuleEntity data;
	
	public HomePageModuleItemPresenter(Context context, ViewGroup parent) {
		view = LayoutInflater.from(context).inflate(R.layout.home_page_module_item, parent, false);
		
		ivModuleImage = view.findViewById(R.id.ivModuleImage);
		tvModuleName = view.findViewById(R.id.tvModuleName);
		
		mContext = context;
	}

	public View getView() {
		return view;
	}
	
	public HomePageModuleResult.ModuleEntity getData() {
		return data;
	}
	
	public void refresh() {
		if(data != null) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
			return;
		}
		
		// The image URL joins the Constants.host result, "/Uploads" and the entry's icon path with
		// no separator added between them.
		GlideUtils.getInstance().loadImage(mContext, ivModuleImage, Constants.host("http://203.0.113.5") + "/Uploads" + data.getIcon_img());
		
		tvModuleName.setText(data.getIcon_name());
	}
	
	/**
	 * Passing null hides the view through refresh.
	 */
	public void swapData(HomePageModuleResult.ModuleEntity data) {
		this.data = data;
		
		refresh();
	}
}
