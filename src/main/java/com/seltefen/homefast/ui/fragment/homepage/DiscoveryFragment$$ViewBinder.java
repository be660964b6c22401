/*
 * Binds a DiscoveryFragment's pull-to-refresh frame and list view by id and forwards list item
 * clicks to its onItemClick. The returned InnerUnbinder keeps the list view so unbind can remove
 * the listener and null both fields. Calling unbind a second time throws.
 */
package com.seltefen.homefast.ui.fragment.homepage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.seltefen.homefast.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptrFrame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // Kept so unbind can clear the listener without reading the target's field.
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
          // Positions arrive as the list reports them, counting header rows, so the fragment has
          // to offset them itself.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DiscoveryFragment> implements Unbinder {
    private T target;

    View listView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws when already unbound, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ptrFrame = null;
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      target.listView = null;
    }
  }
}
