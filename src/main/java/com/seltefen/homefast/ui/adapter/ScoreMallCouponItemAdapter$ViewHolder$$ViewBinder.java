/*
 * Attaches the six views of a ScoreMallCouponItemAdapter.ViewHolder by id and returns an unbinder
 * that clears them. bind resolves each view from the source, casts it to the declared field type
 * (TextView or LinearLayout) and writes it onto the target. InnerUnbinder keeps the target until
 * unbind is called, then nulls the same six fields and drops its own reference.
 */
package com.seltefen.homefast.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class ScoreMallCouponItemAdapter$ViewHolder$$ViewBinder<T extends ScoreMallCouponItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first, through an overridable hook, so a subclass can return an
    // InnerUnbinder that also clears fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvCouponValue, "field 'tvCouponValue'");
    target.tvCouponValue = finder.castView(view, R.id.tvCouponValue, "field 'tvCouponValue'");
    // llMoney is cast to the LinearLayout field type, so a row whose llMoney id belongs to another
    // kind of view fails here with a message naming the field.
    view = finder.findRequiredView(source, R.id.llMoney, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.llMoney, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.tvCouponType, "field 'tvCouponType'");
    target.tvCouponType = finder.castView(view, R.id.tvCouponType, "field 'tvCouponType'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tvExchange, "field 'tvExchange'");
    target.tvExchange = finder.castView(view, R.id.tvExchange, "field 'tvExchange'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScoreMallCouponItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the fields makes unbind one-shot: a repeat call throws instead of
      // touching a holder that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCouponValue = null;
      target.llMoney = null;
      target.tvCouponType = null;
      target.tvStatus = null;
      target.tvEndTime = null;
      target.tvExchange = null;
    }
  }
}
