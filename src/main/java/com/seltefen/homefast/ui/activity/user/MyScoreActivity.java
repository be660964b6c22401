package com.seltefen.homefast.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

/**
 * Shows the user's points under a fixed title. The head, name and score views are bound but not
 * filled here.
 */
public class MyScoreActivity extends BaseActivity {
	@BindView(R.id.generalHeadLayout)
	GeneralHeadLayout generalHeadLayout;
	@BindView(R.id.ivUserHead)
	ImageView         ivUserHead;
	@BindView(R.id.tvUserName)
	TextView          tvUserName;
	@BindView(R.id.rlUserName)
	RelativeLayout    rlUserName;
	@BindView(R.id.tvScore)
	TextView          tvScore;
	private Unbinder unBinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_score);
		// The Unbinder is kept so onDestroy can clear the bound fields.
		unBinder = ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		generalHeadLayout.setTitle("我的点币");
	}


	@OnClick(R.id.ivUserHead)
	public void onClick(View view) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This must run only once, since a second unbind throws IllegalStateException.
		unBinder.unbind();
	}
}
