/*
 * Connects PayActivity's layout to the activity. bind looks up each required view by id from the
 * source and casts it into the matching field of the target. It also attaches checked-change and
 * click listeners that forward to the target's onCheckedChanged and onClick. Views that receive
 * listeners are recorded on an InnerUnbinder, which bind returns. Its unbind later clears the
 * target's fields and detaches those listeners, and it works only once.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.ui.widget.RListView;

public class PayActivity$$ViewBinder<T extends com.seltefen.homefast.ui.activity.goods.PayActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field and methods it serves, so a layout missing
   * one of these ids fails here with that text instead of leaving a null field. The single local
   * view is reused for every lookup, so each view's listeners are attached before the next lookup
   * overwrites it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each view that gets listeners can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserPhone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tvUserPhone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.cbAliPayType, "field 'cbAliPayType', method 'onCheckedChanged', and method 'onClick'");
    target.cbAliPayType = finder.castView(view, R.id.cbAliPayType, "field 'cbAliPayType'");
    // Stored apart from the target field because unbind nulls that field but still needs the view
    // to remove its listeners.
    unbinder.cbAliPayTypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    // The same checkbox also gets a click listener, so a tap reaches the target through both
    // onCheckedChanged and onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Wired exactly like the first payment checkbox and forwarding to the same two target methods,
    // which tell the boxes apart by view id.
    view = finder.findRequiredView(source, R.id.cbWeChatPayType, "field 'cbWeChatPayType', method 'onCheckedChanged', and method 'onClick'");
    target.cbWeChatPayType = finder.castView(view, R.id.cbWeChatPayType, "field 'cbWeChatPayType'");
    unbinder.cbWeChatPayTypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.orderGoodsListView, "field 'orderGoodsListView'");
    target.orderGoodsListView = finder.castView(view, R.id.orderGoodsListView, "field 'orderGoodsListView'");
    view = finder.findRequiredView(source, R.id.tvReceiveTime, "field 'tvReceiveTime'");
    target.tvReceiveTime = finder.castView(view, R.id.tvReceiveTime, "field 'tvReceiveTime'");
    // Field assignment and click handler share one lookup, and the view is recorded on the
    // unbinder before its listener is set.
    view = finder.findRequiredView(source, R.id.rlReceiveTime, "field 'rlReceiveTime' and method 'onClick'");
    target.rlReceiveTime = finder.castView(view, R.id.rlReceiveTime, "field 'rlReceiveTime'");
    unbinder.rlReceiveTimeView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvTransferFee, "field 'tvTransferFee'");
    target.tvTransferFee = finder.castView(view, R.id.tvTransferFee, "field 'tvTransferFee'");
    view = finder.findRequiredView(source, R.id.tvCouponValue, "field 'tvCouponValue'");
    target.tvCouponValue = finder.castView(view, R.id.tvCouponValue, "field 'tvCouponValue'");
    view = finder.findRequiredView(source, R.id.rlCoupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = finder.castView(view, R.id.rlCoupon, "field 'rlCoupon'");
    unbinder.rlCouponView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    unbinder.btnSubmitView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llPay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.llPay, "field 'llPay'");
    // This view has no field on the target and is looked up only to attach the click handler, so
    // the unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.rlAddress, "method 'onClick'");
    unbinder.rlAddressView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns, so a subclass can supply an
   * InnerUnbinder subclass that clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbound, plus one reference for each view that received listeners,
   * since those views must be reached again to remove them.
   */
  protected static class InnerUnbinder<T extends com.seltefen.homefast.ui.activity.goods.PayActivity> implements Unbinder {
    private T target;

    View cbAliPayTypeView;

    View cbWeChatPayTypeView;

    View rlReceiveTimeView;

    View rlCouponView;

    View btnSubmitView;

    View rlAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind fails here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the order used in bind: fields are nulled and each recorded view loses its
     * listeners, including the change listeners on both checkboxes. rlAddressView only loses its
     * click listener because it has no target field.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.tvUserName = null;
      target.tvUserPhone = null;
      target.tvAddress = null;
      ((CompoundButton) cbAliPayTypeView).setOnCheckedChangeListener(null);
      cbAliPayTypeView.setOnClickListener(null);
      target.cbAliPayType = null;
      ((CompoundButton) cbWeChatPayTypeView).setOnCheckedChangeListener(null);
      cbWeChatPayTypeView.setOnClickListener(null);
      target.cbWeChatPayType = null;
      target.orderGoodsListView = null;
      target.tvReceiveTime = null;
      rlReceiveTimeView.setOnClickListener(null);
      target.rlReceiveTime = null;
      target.tvTransferFee = null;
      target.tvCouponValue = null;
      rlCouponView.setOnClickListener(null);
      target.rlCoupon = null;
      target.etRemark = null;
      target.tvTotalMoney = null;
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
      target.llPay = null;
      rlAddressView.setOnClickListener(null);
    }
  }
}
