/*
 * Binds four views of an exchanged-coupon row onto an ExchangeCouponItemAdapter.ViewHolder and can
 * undo it. bind assigns each field after a required lookup and type cast. The returned
 * InnerUnbinder later nulls those same fields once.
 */
package com.seltefen.homefast.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class ExchangeCouponItemAdapter$ViewHolder$$ViewBinder<T extends ExchangeCouponItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target for unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup fails, naming the field in the message, if ivGoodsImg is missing from the layout.
    view = finder.findRequiredView(source, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvColor, "field 'tvColor'");
    target.tvColor = finder.castView(view, R.id.tvColor, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tvPoints, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.tvPoints, "field 'tvPoints'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExchangeCouponItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes a second unbind throw, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.ivGoodsImg = null;
      target.tvGoodsName = null;
      target.tvColor = null;
      target.tvPoints = null;
    }
  }
}
