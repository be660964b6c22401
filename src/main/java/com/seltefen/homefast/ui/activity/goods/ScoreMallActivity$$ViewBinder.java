/*
 * Binds ScoreMallActivity's view fields and listeners to views found in a layout source, and
 * returns an unbinder that later clears them. bind() looks up each required view by id and casts
 * it into the matching field. For the grid, the list, the two radio buttons and the
 * exchange-record view it also installs a listener that forwards to the activity's onItemClick or
 * onClick overloads. Those five views are kept in the InnerUnbinder so unbind can detach their
 * listeners. The unbinder holds the target until its first unbind, and a second call throws.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class ScoreMallActivity$$ViewBinder<T extends ScoreMallActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it as it
    // is bound; createUnbinder is the hook a subclass may override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field, and any method, bound to this id, for use in the
    // lookup's error message when the view is absent.
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView' and method 'onItemClick'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    // Kept on the unbinder so the item-click listener can be removed later, after the target's
    // field has been cleared.
    unbinder.gridViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // The grid and the list forward to the same target method, which tells them apart by the
          // parent's id.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    unbinder.listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptrFrame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvEmptyTip, "field 'tvEmptyTip'");
    target.tvEmptyTip = finder.castView(view, R.id.tvEmptyTip, "field 'tvEmptyTip'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.rbScoreMallCoupon, "field 'rbScoreMallCoupon' and method 'onClick'");
    target.rbScoreMallCoupon = finder.castView(view, R.id.rbScoreMallCoupon, "field 'rbScoreMallCoupon'");
    unbinder.rbScoreMallCouponView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Both checking and unchecking either radio button reach the two-argument onClick
          // overload.
          target.onClick(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rbScoreMallGoods, "field 'rbScoreMallGoods' and method 'onClick'");
    target.rbScoreMallGoods = finder.castView(view, R.id.rbScoreMallGoods, "field 'rbScoreMallGoods'");
    unbinder.rbScoreMallGoodsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onClick(p0, p1);
        }
      });
    // Only a listener is bound here; the activity has no field for this view, so it is stored
    // solely on the unbinder.
    view = finder.findRequiredView(source, R.id.tvExchangeRecord, "method 'onClick'");
    unbinder.tvExchangeRecordView = view;
    // DebouncingOnClickListener, from ButterKnife, filters repeated clicks before calling doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the views whose listeners bind() attached, so unbind can detach them.
   */
  protected static class InnerUnbinder<T extends ScoreMallActivity> implements Unbinder {
    private T target;

    View gridViewView;

    View listViewView;

    View rbScoreMallCouponView;

    View rbScoreMallGoodsView;

    View tvExchangeRecordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled, because unbind(T) needs the target to reset its
      // fields.
      unbind(target);
      target = null;
    }

    /**
     * Subclasses may override this to clear more. Each listener is removed before its field is
     * nulled, so the views stop calling back into the activity.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.tvScore = null;
      ((AdapterView<?>) gridViewView).setOnItemClickListener(null);
      target.gridView = null;
      ((AdapterView<?>) listViewView).setOnItemClickListener(null);
      target.listView = null;
      target.ptrFrame = null;
      target.ivIcon = null;
      target.tvEmptyTip = null;
      target.emptyView = null;
      ((CompoundButton) rbScoreMallCouponView).setOnCheckedChangeListener(null);
      target.rbScoreMallCoupon = null;
      ((CompoundButton) rbScoreMallGoodsView).setOnCheckedChangeListener(null);
      target.rbScoreMallGoods = null;
      tvExchangeRecordView.setOnClickListener(null);
    }
  }
}
