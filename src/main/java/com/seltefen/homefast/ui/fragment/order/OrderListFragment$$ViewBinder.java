/*
 * Binds the header, the pull-to-refresh frame and the expandable order list of the order-list
 * layout into an OrderListFragment. It returns an Unbinder that nulls those three fields once when
 * the fragment's view is destroyed.
 */
package com.seltefen.homefast.ui.fragment.order;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id throws during binding, so a layout without any of these three views fails at
    // once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptrFrame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandableListView, "field 'expandableListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind sets.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.ptrFrame = null;
      target.expandableListView = null;
    }
  }
}
