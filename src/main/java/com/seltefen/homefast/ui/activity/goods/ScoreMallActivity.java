/*
 * Shows a points mall with two tabs, coupons in a list and goods in a grid, plus the user's points
 * total. Both tabs share one dataList and one adapter field. Checking a radio button swaps which
 * view is visible, builds a new adapter for that view over the cleared list and requests that
 * tab's data. Pull-to-refresh fetches the points and the current tab again. Tapping a coupon sends
 * an exchange request, while goods go through event-bus messages: an add-to-cart event stores the
 * goods, and a later address event sends the exchange with that address.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.AccountInfoEntity;
import com.seltefen.homefast.bean.AccountInfoResult;
import com.seltefen.homefast.bean.AddressEntity;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.CouponEntity;
import com.seltefen.homefast.bean.CouponListResult;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.bean.ScoreMallListResult;
import com.seltefen.homefast.m.IShoppingCart;
import com.seltefen.homefast.m.impl.ShoppingCartImpl;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.adapter.ScoreMallCouponItemAdapter;
import com.seltefen.homefast.ui.adapter.ScoreMallGoodsItemAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.Starter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ScoreMallActivity extends BaseActivity {
	//引用必须进行初始化
	public List dataList = new ArrayList<>();
    /**
     * Reset to 0 on refresh and on a tab switch, which makes fillData replace the list rather than
     * append to it.
     */
    public int mPage = 0;

	@BindView(R.id.generalHeadLayout)
	GeneralHeadLayout generalHeadLayout;
	@BindView(R.id.tvScore)
	TextView tvScore;
	@BindView(R.id.gridView)
	GridView gridView;
	@BindView(R.id.listView)
	ListView listView;
	@BindView(R.id.ptrFrame)
	PtrClassicFrameLayout ptrFrame;
	@BindView(R.id.ivIcon)
	ImageView ivIcon;
	@BindView(R.id.tvEmptyTip)
	TextView tvEmptyTip;
	@BindView(R.id.emptyView)
	RelativeLayout emptyView;
	@BindView(R.id.rbScoreMallCoupon)
	RadioButton rbScoreMallCoupon;
	@BindView(R.id.rbScoreMallGoods)
	RadioButton rbScoreMallGoods;
	/**
	 * Holds whichever adapter the last tab switch created; notifyDataSetChanged uses it, so a tab
	 * must be selected before any fillData.
	 */
	private BaseAdapter adapter;

	private Unbinder unBinder;
	/**
	 * Last account data from getAccountInfo; only its points are shown.
	 */
	private AccountInfoEntity accountInfo;
	private IShoppingCart shoppingCart;
	/**
	 * Goods from the add-to-cart event, used by exchangeGoods once an address arrives; it stays
	 * null until that event.
	 */
	private GoodsEntity choosenGoodsEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_mall);
		// Registered here and unregistered in onDestroy, so the subscriber methods receive events
		// only between the two.
		EventBus.getDefault().register(this);
		shoppingCart = new ShoppingCartImpl();
		// Binding must precede initView and initPull, which use the bound fields; its unbinder is
		// released in onDestroy.
		unBinder = ButterKnife.bind(this);
		initView();
		initPull();
		getAccountInfo();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		generalHeadLayout.setTitle("积分商城");
		generalHeadLayout.setBackButton(R.drawable.icon_back_arrow,new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// When this changes the button's state, it fires the bound checked listener, which shows
		// the list, builds its adapter and loads coupons.
		rbScoreMallCoupon.setChecked(true);
	}

	/**
	 * 初始化GridView
	 */
	private void initScoreGoodsListView() {
		// The empty view is shared by both tabs and is set on whichever view the current tab uses.
		gridView.setEmptyView(emptyView);
		// A new adapter is made on each switch over the same dataList, replacing the field that
		// notifyDataSetChanged uses.
		adapter = new ScoreMallGoodsItemAdapter(this,dataList);
		gridView.setAdapter(adapter);
	}

	/**
	 * 初始化ListView
	 */
	private void initScoreCouponListView() {
        listView.setEmptyView(emptyView);
        adapter = new ScoreMallCouponItemAdapter(this,dataList);
        listView.setAdapter(adapter);
	}

	/**
	 * 初始化下拉刷新
	 */
	private void initPull() {
		ptrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Pull-down is allowed only when the visible tab's view can be pulled down; the
				// content view passed in is ignored in favour of the list or grid chosen by the
				// coupon button.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, rbScoreMallCoupon.isChecked() ? listView : gridView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// refresh does not use its manual flag.
				refresh(true);
			}
		});
	}

    public void refresh(boolean manual) {
    	// Resetting the page before the requests makes the later fillData replace the list.
    	mPage = 0;
    	getAccountInfo();
        getData();
    }

    public void fillData(List list) {

        // A null result becomes empty, so on page 0 it still clears the shown items.
        if (list == null) {
        	list = new ArrayList();
        }

        // Example: with 5 items shown and mPage 0, a result of 3 items leaves 3; with any other
        // mPage it leaves 8.
        if (mPage == 0) {
            dataList.clear();
            dataList.addAll(list);
        } else {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
        ptrFrame.refreshComplete();
    }

    /**
	 * 获取数据
	 */
	private void getListData() {
		// The activity is passed along with the callback, and onDestroy calls
		// OKHttpManager.cancelTag with the same activity.
		ApiService.scoreMallGoodsList(new OKHttpManager.ResultCallback<ScoreMallListResult>() {
			@Override
			public void onError(Request request, Exception e) {
				// The refresh indicator is stopped on failure as well as on success.
				ptrFrame.refreshComplete();
				Toast.makeText(ScoreMallActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(ScoreMallListResult response) {
				ptrFrame.refreshComplete();
				// A code of 1 means success; any other code shows the server message. Goods that
				// come after a switch to the coupon tab are dropped.
				if (1 == response.getCode()) {
					if (rbScoreMallGoods.isChecked())
						fillData(response.getData());
				} else
					Toast.makeText(ScoreMallActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}, this);
	}

	/**
	 * 获取优惠券数据
	 */
	private void getScoreCouponListData() {
		ApiService.scoreMallCouponList(new OKHttpManager.ResultCallback<CouponListResult>() {
			@Override
			public void onError(Request request, Exception e) {
				ptrFrame.refreshComplete();
				Toast.makeText(ScoreMallActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(CouponListResult response) {
				ptrFrame.refreshComplete();
				if (1 == response.getCode()) {
					// Coupons that come after a switch to the goods tab are dropped.
					if (!rbScoreMallGoods.isChecked())
						fillData(response.getData());
				} else
					Toast.makeText(ScoreMallActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}, this);
	}

	/**
	 * 按所选标签获取数据
	 */
	public void getData() {
		// Any state other than goods checked, including neither button checked, loads coupons.
		if (rbScoreMallGoods.isChecked()) {
			getListData();
		} else {
			getScoreCouponListData();
		}
	}

	private void notifyDataSetChanged() {
		// Requires a tab switch to have set adapter first.
		adapter.notifyDataSetChanged();
	}

	@SuppressWarnings("unused")
	@Subscriber(tag = "ADD_TO_SHOPCART")
	public void addToShopCart(GoodsEntity goodsEntity) {
		this.choosenGoodsEntity = goodsEntity;
		Starter.startAddressActivity(this, 1);
	}

	@SuppressWarnings("unused")
	@Subscriber(tag = "ADDRESS_CHOOSE")
	public void onAddressChoosed(AddressEntity addressEntity) {
		// Relies on choosenGoodsEntity having been set by an earlier ADD_TO_SHOPCART event.
		exchangeGoods(addressEntity);
	}

	private void exchangeGoods(AddressEntity addressEntity) {
		// The address is sent joined directly to its detail with no separator, and the price sent
		// is the goods' shop price.
		ApiService.exchangeGoods(getUserMid(), getUserToken(), choosenGoodsEntity.getSid(), choosenGoodsEntity.getShopprice(),addressEntity.getAtelphone(),
				addressEntity.getAddress() + addressEntity.getAdetail(),addressEntity.getAreceiver(),
				new OKHttpManager.ResultCallback<BaseResult>() {
					@Override
					public void onError(Request request, Exception e) {
						Toast.makeText(ScoreMallActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(BaseResult response) {
						// The server message is shown whatever the code, and on success the points
						// are reloaded so the header shows the new total.
						ptrFrame.refreshComplete();
						Toast.makeText(ScoreMallActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
						if (1 == response.getCode()) {
							getAccountInfo();
						}
					}
				}, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending requests are cancelled before the views are unbound and the event subscription
		// ends.
		OKHttpManager.cancelTag(this);
		unBinder.unbind();
		EventBus.getDefault().unregister(this);
	}


    @OnCheckedChanged({ R.id.rbScoreMallCoupon, R.id.rbScoreMallGoods })
    public void onClick(CompoundButton view, boolean isChecked) {
    	// Unchecking also fires this; only the newly checked button acts, so one switch loads data
    	// once.
    	if(isChecked) {
	        switch (view.getId()) {
	        case R.id.rbScoreMallCoupon:
	        	gridView.setVisibility(View.GONE);
	        	listView.setVisibility(View.VISIBLE);
		        // Clearing before the new adapter is built makes the switched-to view start empty
		        // until the response arrives.
		        dataList.clear();
		        initScoreCouponListView();
		        mPage = 0;
		        // Loads the tab directly instead of through getData, and does not reload the
		        // points.
		        getScoreCouponListData();
	                break;
	        case R.id.rbScoreMallGoods:
	        	gridView.setVisibility(View.VISIBLE);
	        	listView.setVisibility(View.GONE);
		        dataList.clear();
		        initScoreGoodsListView();
		        mPage = 0;
		        getListData();
	                break;
	        }
    	}
    }

    @OnClick({ R.id.tvExchangeRecord })
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.tvExchangeRecord:
        	Starter.startExchangeRecordActivity(this);
                break;
        }
    }


	@OnItemClick({ R.id.listView, R.id.gridView })
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes dataList directly, so the cast follows the tab: coupons in the
        // list, goods in the grid.
        switch (parent.getId()) {
            case R.id.listView:
            	CouponEntity couponEntity = (CouponEntity) dataList.get(position);
            	if(couponEntity != null) {
            		buyCoupon(couponEntity.getCouid(),couponEntity.getYouxiao_date(),couponEntity.getPoints());
            	}
                break;
            case R.id.gridView:
                goodsDetail(((GoodsEntity) dataList.get(position)).getSid());
                break;
        }
	}
    public void buyCoupon(String couid, String youxiao_date, String points) {
    	// The loading indicator shown here is dismissed in both callbacks.
    	showLoading();
    	ApiService.exchangeCoupon(getUserMid(), getUserToken(), couid, youxiao_date, points,
                new OKHttpManager.ResultCallback<BaseResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    	dismissLoading();
                        Toast.makeText(ScoreMallActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseResult response) {
                    	dismissLoading();
                        Toast.makeText(ScoreMallActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        if (1 == response.getCode()) {
                        }
                    }
                }, this);
    	
	}


    public void goodsDetail(String sid) {
    }

    /**
     * 我的页面数量获取
     */
    public void getAccountInfo() {
    	// Errors are ignored, so the points text keeps its previous value.
    	ApiService.meGetModuleCount(getUserMid(), getUserToken(),
                new OKHttpManager.ResultCallback<AccountInfoResult>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(AccountInfoResult response) {
                        if (response.getCode() == 1) {
                        	accountInfo = response.getData();
                        	// Concatenating with an empty string turns the points value into text,
                        	// whatever its type.
                        	tvScore.setText("" + accountInfo.getPoints());
                        } else {
                            Toast.makeText(ScoreMallActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this);

    }
}
