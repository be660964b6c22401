/*
 * Binds the product-detail screen's views to the activity's fields with ButterKnife and routes
 * three buttons to the activity's click handler. bind looks up each view by id in the source,
 * casts it to its field's type and stores it on the target. It then returns an InnerUnbinder
 * holding the target and the three clickable views. Calling unbind on that unbinder once nulls
 * every field and removes those listeners, and a second call throws.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.viewpagerindicator.CirclePageIndicator;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ViewBinder<T> {
  /**
   * Each required lookup fails with its quoted description if the id is absent from the source.
   * bind then stops at the first missing view, leaves the fields set so far in place and returns
   * no unbinder.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'");
    target.autoScrollViewPager = finder.castView(view, R.id.autoScrollViewPager, "field 'autoScrollViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.rlAd, "field 'rlAd'");
    target.rlAd = finder.castView(view, R.id.rlAd, "field 'rlAd'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.cbIsFav, "field 'cbIsFav'");
    target.cbIsFav = finder.castView(view, R.id.cbIsFav, "field 'cbIsFav'");
    view = finder.findRequiredView(source, R.id.llName, "field 'llName'");
    target.llName = finder.castView(view, R.id.llName, "field 'llName'");
    view = finder.findRequiredView(source, R.id.tvGoodsFormat, "field 'tvGoodsFormat'");
    target.tvGoodsFormat = finder.castView(view, R.id.tvGoodsFormat, "field 'tvGoodsFormat'");
    view = finder.findRequiredView(source, R.id.llGoodsFormat, "field 'llGoodsFormat'");
    target.llGoodsFormat = finder.castView(view, R.id.llGoodsFormat, "field 'llGoodsFormat'");
    view = finder.findRequiredView(source, R.id.llGoodsDescription, "field 'llGoodsDescription'");
    target.llGoodsDescription = finder.castView(view, R.id.llGoodsDescription, "field 'llGoodsDescription'");
    // The description names both the field and the method, because a missing view breaks the field
    // and the click binding alike.
    view = finder.findRequiredView(source, R.id.btnMinus, "field 'btnMinus' and method 'onClick'");
    target.btnMinus = finder.castView(view, R.id.btnMinus, "field 'btnMinus'");
    // Kept apart from target.btnMinus so unbind can still reach the view to clear its listener
    // after the field is nulled.
    unbinder.btnMinusView = view;
    // The debouncing listener drops a quick repeat click. All three buttons call the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etGoodsCount, "field 'etGoodsCount'");
    target.etGoodsCount = finder.castView(view, R.id.etGoodsCount, "field 'etGoodsCount'");
    view = finder.findRequiredView(source, R.id.btnPlus, "field 'btnPlus' and method 'onClick'");
    target.btnPlus = finder.castView(view, R.id.btnPlus, "field 'btnPlus'");
    unbinder.btnPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAddToShopCart, "field 'btnAddToShopCart' and method 'onClick'");
    target.btnAddToShopCart = finder.castView(view, R.id.btnAddToShopCart, "field 'btnAddToShopCart'");
    unbinder.btnAddToShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPicDetail, "field 'llPicDetail'");
    target.llPicDetail = finder.castView(view, R.id.llPicDetail, "field 'llPicDetail'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbinding and the three views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends GoodsDetailActivity> implements Unbinder {
    private T target;

    // Views holding click listeners, cleared on unbind
    View btnMinusView;

    View btnPlusView;

    View btnAddToShopCartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the already-cleared check and the nulling of target always wrap the overridable
     * unbind(T).
     */
    @Override public final void unbind() {
      // A null target means unbind already ran, so each unbinder works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled in the order bind set them. The listeners are removed through the saved
     * views, not through the target's fields.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.autoScrollViewPager = null;
      target.indicator = null;
      target.rlAd = null;
      target.tvGoodsName = null;
      target.tvGoodsPrice = null;
      target.cbIsFav = null;
      target.llName = null;
      target.tvGoodsFormat = null;
      target.llGoodsFormat = null;
      target.llGoodsDescription = null;
      btnMinusView.setOnClickListener(null);
      target.btnMinus = null;
      target.etGoodsCount = null;
      btnPlusView.setOnClickListener(null);
      target.btnPlus = null;
      btnAddToShopCartView.setOnClickListener(null);
      target.btnAddToShopCart = null;
      target.llPicDetail = null;
    }
  }
}
