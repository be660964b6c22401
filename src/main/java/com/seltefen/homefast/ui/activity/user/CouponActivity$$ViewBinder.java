/*
 * Wires CouponActivity's header, list, pull-to-refresh frame and empty view into its fields and
 * routes list item clicks to the activity's onItemClick. It returns an unbinder that undoes both.
 * bind looks each view up by id as a required view and casts it to the field's type. It keeps the
 * list view in the unbinder so its listener can be removed later. unbind works once: the target
 * reference is cleared after the first call, so a second call throws.
 */
package com.seltefen.homefast.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class CouponActivity$$ViewBinder<T extends com.seltefen.homefast.ui.activity.user.CouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    // The list view is stored in the unbinder so unbind can detach the item click listener from
    // this exact view without going through the target's field.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptrFrame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.seltefen.homefast.ui.activity.user.CouponActivity> implements Unbinder {
    private T target;

    View listView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a repeated call fails at once instead of
      // touching released fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.generalHeadLayout = null;
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      target.listView = null;
      target.ptrFrame = null;
      target.emptyView = null;
    }
  }
}
