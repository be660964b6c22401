/*
 * Binds SettingActivity's layout views into its fields and sends clicks on seven views to its
 * single onClick method. bind looks up each id through the Finder, casts the view into the
 * matching target field, and for each clickable view stores it in the InnerUnbinder and attaches a
 * listener that forwards to target.onClick. InnerUnbinder keeps the target and those seven views
 * so that unbind can later null the fields and remove the listeners. It can be unbound only once.
 */
package com.seltefen.homefast.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class SettingActivity$$ViewBinder<T extends com.seltefen.homefast.ui.activity.user.SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the description string is what that failure names.
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.ivMoneyArrow, "field 'ivMoneyArrow'");
    target.ivMoneyArrow = finder.castView(view, R.id.ivMoneyArrow, "field 'ivMoneyArrow'");
    view = finder.findRequiredView(source, R.id.rlAboutUs, "field 'rlAboutUs' and method 'onClick'");
    target.rlAboutUs = finder.castView(view, R.id.rlAboutUs, "field 'rlAboutUs'");
    // The raw view is kept in the unbinder as well as in the target field, because unbind needs it
    // to clear the listener.
    unbinder.rlAboutUsView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click view calls this same method, which tells the views apart by their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCacheArrow, "field 'ivCacheArrow'");
    target.ivCacheArrow = finder.castView(view, R.id.ivCacheArrow, "field 'ivCacheArrow'");
    view = finder.findRequiredView(source, R.id.rlClearCache, "field 'rlClearCache' and method 'onClick'");
    target.rlClearCache = finder.castView(view, R.id.rlClearCache, "field 'rlClearCache'");
    unbinder.rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTelNum, "field 'tvTelNum'");
    target.tvTelNum = finder.castView(view, R.id.tvTelNum, "field 'tvTelNum'");
    view = finder.findRequiredView(source, R.id.ivContactArrow, "field 'ivContactArrow'");
    target.ivContactArrow = finder.castView(view, R.id.ivContactArrow, "field 'ivContactArrow'");
    view = finder.findRequiredView(source, R.id.rlContactUs, "field 'rlContactUs' and method 'onClick'");
    target.rlContactUs = finder.castView(view, R.id.rlContactUs, "field 'rlContactUs'");
    unbinder.rlContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvVersionName, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tvVersionName, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.ivVersionArrow, "field 'ivVersionArrow'");
    target.ivVersionArrow = finder.castView(view, R.id.ivVersionArrow, "field 'ivVersionArrow'");
    view = finder.findRequiredView(source, R.id.rlCheckUpdate, "field 'rlCheckUpdate' and method 'onClick'");
    target.rlCheckUpdate = finder.castView(view, R.id.rlCheckUpdate, "field 'rlCheckUpdate'");
    unbinder.rlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAgreement, "field 'rlAgreement' and method 'onClick'");
    target.rlAgreement = finder.castView(view, R.id.rlAgreement, "field 'rlAgreement'");
    unbinder.rlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnLogOut and rlModifyPwd have no field in the target; only their click method is bound, so
    // the unbinder is the only place these views are stored.
    view = finder.findRequiredView(source, R.id.btnLogOut, "method 'onClick'");
    unbinder.btnLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlModifyPwd, "method 'onClick'");
    unbinder.rlModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Undoes one bind call. It holds the target plus every view that got a click listener, since two
   * of those views are not kept anywhere on the target.
   */
  protected static class InnerUnbinder<T extends com.seltefen.homefast.ui.activity.user.SettingActivity> implements Unbinder {
    /**
     * Set to null by unbind, so it also marks whether the bindings are already cleared.
     */
    private T target;

    View rlAboutUsView;

    View rlClearCacheView;

    View rlContactUsView;

    View rlCheckUpdateView;

    View rlAgreementView;

    View btnLogOutView;

    View rlModifyPwdView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here, before any field or stored view is touched again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the cleanup, so if unbind(target) throws, the target is still held.
      target = null;
    }

    /**
     * Every stored view is non-null at this point because bind assigns all seven before returning.
     * Each listener is removed through the stored view, and the target's fields are nulled so the
     * activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.ivMoneyArrow = null;
      rlAboutUsView.setOnClickListener(null);
      target.rlAboutUs = null;
      target.ivCacheArrow = null;
      rlClearCacheView.setOnClickListener(null);
      target.rlClearCache = null;
      target.tvTelNum = null;
      target.ivContactArrow = null;
      rlContactUsView.setOnClickListener(null);
      target.rlContactUs = null;
      target.tvVersionName = null;
      target.ivVersionArrow = null;
      rlCheckUpdateView.setOnClickListener(null);
      target.rlCheckUpdate = null;
      rlAgreementView.setOnClickListener(null);
      target.rlAgreement = null;
      btnLogOutView.setOnClickListener(null);
      rlModifyPwdView.setOnClickListener(null);
    }
  }
}
