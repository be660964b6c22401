/*
 * Binds the six views of SearchGoodsItemAdapter.ViewHolder by id and can clear them again: the row
 * layout, two image views and three text views. bind finds each one as required in source and
 * casts it to the type of the holder field. If an id is missing or the type does not match, bind
 * fails before it returns, so the row layout must contain all six ids with matching types.
 */
package com.seltefen.homefast;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SearchGoodsItemAdapter$ViewHolder$$ViewBinder<T extends SearchGoodsItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and keeps the target, so it can null every field that follows.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvOldPrice, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tvOldPrice, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchGoodsItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target is null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind set, so the holder no longer refers to the row views.
     */
    protected void unbind(T target) {
      target.rlItem = null;
      target.ivGoodsImg = null;
      target.tvGoodsName = null;
      target.tvGoodsPrice = null;
      target.tvOldPrice = null;
      target.ivAdd = null;
    }
  }
}
