/*
 * Binds a shopping-cart row holder's twelve view fields from a row view and clears them again, as
 * a butterknife ViewBinder. bind looks up each id in the source through the Finder, casts the view
 * to the field's type and assigns it, then returns an InnerUnbinder tied to the same holder.
 * Calling unbind on that object nulls every field once, and any later call throws.
 */
package com.seltefen.homefast.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class ShopcartItemAdapter$ViewHolder$$ViewBinder<T extends ShopcartItemAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView throws when the id is absent from source, and the
   * quoted field name goes into that error's message. The unbinder is created first but is only
   * returned after all twelve assignments succeed.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cbChosen, "field 'cbChosen'");
    target.cbChosen = finder.castView(view, R.id.cbChosen, "field 'cbChosen'");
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
    view = finder.findRequiredView(source, R.id.llCounter, "field 'llCounter'");
    target.llCounter = finder.castView(view, R.id.llCounter, "field 'llCounter'");
    view = finder.findRequiredView(source, R.id.btnMinus, "field 'btnMinus'");
    target.btnMinus = finder.castView(view, R.id.btnMinus, "field 'btnMinus'");
    view = finder.findRequiredView(source, R.id.etGoodsCount, "field 'etGoodsCount'");
    target.etGoodsCount = finder.castView(view, R.id.etGoodsCount, "field 'etGoodsCount'");
    view = finder.findRequiredView(source, R.id.btnPlus, "field 'btnPlus'");
    target.btnPlus = finder.castView(view, R.id.btnPlus, "field 'btnPlus'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subclass whose unbind(T) also
   * clears its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopcartItemAdapter.ViewHolder> implements Unbinder {
    /**
     * Set to null once unbind has run, which is how a second unbind call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the already-cleared check and the reset of target cannot be skipped; subclasses
     * override unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing releases the holder and makes any later call hit the
      // check above.
      target = null;
    }

    /**
     * Clears the same twelve fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.cbChosen = null;
      target.ivGoodsImg = null;
      target.tvGoodsName = null;
      target.tvColor = null;
      target.tvSize = null;
      target.cbUseCoupons = null;
      target.tvGoodsPrice = null;
      target.llCounter = null;
      target.btnMinus = null;
      target.etGoodsCount = null;
      target.btnPlus = null;
      target.ivDelete = null;
    }
  }
}
