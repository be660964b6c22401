/*
 * Connects the payment screen's six fields to views in its layout and routes taps on the two
 * payment icons to the screen's onClick. bind looks up each required view by id, casts it to the
 * field's type and stores it on the target. For the two clickable icons it also keeps the raw view
 * in the returned unbinder, so unbind can later detach their listeners. unbind clears every field
 * and both listeners, and can succeed only once.
 */
package com.seltefen.homefast.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class ScanPayActivity$$ViewBinder<T extends ScanPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the exception raised when the id is absent, so a missing
    // view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.ivUserHead, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.etMoney, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.ivAliPay, "field 'ivAliPay' and method 'onClick'");
    target.ivAliPay = finder.castView(view, R.id.ivAliPay, "field 'ivAliPay'");
    unbinder.ivAliPayView = view;
    // A debouncing listener drops a tap that arrives before the previous one has been dispatched,
    // so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivWeChatPay, "field 'ivWeChatPay' and method 'onClick'");
    target.ivWeChatPay = finder.castView(view, R.id.ivWeChatPay, "field 'ivWeChatPay'");
    unbinder.ivWeChatPayView = view;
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

  protected static class InnerUnbinder<T extends ScanPayActivity> implements Unbinder {
    private T target;

    View ivAliPayView;

    View ivWeChatPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second call throws instead of working on
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.ivUserHead = null;
      target.tvUserName = null;
      target.etMoney = null;
      target.ivAliPay = null;
      target.ivWeChatPay = null;

      // Listeners are removed through the stored views because the target fields were nulled just
      // above.
      ivAliPayView.setOnClickListener(null);
      ivWeChatPayView.setOnClickListener(null);
    }
  }
}
