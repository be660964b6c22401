/*
 * Builds the points screen once in onCreate. It binds the views, sets the header, fills the avatar
 * and name from the locally stored user, and requests the points count from the server. onDestroy
 * cancels the request tagged with this activity and unbinds the views bound in onCreate.
 */
package com.seltefen.homefast.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.AccountInfoResult;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import okhttp3.Request;

/**
 * Shows the user's points under a fixed title: avatar and name from the stored user, points from the
 * server.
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
		// With no stored user, the avatar and name keep their layout defaults, and the points
		// request still runs.
		User user = getCurrentUser();
		if (user != null) {
			loadHeader(ivUserHead, user.getHeader_img());
			tvUserName.setText(user.getUsername());
		}
		ApiService.meGetModuleCount(getUserMid(), getUserToken(), new OKHttpManager.ResultCallback<AccountInfoResult>() {
			@Override
			public void onError(Request request, Exception e) {

			}

			@Override
			public void onResponse(AccountInfoResult response) {
				// Code 1 means success; otherwise the server's message is shown and the score view
				// keeps its layout text.
				if (response.getCode() == 1) {
					// Appending "" turns the points value into a String, so setText does not treat
					// a number as a string resource id.
					tvScore.setText(response.getData().getPoints() + "");
				} else {
					Toast.makeText(MyScoreActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}, this);
	}


	@OnClick(R.id.ivUserHead)
	public void onClick(View view) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the points request through the tag passed as its last argument above.
		OKHttpManager.cancelTag(this);
		unBinder.unbind();
	}
}
