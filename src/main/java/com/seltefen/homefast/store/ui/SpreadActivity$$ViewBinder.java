/*
 * Looks up the four views a SpreadActivity uses from the given source, casts each to its field's
 * type and stores it on the target, then returns an unbinder that nulls those same four fields.
 * Every lookup is required, so a layout lacking one of the ids makes bind throw at that lookup,
 * leaving the later fields unset.
 */
package com.seltefen.homefast.store.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class SpreadActivity$$ViewBinder<T extends com.seltefen.homefast.store.ui.SpreadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds the target; if a later lookup throws, it is never
    // returned to the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptrFrame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass can supply an InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.seltefen.homefast.store.ui.SpreadActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target reference is dropped after the first call, so a
      // second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.listView = null;
      target.ptrFrame = null;
      target.emptyView = null;
    }
  }
}
