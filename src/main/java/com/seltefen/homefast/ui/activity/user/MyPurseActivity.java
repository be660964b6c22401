/*
 * Shows the user's balance and purse actions, with the title and starting amount taken from the
 * launching intent. A pull-to-refresh gesture or a REFRESH_INCOME event reloads the amount from
 * the server into both amount views. Clicks on the cash, record and introduce rows open other
 * screens or fetch an introduction image into an overlay, and the cancel icon hides that overlay.
 * onCreate sets the layout before binding the views, and onDestroy undoes its work: it cancels
 * this activity's requests, unregisters from the event bus and unbinds.
 */
package com.seltefen.homefast.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.AccountInfoEntity;
import com.seltefen.homefast.bean.AccountInfoResult;
import com.seltefen.homefast.bean.PointsIntroduceResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.GlideUtils;
import com.seltefen.homefast.utils.Starter;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyPurseActivity extends BaseActivity {
	@BindView(R.id.generalHeadLayout)
	GeneralHeadLayout  generalHeadLayout;
	@BindView(R.id.tvGetMoney)
	TextView           tvGetMoney;
	@BindView(R.id.tvMoney)
	TextView           tvMoney;
	@BindView(R.id.rlCash)
	RelativeLayout     rlCash;
	@BindView(R.id.rlApplyRecord)
	RelativeLayout     rlApplyRecord;
	@BindView(R.id.rlIntroduce)
	RelativeLayout     rlIntroduce;
	@BindView(R.id.rlIntroduceShow)
	RelativeLayout     rlIntroduceShow;
	@BindView(R.id.ivIntroduce)
	ImageView          ivIntroduce;
	@BindView(R.id.ivCancel)
	ImageView          ivCancel;
	@BindView(R.id.ptrFrame)
	PtrClassicFrameLayout ptrFrame;
	private Unbinder  unbinder;
	private String  title;
	private String  income;
	/**
	 * Holds the account data from the last successful refresh; it is null until a refresh
	 * succeeds.
	 */
	private AccountInfoEntity accountInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_purse);
		EventBus.getDefault().register(this);
		unbinder = ButterKnife.bind(this);
		title = getIntent().getStringExtra("title");
		income = getIntent().getStringExtra("income");
		// A missing or empty income extra shows as "0.00" until the first server refresh.
		income = TextUtils.isEmpty(income) ? "0.00" : income;
		// initView uses the extras read above, and both calls use the views bound earlier.
		initView();
		initPull();
	}

	private void initPull() {
		ptrFrame.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {

				getAccountInfo();
			}
		});
	}

	/**
	 * Runs when a post is made to the REFRESH_INCOME tag on the default EventBus; the boolean
	 * payload is not used.
	 */
	@Subscriber(tag = "REFRESH_INCOME")
	public void refresh(boolean boo) {
		getAccountInfo();
	}


	private void initView() {
		generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		generalHeadLayout.setRightMenu(-1, "收入明细", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Starter.startIncomeRecordActivity(MyPurseActivity.this);

			}
		});
		generalHeadLayout.setTitle(title);
		tvGetMoney.setText(income);
		tvMoney.setText(income);
	}

	@OnClick({R.id.rlCash, R.id.rlApplyRecord, R.id.rlIntroduce, R.id.ivCancel})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rlCash:
				Starter.startApplyCashActivity(this);
				break;
			case R.id.rlApplyRecord:
				Starter.startApplyCashRecordActivity(this);
				break;
			case R.id.rlIntroduce:
				pointsTip();
				break;
			case R.id.ivCancel:
				rlIntroduceShow.setVisibility(View.GONE);
				break;
		}
	}

	public void pointsTip() {
		// The loading indicator is dismissed in each callback, on failure as well as on a reply.
		showLoading();
		ApiService.pointsIntroduce(new OKHttpManager.ResultCallback<PointsIntroduceResult>() {
			@Override
			public void onError(Request request, Exception e) {
				dismissLoading();
				Toast.makeText(MyPurseActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(PointsIntroduceResult pointsResult) {
				dismissLoading();
				rlIntroduceShow.setVisibility(View.VISIBLE);
				// The overlay is made visible before the image loads; getBase_content supplies the
				// image source, which is drawn scaled to fill ivIntroduce.
				GlideUtils.getInstance().loadImageFitXY(MyPurseActivity.this,ivIntroduce, pointsResult.getData().getBase_content());
			}

		}, this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each ApiService call here passes this activity as its final argument, and that is the
		// tag cancelled here.
		OKHttpManager.cancelTag(this);
		EventBus.getDefault().unregister(this);
		unbinder.unbind();
	}

	public void getAccountInfo() {
		// Uses the stored user's mid and token. The pull indicator is released in both callbacks
		// so the header does not stay in its refreshing state.
		ApiService.meGetModuleCount(getUserMid(), getUserToken(), new OKHttpManager.ResultCallback<AccountInfoResult>() {
			@Override
			public void onError(Request request, Exception e) {
				ptrFrame.refreshComplete();
				Toast.makeText(MyPurseActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(AccountInfoResult accountInfoResult) {
				ptrFrame.refreshComplete();
				// A code of 1 means success; any other code shows the server's message and leaves
				// the displayed amount unchanged.
				if (accountInfoResult.getCode() == 1) {
					accountInfo = accountInfoResult.getData();
					tvGetMoney.setText(accountInfo.getIncome());
					tvMoney.setText(accountInfo.getIncome());
				} else {
					Toast.makeText(MyPurseActivity.this, accountInfoResult.getMsg(), Toast.LENGTH_SHORT).show();
				}

			}

		}, this);

	}


}
