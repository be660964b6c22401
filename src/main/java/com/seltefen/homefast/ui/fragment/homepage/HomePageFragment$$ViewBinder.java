/*
 * Binds the home page fragment's layout views onto its fields and routes clicks on the search text
 * and scan icon to the fragment's onClick. bind() looks up each required view by id, casts it to
 * the field's type and returns an InnerUnbinder. The unbinder keeps the two clickable views so
 * that unbind() can detach their listeners before it clears every field. unbind() works only once.
 */
package com.seltefen.homefast.ui.fragment.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.widget.RScrollView;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass binder can supply its own InnerUnbinder before any
    // view is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.bg_head, "field 'bg_head'");
    // bg_head is declared as a plain View, so it is assigned without a cast.
    target.bg_head = view;
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    // The raw view is stored on the unbinder because unbind() must clear this listener after the
    // field itself may already be null.
    unbinder.tvSearchView = view;
    // The debouncing listener drops further clicks that arrive while an earlier click is still
    // being handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.ivScan, "field 'ivScan'");
    unbinder.ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomePageFragment> implements Unbinder {
    private T target;

    View tvSearchView;

    View ivScanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.container = null;
      target.scrollView = null;
      target.bg_head = null;
      target.tvAddress = null;
      // Listeners are removed through the stored views, which keeps the views from holding
      // references to the fragment.
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      ivScanView.setOnClickListener(null);
      target.ivScan = null;
    }
  }
}
