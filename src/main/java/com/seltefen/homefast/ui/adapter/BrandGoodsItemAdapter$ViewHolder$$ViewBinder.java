/*
 * Wires the eight views of a brand goods row into a BrandGoodsItemAdapter.ViewHolder and can later
 * clear them. bind looks up each view id in the source and assigns it to the matching holder
 * field. It returns an InnerUnbinder that keeps the holder until unbind nulls every field it set.
 * Calls go bind, then at most one unbind per returned unbinder.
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

public class BrandGoodsItemAdapter$ViewHolder$$ViewBinder<T extends BrandGoodsItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and keeps the target. Subclasses can override
    // createUnbinder to return their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists under source, and the quoted field
    // name ends up in the error message. castView then converts the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvColor, "field 'tvColor'");
    target.tvColor = finder.castView(view, R.id.tvColor, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tvSize, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tvSize, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.cbUseCoupons, "field 'cbUseCoupons'");
    target.cbUseCoupons = finder.castView(view, R.id.cbUseCoupons, "field 'cbUseCoupons'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvSecondKillPrice, "field 'tvSecondKillPrice'");
    target.tvSecondKillPrice = finder.castView(view, R.id.tvSecondKillPrice, "field 'tvSecondKillPrice'");
    view = finder.findRequiredView(source, R.id.tvAddToShopCart, "field 'tvAddToShopCart'");
    target.tvAddToShopCart = finder.castView(view, R.id.tvAddToShopCart, "field 'tvAddToShopCart'");
    // Every field of the holder is set by this point, so the adapter can use them right away.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BrandGoodsItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eight fields that bind assigned, so the holder no longer refers to the row's
     * views.
     */
    protected void unbind(T target) {
      target.ivGoodsImg = null;
      target.tvGoodsName = null;
      target.tvColor = null;
      target.tvSize = null;
      target.cbUseCoupons = null;
      target.tvGoodsPrice = null;
      target.tvSecondKillPrice = null;
      target.tvAddToShopCart = null;
    }
  }
}
