/*
 * Connects the five views of a coupon row to a CouponItemAdapter.ViewHolder and can later release
 * them. bind looks up each id in the source, casts the view to the field's type and assigns it. It
 * then returns an InnerUnbinder that keeps the holder until unbind clears those fields.
 */
package com.seltefen.homefast.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class CouponItemAdapter$ViewHolder$$ViewBinder<T extends CouponItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target so that unbind can reach the same holder later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails, naming 'tvCouponValue' in the message, if the row layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tvCouponValue, "field 'tvCouponValue'");
    target.tvCouponValue = finder.castView(view, R.id.tvCouponValue, "field 'tvCouponValue'");
    view = finder.findRequiredView(source, R.id.llMoney, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.llMoney, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.tvCouponType, "field 'tvCouponType'");
    target.tvCouponType = finder.castView(view, R.id.tvCouponType, "field 'tvCouponType'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'");
    // All five fields are assigned before the unbinder is handed back.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CouponItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Each unbinder works once. Calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, including the llMoney container.
     */
    protected void unbind(T target) {
      target.tvCouponValue = null;
      target.llMoney = null;
      target.tvCouponType = null;
      target.tvStatus = null;
      target.tvEndTime = null;
    }
  }
}
