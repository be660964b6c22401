/*
 * Hosts an order list screen and carries out order actions that arrive as EventBus events tagged
 * showOrderDetail, cancelOrder, receiveOrder, refundOrder and payOrder. Every action except
 * showing details first opens a confirmation dialog, and only its submit callback runs cancel,
 * receive, refund or pay. Those methods show the loading indicator, call ApiService with the
 * user's mid, token and order number, and toast the server message. On code 1 they refresh
 * orderListFragment and post "ME_TAB_REFRESH". pay branches on pay_type, and results from the
 * weChatPay path can also come back through a broadcast receiver that is registered in onCreate
 * and removed in onDestroy.
 */
package com.seltefen.homefast.ui.activity.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.rakey.pay.OnPayListener;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.OrderEntity;
import com.seltefen.homefast.m.impl.ThirdPayImpl;
import com.seltefen.homefast.p.impl.OrderListPresenter;
import com.seltefen.homefast.ui.base.StackManagerFragment;
import com.seltefen.homefast.ui.dialog.TipDialogFragment;
import com.seltefen.homefast.ui.fragment.order.OrderDetailFragment;
import com.seltefen.homefast.ui.fragment.order.OrderListFragment;
import com.seltefen.homefast.v.IOrderView;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Also serves as the IOrderView for its presenter, and it receives tagged events only while it is
 * registered with the default EventBus, from onCreate to onDestroy.
 */
public class OrderListActivity extends StackManagerFragment implements IOrderView {
	// 微信支付广播接收者
	private BroadcastReceiver payResultReceiver;
	/**
	 * Wraps both payment paths; it is built with this activity as its context.
	 */
	private ThirdPayImpl thirdPay;

