/*
 * Binds the avatar image and the two text views of FansListItemAdapter.ViewHolder by id and can
 * clear them again. Each view is found as required in source and cast into its holder field. A
 * missing id or a wrong view type makes bind fail, and the returned unbinder nulls the same three
 * fields.
 */
package com.seltefen.homefast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FansListItemAdapter$ViewHolder$$ViewBinder<T extends FansListItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.ivUserHead, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvFocusTime, "field 'tvFocusTime'");
    target.tvFocusTime = finder.castView(view, R.id.tvFocusTime, "field 'tvFocusTime'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FansListItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the first call drops target.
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
