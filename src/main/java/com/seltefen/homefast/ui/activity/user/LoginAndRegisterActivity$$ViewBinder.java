/*
 * Binds the login screen's container and its two social login icons from the activity's views.
 * Clicks on both icons go to the activity's single onClick, which tells them apart by view id. The
 * click listeners are DebouncingOnClickListener, so taps in quick succession are debounced. Both
 * icon views are kept in the returned unbinder. Its unbind clears their listeners and nulls the
 * fields, and throws if called a second time.
 */
package com.seltefen.homefast.ui.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class LoginAndRegisterActivity$$ViewBinder<T extends com.seltefen.homefast.ui.activity.user.LoginAndRegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.ivQQ, "field 'ivQQ' and method 'onClick'");
    target.ivQQ = finder.castView(view, R.id.ivQQ, "field 'ivQQ'");
    // Kept so unbind can remove the listener from this view even after target.ivQQ is nulled.
    unbinder.ivQQView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivWeChat, "field 'ivWeChat' and method 'onClick'");
    target.ivWeChat = finder.castView(view, R.id.ivWeChat, "field 'ivWeChat'");
    // Kept for the same reason as ivQQView, so unbind can clear this icon's listener.
    unbinder.ivWeChatView = view;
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
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.seltefen.homefast.ui.activity.user.LoginAndRegisterActivity> implements Unbinder {
    private T target;

    View ivQQView;

    View ivWeChatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check turns a second call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.container = null;
      ivQQView.setOnClickListener(null);
      target.ivQQ = null;
      ivWeChatView.setOnClickListener(null);
      target.ivWeChat = null;
    }
  }
}
