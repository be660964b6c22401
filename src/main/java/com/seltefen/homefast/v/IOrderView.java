/*
 * Order-list view, typed to OrderListPresenter through IBaseView.
 */
package com.seltefen.homefast.v;

import com.seltefen.homefast.p.impl.OrderListPresenter;

public interface IOrderView extends IBaseView<OrderListPresenter>{
}
