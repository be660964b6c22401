/*
 * Wires the search screen's views into SearchGoodsActivity fields and routes clicks on the back
 * and search views to its onClick. bind() looks up each required view by id and casts it into the
 * matching field. For the two clickable views it also keeps the view in an InnerUnbinder so their
 * listeners can be removed later. The activity keeps the returned Unbinder and calls unbind() in
 * onDestroy, which drops those listeners and nulls every field bind() set.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class SearchGoodsActivity$$ViewBinder<T extends com.seltefen.homefast.ui.activity.goods.SearchGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from the layout, the lookup throws with this description in its message.
    // A wrong type makes the cast throw the same way. Either way a broken layout fails during
    // binding instead of leaving a null field to crash later.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener filters quick repeated taps before calling doClick, so a burst of
    // taps on back or search does not run onClick once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlSearch, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rlSearch, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptrFrame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.tvEmptyTip, "field 'tvEmptyTip'");
    target.tvEmptyTip = finder.castView(view, R.id.tvEmptyTip, "field 'tvEmptyTip'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a binder for a subclass of the activity can return a
   * subclass of InnerUnbinder that clears more views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.seltefen.homefast.ui.activity.goods.SearchGoodsActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already released, so a second unbind() throws here
      // instead of repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the views saved during bind. This releases the anonymous
      // listeners that hold the activity, together with the field references nulled below.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.etSearch = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.rlSearch = null;
      target.listView = null;
      target.ptrFrame = null;
      target.tvEmptyTip = null;
      target.emptyView = null;
    }
  }
}
