/*
 * Connects a FilterBrandAdapter.ViewHolder's tvChildItem and ivChecked fields to the views with
 * matching ids inside a source, and returns an Unbinder that later clears those fields. bind looks
 * up each id through the Finder, which requires the view to exist and casts it to the field's
 * type. createUnbinder supplies the object that undoes the work, and it can be overridden to
 * return an InnerUnbinder subclass.
 */
package com.seltefen.homefast.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class FilterBrandAdapter$ViewHolder$$ViewBinder<T extends FilterBrandAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the same target whose fields are
    // filled below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvChildItem, "field 'tvChildItem'");
    target.tvChildItem = finder.castView(view, R.id.tvChildItem, "field 'tvChildItem'");
    view = finder.findRequiredView(source, R.id.ivChecked, "field 'ivChecked'");
    target.ivChecked = finder.castView(view, R.id.ivChecked, "field 'ivChecked'");
    return unbinder;
  }

  /**
   * Simplest unbinder: sets all views to null.
   */
  protected static class InnerUnbinder<T extends FilterBrandAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can clear its
      // holder only once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      // Dropping the reference makes this unbinder keep no holder, and with it no views, alive
      // after clearing.
      target = null;
    }

    /**
     * This method exists so that if you override {@code createUnbinder} to return a subclass of
     * InnerUnbinder, that you can still override unbind(T).
     */
    protected void unbind(T target) {
      target.tvChildItem = null;
      target.ivChecked = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
