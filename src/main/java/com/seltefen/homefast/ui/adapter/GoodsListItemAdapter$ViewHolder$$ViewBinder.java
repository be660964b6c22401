/*
 * Connects the eight view fields of a GoodsListItemAdapter.ViewHolder (image, name, coupon box,
 * add icon, price and three badge icons) to the views with matching ids in a source. bind requires
 * each view through the Finder and casts it to its field's type, then returns an Unbinder. Calling
 * that Unbinder's unbind once sets all eight fields back to null. createUnbinder is the hook for
 * supplying an InnerUnbinder subclass whose unbind(T) clears extra state.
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

public class GoodsListItemAdapter$ViewHolder$$ViewBinder<T extends GoodsListItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first around the same target whose fields are assigned below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when an id is absent, so a layout without
    // any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.cbUseCoupons, "field 'cbUseCoupons'");
    target.cbUseCoupons = finder.castView(view, R.id.cbUseCoupons, "field 'cbUseCoupons'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.ivSecondIcon, "field 'ivSecondIcon'");
    target.ivSecondIcon = finder.castView(view, R.id.ivSecondIcon, "field 'ivSecondIcon'");
    view = finder.findRequiredView(source, R.id.ivSpecialGoodsIcon, "field 'ivSpecialGoodsIcon'");
    target.ivSpecialGoodsIcon = finder.castView(view, R.id.ivSpecialGoodsIcon, "field 'ivSpecialGoodsIcon'");
    view = finder.findRequiredView(source, R.id.ivSpecialSalesIcon, "field 'ivSpecialSalesIcon'");
    target.ivSpecialSalesIcon = finder.castView(view, R.id.ivSpecialSalesIcon, "field 'ivSpecialSalesIcon'");
    // Each of the eight ids is looked up separately, and each cast checks its view against the
    // declared field type.
    return unbinder;
  }

  /**
   * Simplest unbinder: sets all views to null.
   */
  protected static class InnerUnbinder<T extends GoodsListItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated unbind finds target null and throws IllegalStateException instead of clearing a
      // holder twice.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * This method exists so that if you override {@code createUnbinder} to return a subclass of
     * InnerUnbinder, that you can still override unbind(T).
     */
    protected void unbind(T target) {
      // These are the same eight fields that bind assigns, so after unbind the holder keeps no
      // view references.
      target.ivGoodsImg = null;
      target.tvGoodsName = null;
      target.cbUseCoupons = null;
      target.ivAdd = null;
      target.tvGoodsPrice = null;
      target.ivSecondIcon = null;
      target.ivSpecialGoodsIcon = null;
      target.ivSpecialSalesIcon = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
