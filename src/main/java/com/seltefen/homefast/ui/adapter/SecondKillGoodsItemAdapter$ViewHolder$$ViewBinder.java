/*
 * Looks up the eight views of a SecondKillGoodsItemAdapter.ViewHolder in a row and assigns them to
 * the holder's fields, then returns an unbinder that sets the same eight fields back to null. The
 * views are resolved one after another in field order. Each must exist and match its field type:
 * ImageView, TextView or CheckBox.
 */
package com.seltefen.homefast.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class SecondKillGoodsItemAdapter$ViewHolder$$ViewBinder<T extends SecondKillGoodsItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, through createUnbinder, which a subclass can
    // override to clear extra fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvColor, "field 'tvColor'");
    target.tvColor = finder.castView(view, R.id.tvColor, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tvSize, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tvSize, "field 'tvSize'");
    // cbUseCoupons is cast to CheckBox, and the lookup fails with the field name in its message if
    // the row holds a different view type under that id.
    view = finder.findRequiredView(source, R.id.cbUseCoupons, "field 'cbUseCoupons'");
    target.cbUseCoupons = finder.castView(view, R.id.cbUseCoupons, "field 'cbUseCoupons'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    // Every id here is required, so a layout missing any one of them fails the whole bind at that
    // field.
    view = finder.findRequiredView(source, R.id.tvSecondKillPrice, "field 'tvSecondKillPrice'");
    target.tvSecondKillPrice = finder.castView(view, R.id.tvSecondKillPrice, "field 'tvSecondKillPrice'");
    view = finder.findRequiredView(source, R.id.tvGrab, "field 'tvGrab'");
    target.tvGrab = finder.castView(view, R.id.tvGrab, "field 'tvGrab'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SecondKillGoodsItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call throws IllegalStateException
      // rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the holder's references to the row's views, and the holder needs
     * another bind before use.
     */
    protected void unbind(T target) {
      target.ivGoodsImg = null;
      target.tvGoodsName = null;
      target.tvColor = null;
      target.tvSize = null;
      target.cbUseCoupons = null;
      target.tvGoodsPrice = null;
      target.tvSecondKillPrice = null;
      target.tvGrab = null;
    }
  }
}
