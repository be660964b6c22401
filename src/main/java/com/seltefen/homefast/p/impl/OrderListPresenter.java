/*
 * Connects an order view to an order model built in the constructor. Each action shows the view's
 * loading dialog, hands its arguments to the model with a callback, and hides the dialog when that
 * callback reports a result. After creating an order the view is refreshed only when the result
 * code equals 1. After cancelling it is refreshed whatever the result. Fetching the list only
 * hides the dialog and passes nothing back.
 */
package com.seltefen.homefast.p.impl;

import com.seltefen.homefast.bean.CreateOrderResult;
import com.seltefen.homefast.bean.OrderCancelResult;
import com.seltefen.homefast.bean.OrderListResult;
import com.seltefen.homefast.m.IOrder;
import com.seltefen.homefast.m.ModelResultCallBack;
import com.seltefen.homefast.m.impl.OrderImpl;
import com.seltefen.homefast.p.IOrderListPresenter;
import com.seltefen.homefast.v.IOrderView;

public class OrderListPresenter implements IOrderListPresenter {
	
	private IOrderView orderView;
	
	private IOrder orderService;
	
	public OrderListPresenter(IOrderView orderView) {
		this.orderView = orderView;
		
		// The model is created here rather than passed in, so every presenter instance gets its
		// own OrderImpl.
		orderService = new OrderImpl();
	}

	@Override
	public void start() {
		
	}

	@Override
	public void createOrder(String mid, String token, String cidJson,
			String total, String payType, String address, String receiver,
			String telphone, String couponId, String couvalue,
			String appointment, String deliverpay, String tag) {
		
		orderView.showLoadingDialog();
		
		orderService.createOrderNum(mid, token, cidJson,
				total, payType, address, receiver,
				telphone, couponId, couvalue,
				appointment, deliverpay, tag, new ModelResultCallBack<CreateOrderResult>() {
					
					@Override
					public void onResponse(CreateOrderResult result) {
						orderView.hideLoadingDialog();
						
						// Any code other than 1 leaves the view as it was, with no message shown.
						if(1 == result.getCode()) {
							orderView.refresh();
						}
					}
				});
	}
	
	@Override
	public void cancelOrder(String mid, String token, String orderId, String tag) {
		
		orderView.showLoadingDialog();
		
		orderService.cancelOrder(mid, token, orderId, tag, new ModelResultCallBack<OrderCancelResult>() {
			@Override
			public void onResponse(OrderCancelResult result) {
				orderView.hideLoadingDialog();
				
				// Refreshes without checking the result's code.
				orderView.refresh();
			}
		});
	}

	@Override
	public void getOrderList(String mid, String token, String orderType, String tag) {
		orderView.showLoadingDialog();
		
		orderService.getOrderList(mid, token, orderType, tag, new ModelResultCallBack<OrderListResult>() {
			@Override
			public void onResponse(OrderListResult result) {
				// The fetched result is not handed to the view here.
				orderView.hideLoadingDialog();
			}
		});
	}
}
