/*
 * Connects MainActivity's annotated view fields and callbacks to the inflated layout, and undoes
 * that connection. bind looks up each required view by id in source, casts it to the field's type
 * and stores it on the target. For the pager and the five tab buttons, bind also installs
 * listeners that forward to target.onPageSelected and target.onCheckedChangedListener. It records
 * those six views in an InnerUnbinder, whose unbind() later detaches the listeners and nulls every
 * field, and which can run only once.
 */
package com.seltefen.homefast.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class MainActivity$$ViewBinder<T extends com.seltefen.homefast.ui.activity.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view carrying a listener can be recorded on it as
    // soon as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method. It is used in the error raised when the
    // required view is not found in source.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // Keeping the view here lets unbind remove the listener even after target.viewPager has been
    // nulled.
    unbinder.pagerView = view;
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    });
    // All five tab buttons forward to the same target method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ibMsg, "field 'ibMsg' and method 'onCheckedChangedListener'");
    target.ibMsg = finder.castView(view, R.id.ibMsg, "field 'ibMsg'");
    unbinder.ibMsgView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedListener(p0, p1);
      }
    });
    // Badge text views only get a field. They have no listener, so the unbinder keeps no reference
    // to them.
    view = finder.findRequiredView(source, R.id.tvMsgNum, "field 'tvMsgNum'");
    target.tvMsgNum = finder.castView(view, R.id.tvMsgNum, "field 'tvMsgNum'");
    view = finder.findRequiredView(source, R.id.ibRelative, "field 'ibRelative' and method 'onCheckedChangedListener'");
    target.ibRelative = finder.castView(view, R.id.ibRelative, "field 'ibRelative'");
    unbinder.ibRelativeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedListener(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFriendNum, "field 'tvFriendNum'");
    target.tvFriendNum = finder.castView(view, R.id.tvFriendNum, "field 'tvFriendNum'");
    view = finder.findRequiredView(source, R.id.ibDiscovery, "field 'ibDiscovery' and method 'onCheckedChangedListener'");
    target.ibDiscovery = finder.castView(view, R.id.ibDiscovery, "field 'ibDiscovery'");
    unbinder.ibDiscoveryView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedListener(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDiscoverNum, "field 'tvDiscoverNum'");
    target.tvDiscoverNum = finder.castView(view, R.id.tvDiscoverNum, "field 'tvDiscoverNum'");
    view = finder.findRequiredView(source, R.id.ibShopCart, "field 'ibShopCart' and method 'onCheckedChangedListener'");
    target.ibShopCart = finder.castView(view, R.id.ibShopCart, "field 'ibShopCart'");
    unbinder.ibShopCartView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedListener(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShopCartNum, "field 'tvShopCartNum'");
    target.tvShopCartNum = finder.castView(view, R.id.tvShopCartNum, "field 'tvShopCartNum'");
    view = finder.findRequiredView(source, R.id.ibMe, "field 'ibMe' and method 'onCheckedChangedListener'");
    target.ibMe = finder.castView(view, R.id.ibMe, "field 'ibMe'");
    unbinder.ibMeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedListener(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMeNum, "field 'tvMeNum'");
    target.tvMeNum = finder.castView(view, R.id.tvMeNum, "field 'tvMeNum'");
    // The layout id rg_menu maps to the field rgMenu.
    view = finder.findRequiredView(source, R.id.rg_menu, "field 'rgMenu'");
    target.rgMenu = finder.castView(view, R.id.rg_menu, "field 'rgMenu'");
    view = finder.findRequiredView(source, R.id.rlMenu, "field 'rlMenu'");
    target.rlMenu = finder.castView(view, R.id.rlMenu, "field 'rlMenu'");
    return unbinder;
  }

  /**
   * This is a protected factory so that a subclass binder can return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views whose listeners must be removed on unbind.
   */
  protected static class InnerUnbinder<T extends com.seltefen.homefast.ui.activity.MainActivity> implements Unbinder {
    private T target;

    View pagerView;

    View ibMsgView;

    View ibRelativeView;

    View ibDiscoveryView;

    View ibShopCartView;

    View ibMeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks the bindings as cleared, so a second call throws IllegalStateException
     * instead of touching the views again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the target before the reference is dropped. Nulling it first
      // would leave nothing to clear.
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through its stored view, because the matching target field is
     * nulled right after. rgMenu and rlMenu had no listeners, so they are only nulled.
     */
    protected void unbind(T target) {
      ((ViewPager) pagerView).setOnPageChangeListener(null);
      target.viewPager = null;

      ((CompoundButton) ibMsgView).setOnCheckedChangeListener(null);
      target.ibMsg = null;
      target.tvMsgNum = null;

      ((CompoundButton) ibRelativeView).setOnCheckedChangeListener(null);
      target.ibRelative = null;
      target.tvFriendNum = null;

      ((CompoundButton) ibDiscoveryView).setOnCheckedChangeListener(null);
      target.ibDiscovery = null;
      target.tvDiscoverNum = null;

      ((CompoundButton) ibShopCartView).setOnCheckedChangeListener(null);
      target.ibShopCart = null;
      target.tvShopCartNum = null;

      ((CompoundButton) ibMeView).setOnCheckedChangeListener(null);
      target.ibMe = null;
      target.tvMeNum = null;

      target.rgMenu = null;
      target.rlMenu = null;
    }
  }
}
