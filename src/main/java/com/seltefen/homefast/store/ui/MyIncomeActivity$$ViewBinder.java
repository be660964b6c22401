/*
 * Binds the my-income screen's header, two text views and two clickable rows into the activity,
 * and sends clicks on both rows to the activity's single onClick. Each row view is also kept on
 * the InnerUnbinder, because unbinding must remove its click listener as well as null the field.
 * unbind works once; a second call throws because the target reference has been cleared.
 */
package com.seltefen.homefast.store.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class MyIncomeActivity$$ViewBinder<T extends MyIncomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.tvGetMoney, "field 'tvGetMoney'");
    target.tvGetMoney = finder.castView(view, R.id.tvGetMoney, "field 'tvGetMoney'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    // The description names both the field and the method, so the error from a missing view says
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.rlCash, "field 'rlCash' and method 'onClick'");
    target.rlCash = finder.castView(view, R.id.rlCash, "field 'rlCash'");
    // Stored on the unbinder so that unbind can clear the listener through its own reference
    // rather than through the activity's field.
    unbinder.rlCashView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlApplyRecord, "field 'rlApplyRecord' and method 'onClick'");
    target.rlApplyRecord = finder.castView(view, R.id.rlApplyRecord, "field 'rlApplyRecord'");
    unbinder.rlApplyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyIncomeActivity> implements Unbinder {
    private T target;

    View rlCashView;

    View rlApplyRecordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.tvGetMoney = null;
      target.tvMoney = null;
      // Removing the listener drops the anonymous class's reference to the activity before the
      // field is nulled.
      rlCashView.setOnClickListener(null);
      target.rlCash = null;
      rlApplyRecordView.setOnClickListener(null);
      target.rlApplyRecord = null;
    }
  }
}
