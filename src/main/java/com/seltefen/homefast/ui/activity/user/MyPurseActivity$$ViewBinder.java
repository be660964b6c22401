/*
 * Attaches the views of MyPurseActivity's layout to its fields and sends clicks on four of them to
 * the activity's onClick. bind looks up each required id in the source, casts the view to the
 * field's type and stores it. For the clickable views it also keeps the view in the returned
 * InnerUnbinder. That unbinder must be unbound only once: it removes the four click listeners and
 * nulls every field, and a second call throws.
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

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class MyPurseActivity$$ViewBinder<T extends MyPurseActivity> implements ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing from the source or the view has the wrong type, and
   * the message string names the field (and the click method) in that error. target is final
   * because the click listeners below capture it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.tvGetMoney, "field 'tvGetMoney'");
    target.tvGetMoney = finder.castView(view, R.id.tvGetMoney, "field 'tvGetMoney'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rlCash, "field 'rlCash' and method 'onClick'");
    target.rlCash = finder.castView(view, R.id.rlCash, "field 'rlCash'");
    // Kept on the unbinder so unbind can remove the listener from this exact view after the
    // activity's field has been nulled.
    unbinder.rlCashView = view;
    // The debouncing listener filters rapid repeated taps before doClick passes the view to
    // onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlApplyRecord, "field 'rlApplyRecord' and method 'onClick'");
    target.rlApplyRecord = finder.castView(view, R.id.rlApplyRecord, "field 'rlApplyRecord'");
    unbinder.rlApplyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlIntroduce, "field 'rlIntroduce' and method 'onClick'");
    target.rlIntroduce = finder.castView(view, R.id.rlIntroduce, "field 'rlIntroduce'");
    unbinder.rlIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlIntroduceShow, "field 'rlIntroduceShow'");
    target.rlIntroduceShow = finder.castView(view, R.id.rlIntroduceShow, "field 'rlIntroduceShow'");
    view = finder.findRequiredView(source, R.id.ivIntroduce, "field 'ivIntroduce'");
    target.ivIntroduce = finder.castView(view, R.id.ivIntroduce, "field 'ivIntroduce'");
    view = finder.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = finder.castView(view, R.id.ivCancel, "field 'ivCancel'");
    unbinder.ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptrFrame, "field 'ptrFrame'");
    return unbinder;
  }

  /**
   * Factory method that a subclass can override to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyPurseActivity> implements Unbinder {
    private T target;

    View rlCashView;

    View rlApplyRecordView;

    View rlIntroduceView;

    View ivCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target doubles as the bound flag: it stays non-null until the first unbind, so a second call
     * reaches the exception instead of touching the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener before dropping the matching field, using the view references the
     * unbinder saved during bind, so those references must have been set by a completed bind.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.tvGetMoney = null;
      target.tvMoney = null;
      rlCashView.setOnClickListener(null);
      target.rlCash = null;
      rlApplyRecordView.setOnClickListener(null);
      target.rlApplyRecord = null;
      rlIntroduceView.setOnClickListener(null);
      target.rlIntroduce = null;
      target.rlIntroduceShow = null;
      target.ivIntroduce = null;
      ivCancelView.setOnClickListener(null);
      target.ivCancel = null;
      target.ptrFrame = null;
    }
  }
}
