/*
 * Binds the four text views of ApplyRecordItemAdapter.ViewHolder by id and can clear them again.
 * bind looks up each required view in source and casts it into the matching holder field, then
 * returns an unbinder that nulls those same fields. findRequiredView fails when an id is missing
 * from the layout, so the row layout must contain all four ids.
 */
package com.seltefen.homefast;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ApplyRecordItemAdapter$ViewHolder$$ViewBinder<T extends ApplyRecordItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvAccount, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tvAccount, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tvCash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tvCash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.tvApplyTime, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tvApplyTime, "field 'tvApplyTime'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own unbinder that clears extra fields as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApplyRecordItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvAccount = null;
      target.tvCash = null;
      target.tvApplyTime = null;
      target.tvStatus = null;
    }
  }
}