	private OrderListPresenter orderListPresenter;
	/**
	 * The first fragment shown; every successful action calls refresh on it so the list shows the
	 * new order state.
	 */
	private OrderListFragment orderListFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		// Registration must happen before any list item can post an action event, otherwise the
		// tagged subscriber methods below would never be called.
		EventBus.getDefault().register(this);
		thirdPay = new ThirdPayImpl(this);
		orderListPresenter = new OrderListPresenter(this);
		// The "orderType" and "title" extras are read from the launching intent and forwarded
		// unchanged, so they are null when the caller does not set them.
		orderListFragment = OrderListFragment.newInstance(getIntent().getStringExtra("orderType"),
				getIntent().getStringExtra("title"));
		showFragment(orderListFragment, true);
		// Registered here and paired with unregisterReceiver in onDestroy, so the receiver only
		// lives as long as the activity.
		registWeChatPayListener();
	}

	@Override
	public void setPresenter(OrderListPresenter presenter) {

	}

	@Override
	public void showLoadingDialog() {
		showLoading();
	}

	@Override
	public void hideLoadingDialog() {
		dismissLoading();
	}

	@Override
	public void refresh() {

	}

	/**
	 * 注册微信支付监听
	 */
	private void registWeChatPayListener() {
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts whose action is exactly "WECHAT_PAY_RESULT" reach PayResultReceiver.
		intentFilter.addAction(OrderListActivity.PayResultReceiver.ACTION_NOTIFY);
		payResultReceiver = new PayResultReceiver();
		registerReceiver(payResultReceiver, intentFilter);
	}

	//查看订单详情
	@Subscriber(tag = "showOrderDetail")
	public void toOrderDetail(OrderEntity orderEntity) {
		// A null event payload is ignored, and the same null check guards the other action
		// handlers.
		if (orderEntity != null) {
			showFragment(OrderDetailFragment.newInstance(orderEntity.getOrderid(), orderEntity), true);
		}
	}

	//取消订单
	@Subscriber(tag = "cancelOrder")
	public void cancelOrder(final OrderEntity orderEntity) {
		if (orderEntity != null) {
			// The dialog's second argument is empty, and the cancel request is only sent if the
			// user confirms through submit.
			TipDialogFragment tipDialogFragment = TipDialogFragment.newInstance("确定取消订单？", "");
			tipDialogFragment.addOnExitListener(new TipDialogFragment.OnTipDialogClickListener() {
				@Override
				public void submit() {
					OrderListActivity.this.cancel(orderEntity);
				}
			});
			// Tagged with the dialog class's simple name, the same tag used by the other three
			// confirmation dialogs.
			tipDialogFragment.show(getSupportFragmentManager(), TipDialogFragment.class.getSimpleName());
		}
	}

	//确认收货
	@Subscriber(tag = "receiveOrder")
	public void receiveOrder(final OrderEntity orderEntity) {
		if (orderEntity != null) {
			TipDialogFragment tipDialogFragment = TipDialogFragment.newInstance("确定收货？", "");
			tipDialogFragment.addOnExitListener(new TipDialogFragment.OnTipDialogClickListener() {
				@Override
				public void submit() {
					OrderListActivity.this.receive(orderEntity);
				}
			});
			tipDialogFragment.show(getSupportFragmentManager(), TipDialogFragment.class.getSimpleName());
		}
	}

	//申请退款
	@Subscriber(tag = "refundOrder")
	public void refundOrder(final OrderEntity orderEntity) {
		if (orderEntity != null) {
			TipDialogFragment tipDialogFragment = TipDialogFragment.newInstance("确定申请退款？", "");
			tipDialogFragment.addOnExitListener(new TipDialogFragment.OnTipDialogClickListener() {
				@Override
				public void submit() {
					OrderListActivity.this.refund(orderEntity);
				}
			});
			tipDialogFragment.show(getSupportFragmentManager(), TipDialogFragment.class.getSimpleName());
		}
	}

	//支付订单
	@Subscriber(tag = "payOrder")
	public void payOrder(final OrderEntity orderEntity) {
		if (orderEntity != null) {
			TipDialogFragment tipDialogFragment = TipDialogFragment.newInstance("确定支付？", "");
			tipDialogFragment.addOnExitListener(new TipDialogFragment.OnTipDialogClickListener() {
				@Override
				public void submit() {
					OrderListActivity.this.pay(orderEntity);
				}
			});
			tipDialogFragment.show(getSupportFragmentManager(), TipDialogFragment.class.getSimpleName());
		}
	}

	/**
	 * Requests a refund for the order's number, and like cancel and receive it assumes the order
	 * entity is non-null, which the confirming handler has already checked.
	 */
	public void refund(final OrderEntity orderEntity) {
		showLoading();
		ApiService.refundOrder(getUserMid(), getUserToken(), orderEntity.getOrdernum(), new OKHttpManager.ResultCallback<BaseResult>() {
			@Override
			public void onError(Request request, Exception e) {
				dismissLoading();
				// On a network error the list is left as it was, and the loading indicator is
				// cleared first so the screen is not blocked.
				Toast.makeText(OrderListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(BaseResult response) {
				dismissLoading();
				Toast.makeText(OrderListActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
				// Only code 1 counts as success, while the server message is toasted for every
				// response, including failures.
				if (1 == response.getCode()) {
					orderListFragment.refresh();
					// Posts true under "ME_TAB_REFRESH" so that any subscriber holding order
					// counts can reload them.
					EventBus.getDefault().post(true, "ME_TAB_REFRESH");
				}
			}
		}, this);
	}

	/**
	 * Sends the cancel request for the order number and handles the result the same way refund
	 * does.
	 */
	public void cancel(final OrderEntity orderEntity) {
		showLoading();
		ApiService.cancelOrder(getUserMid(), getUserToken(), orderEntity.getOrdernum(), new OKHttpManager.ResultCallback<BaseResult>() {
			@Override
			public void onError(Request request, Exception e) {
				dismissLoading();
				Toast.makeText(OrderListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(BaseResult response) {
				dismissLoading();
				Toast.makeText(OrderListActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
				if (1 == response.getCode()) {
					orderListFragment.refresh();
					EventBus.getDefault().post(true, "ME_TAB_REFRESH");
				}
			}
		}, this);
	}

	/**
	 * Confirms receipt of the order through confirmOrder, with the same error and success handling
	 * as refund and cancel.
	 */
	public void receive(final OrderEntity orderEntity) {
		showLoading();
		ApiService.confirmOrder(getUserMid(), getUserToken(), orderEntity.getOrdernum(), new OKHttpManager.ResultCallback<BaseResult>() {
			@Override
			public void onError(Request request, Exception e) {
				dismissLoading();
				Toast.makeText(OrderListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(BaseResult response) {
				dismissLoading();
				Toast.makeText(OrderListActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
				if (1 == response.getCode()) {
					orderListFragment.refresh();
					EventBus.getDefault().post(true, "ME_TAB_REFRESH");
				}
			}
		}, this);
	}

	public void pay(final OrderEntity orderEntity) {
		// The indicator stays up until a payment callback, a network error or PayResultReceiver
		// dismisses it.
		showLoading();//支付加载
		float trueTotal = getActuallyTotal(orderEntity);
		if ("1".equals(orderEntity.getPay_type())) {
			// The amount goes out in hundredths as a rounded integer string, so a total of "12.34"
			// parses to about 12.34f, times 100 gives about 1233.9999, and Math.round turns that
			// into "1234".
			getPrepayId("示例商城商品", orderEntity.getOrdernum(), Math.round(trueTotal * 100) + "", "示例商城" + orderEntity.getOrdernum());
		} else if ("2".equals(orderEntity.getPay_type())) {
			// This path passes the float total as a decimal string (12.5f becomes "12.5") along
			// with the server's callback URL, and only on success does it refresh the list and
			// post "ME_TAB_REFRESH".
			thirdPay.aliPay("示例商城商品", "示例商城", trueTotal + "", orderEntity.getOrdernum(),
					Constants.SERVERURL + "/Pay/alipay_callback", new OnPayListener() {
						@Override
						public void paySuccess() {
							dismissLoading();
							orderListFragment.refresh();
							EventBus.getDefault().post(true, "ME_TAB_REFRESH");
						}

						@Override
						public void payFailed() {
							dismissLoading();
						}
					});
		}
	}

	/**
	 * Parses the order's total as a float and returns 0 when the text is not a number, so a
	 * malformed total leads to a zero amount being charged.
	 */
	public float getActuallyTotal(OrderEntity orderEntity) {
		float trueTotal = 0;
		try {
			trueTotal = Float.valueOf(orderEntity.getTotal());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return trueTotal;
	}

	/**
	 * First asks the server for payment parameters; the response string is handed unchanged to
	 * weChatPay, and the payment outcome arrives through the listener or through
	 * PayResultReceiver.
	 */
	public void getPrepayId(String name, String orderNum, String total, String remark) {
		ApiService.getPrepayId(name, orderNum, total, remark, new OKHttpManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				dismissLoading();
				Toast.makeText(OrderListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(String response) {
				thirdPay.weChatPay(response, new OnPayListener() {
					@Override
					public void paySuccess() {
						dismissLoading();
						// This success path only refreshes the list, and the "ME_TAB_REFRESH" post
						// for this payment type is sent from PayResultReceiver.
						orderListFragment.refresh();
					}

					@Override
					public void payFailed() {
						dismissLoading();
					}
				});
			}
		}, this);
	}

	@Override
	protected void onDestroy() {
		// Cancels requests that were started with this activity as their tag, so no callback
		// touches the list or dialogs after destruction.
		OKHttpManager.cancelTag(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		// The null check covers a destroy that happens before registWeChatPayListener has run.
		if (payResultReceiver != null) {
			unregisterReceiver(payResultReceiver);
		}
	}

	/**
	 * Being an inner class, it can reach dismissLoading and orderListFragment of the enclosing
	 * activity.
	 */
	private class PayResultReceiver extends BroadcastReceiver {
		public static final String ACTION_NOTIFY = "WECHAT_PAY_RESULT";

		@Override
		public void onReceive(Context context, Intent intent) {
			// 得到官方返回的支付结果
			dismissLoading();
			// A missing "isSuccess" extra defaults to false and is reported as a failure together
			// with the "message" extra.
			boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
			String message = intent.getStringExtra("message");
			if (isSuccess) {
				Toast.makeText(context,
						"支付成功!", Toast.LENGTH_SHORT).show();
				orderListFragment.refresh();
				EventBus.getDefault().post(true, "ME_TAB_REFRESH");
			} else {
				Toast.makeText(context,
						"支付失败," + message, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
