/*
 * Finds the seven views a StoreHomepageActivity uses and stores them on its fields, wiring six of
 * them to the activity's single onClick through debouncing listeners; tvTelphone is bound without
 * a listener. Each clicked view is also kept on the unbinder, which later removes its listener and
 * nulls the fields. A layout missing any id makes bind throw at that lookup.
 */
package com.seltefen.homefast.store.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class StoreHomepageActivity$$ViewBinder<T extends com.seltefen.homefast.store.ui.StoreHomepageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method because the view serves both, and is
    // used in the error raised if the id is absent.
    view = finder.findRequiredView(source, R.id.llBan, "field 'llBan' and method 'onClick'");
    target.llBan = finder.castView(view, R.id.llBan, "field 'llBan'");
    // Kept on the unbinder so unbind can remove the listener from this exact view, independent of
    // the target's field.
    unbinder.llBanView = view;
    // The debouncing listener filters out rapid repeat clicks; each accepted click is forwarded to
    // target.onClick with the clicked view, where the id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPushAd, "field 'llPushAd' and method 'onClick'");
    target.llPushAd = finder.castView(view, R.id.llPushAd, "field 'llPushAd'");
    unbinder.llPushAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPersonInfo, "field 'llPersonInfo' and method 'onClick'");
    target.llPersonInfo = finder.castView(view, R.id.llPersonInfo, "field 'llPersonInfo'");
    unbinder.llPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPurse, "field 'llPurse' and method 'onClick'");
    target.llPurse = finder.castView(view, R.id.llPurse, "field 'llPurse'");
    unbinder.llPurseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llIncome, "field 'llIncome' and method 'onClick'");
    target.llIncome = finder.castView(view, R.id.llIncome, "field 'llIncome'");
    unbinder.llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPost, "field 'llPost' and method 'onClick'");
    target.llPost = finder.castView(view, R.id.llPost, "field 'llPost'");
    unbinder.llPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The only bound view with no click handler, so the unbinder keeps no reference to it.
    view = finder.findRequiredView(source, R.id.tvTelphone, "field 'tvTelphone'");
    target.tvTelphone = finder.castView(view, R.id.tvTelphone, "field 'tvTelphone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the six views that received listeners; it is usable once, like the other
   * binders.
   */
  protected static class InnerUnbinder<T extends com.seltefen.homefast.store.ui.StoreHomepageActivity> implements Unbinder {
    private T target;

    View llBanView;

    View llPushAdView;

    View llPersonInfoView;

    View llPurseView;

    View llIncomeView;

    View llPostView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping the target after the first call makes a second unbind throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener captures the target, so clearing it releases the view's reference to the
      // activity before the matching field is nulled.
      llBanView.setOnClickListener(null);
      target.llBan = null;
      llPushAdView.setOnClickListener(null);
      target.llPushAd = null;
      llPersonInfoView.setOnClickListener(null);
      target.llPersonInfo = null;
      llPurseView.setOnClickListener(null);
      target.llPurse = null;
      llIncomeView.setOnClickListener(null);
      target.llIncome = null;
      llPostView.setOnClickListener(null);
      target.llPost = null;
      target.tvTelphone = null;
    }
  }
}
