/*
 * Connects the account-binding screen's five fields to views in its layout and sends taps on the
 * QQ and WeChat rows to the screen's onClick. bind finds each required view by id, casts it and
 * stores it on the target. For the two rows it also records the raw view in the unbinder so their
 * listeners can be detached later. unbind nulls all fields and both listeners and can succeed only
 * once; the screen calls it from onDestroy.
 */
package com.seltefen.homefast.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class AccountBindingActivity$$ViewBinder<T extends AccountBindingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent, the description is used in the exception, naming the field that could
    // not be bound.
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.cbQQ, "field 'cbQQ'");
    target.cbQQ = finder.castView(view, R.id.cbQQ, "field 'cbQQ'");
    // The description names both the field and the click method, so a missing row is reported with
    // the binding it serves.
    view = finder.findRequiredView(source, R.id.rlQQBinding, "field 'rlQQBinding' and method 'onClick'");
    target.rlQQBinding = finder.castView(view, R.id.rlQQBinding, "field 'rlQQBinding'");
    unbinder.rlQQBindingView = view;
    // A debouncing listener drops a tap that arrives before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cbWeChat, "field 'cbWeChat'");
    target.cbWeChat = finder.castView(view, R.id.cbWeChat, "field 'cbWeChat'");
    view = finder.findRequiredView(source, R.id.rlWechatBinding, "field 'rlWechatBinding' and method 'onClick'");
    target.rlWechatBinding = finder.castView(view, R.id.rlWechatBinding, "field 'rlWechatBinding'");
    unbinder.rlWechatBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccountBindingActivity> implements Unbinder {
    private T target;

    View rlQQBindingView;

    View rlWechatBindingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.cbQQ = null;
      target.rlQQBinding = null;
      target.cbWeChat = null;
      target.rlWechatBinding = null;

      // The stored row views are used because the target fields were nulled just above.
      rlQQBindingView.setOnClickListener(null);
      rlWechatBindingView.setOnClickListener(null);
    }
  }
}
