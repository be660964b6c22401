/*
 * Connects a HomepageGoodsItemAdapter.ViewHolder's image, name, price and add-icon fields to the
 * views with matching ids in a source, and returns an Unbinder. bind requires each view through
 * the Finder and casts it to its field's type. createUnbinder can return an InnerUnbinder subclass
 * whose unbind(T) clears more state. The returned Unbinder's unbind nulls the four fields once and
 * throws on any later call.
 */
package com.seltefen.homefast.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class HomepageGoodsItemAdapter$ViewHolder$$ViewBinder<T extends HomepageGoodsItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first around the same target that the lookups below fill.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null if an id is missing from the source.
    view = finder.findRequiredView(source, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    return unbinder;
  }

  /**
   * Simplest unbinder: sets all views to null.
   */
  protected static class InnerUnbinder<T extends HomepageGoodsItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is null only after an earlier unbind, so a second call throws instead of
      // repeating the work.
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
      // These four fields mirror the four assignments in bind.
      target.ivGoodsImg = null;
      target.tvGoodsName = null;
      target.tvGoodsPrice = null;
      target.ivAdd = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
