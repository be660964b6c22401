/*
 * Binds and releases the three row views of a RecommendsListItemAdapter.ViewHolder through
 * ButterKnife. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the holder, then returns an unbinder that later nulls those same fields; that
 * unbinder works for one call only.
 */
package com.seltefen.homefast.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class RecommendsListItemAdapter$ViewHolder$$ViewBinder<T extends RecommendsListItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails, with the quoted field name in its message, if the id is absent from the
    // row or the view found there has a different type.
    view = finder.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.ivUserHead, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvFocusTime, "field 'tvFocusTime'");
    target.tvFocusTime = finder.castView(view, R.id.tvFocusTime, "field 'tvFocusTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecommendsListItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already cleared and throws, so each binding must be
      // released exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivUserHead = null;
      target.tvUserName = null;
      target.tvFocusTime = null;
    }
  }
}
