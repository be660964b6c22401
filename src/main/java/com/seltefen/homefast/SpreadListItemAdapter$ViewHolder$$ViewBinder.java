/*
 * Binds the four views of a list row to a SpreadListItemAdapter.ViewHolder and clears them again.
 * bind looks up each view by id in source through finder, casts it into the matching holder field,
 * and returns an InnerUnbinder that holds the target. Calling unbind on that object nulls the same
 * four fields and drops the target, so a second call throws IllegalStateException.
 */
package com.seltefen.homefast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SpreadListItemAdapter$ViewHolder$$ViewBinder<T extends SpreadListItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error that Butter Knife raises when this id is absent
    // from the row layout.
    view = finder.findRequiredView(source, R.id.ivFindImg, "field 'ivFindImg'");
    target.ivFindImg = finder.castView(view, R.id.ivFindImg, "field 'ivFindImg'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, whose unbind(T)
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SpreadListItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind sets, or the holder keeps references to views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.ivFindImg = null;
      target.tvTitle = null;
      target.tvMessage = null;
      target.ivShare = null;
    }
  }
}
