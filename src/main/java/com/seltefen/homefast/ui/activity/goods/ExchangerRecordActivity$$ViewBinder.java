/*
 * Binds nine views of an ExchangerRecordActivity into its fields and wires three listeners:
 * checked changes on the two radio buttons and item clicks on the list, each forwarded to the
 * activity. The returned unbinder keeps its own references to those three views so it can detach
 * the listeners, and then it nulls every bound field. Binding has to finish before the activity
 * checks a button, or that change is not forwarded.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class ExchangerRecordActivity$$ViewBinder<T extends ExchangerRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    // The description names the handler method as well, so a missing view reports both the field
    // and the method that depends on it.
    view = finder.findRequiredView(source, R.id.rbScoreMallCoupon, "field 'rbScoreMallCoupon' and method 'onClick'");
    target.rbScoreMallCoupon = finder.castView(view, R.id.rbScoreMallCoupon, "field 'rbScoreMallCoupon'");
    // Kept in the unbinder so unbind can reach the view to detach its listener without relying on
    // the activity's field.
    unbinder.rbScoreMallCouponView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            // Both buttons call the same activity method with the button and its new checked
            // state, and the activity tells them apart by id.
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
    view = finder.findRequiredView(source, R.id.rgType, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rgType, "field 'rgType'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    unbinder.listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
            // Passes the parent, row view, position and row id through unchanged.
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
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExchangerRecordActivity> implements Unbinder {
    private T target;

    /**
     * One stored view per wired listener, used only to detach that listener in unbind.
     */
    View rbScoreMallCouponView;

    View rbScoreMallGoodsView;

    View listViewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second call. Because target is nulled afterwards, listener removal and field
      // clearing run at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through its stored view, so after release the views no longer call
     * into the activity.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      ((CompoundButton) rbScoreMallCouponView).setOnCheckedChangeListener(null);
      target.rbScoreMallCoupon = null;
      ((CompoundButton) rbScoreMallGoodsView).setOnCheckedChangeListener(null);
      target.rbScoreMallGoods = null;
      target.rgType = null;
      ((AdapterView<?>) listViewView).setOnItemClickListener(null);
      target.listView = null;
      target.ptrFrame = null;
      target.ivIcon = null;
      target.tvEmptyTip = null;
      target.emptyView = null;
    }
  }
}
