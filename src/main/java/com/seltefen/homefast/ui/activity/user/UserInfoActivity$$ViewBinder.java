/*
 * Binds UserInfoActivity's views by resource id into its fields, and sends clicks on five of them
 * to the activity's single onClick. bind looks up each view with findRequiredView and casts it
 * into the target's field. For each clickable view it also stores the view on an InnerUnbinder and
 * attaches a debouncing listener. The returned unbinder later removes those listeners and nulls
 * the fields, and it can run only once.
 */
package com.seltefen.homefast.ui.activity.user;

import android.view.View;

import butterknife.Unbinder;

import com.seltefen.homefast.R;

public class UserInfoActivity$$ViewBinder<T extends com.seltefen.homefast.ui.activity.user.UserInfoActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as it is bound; unbind needs those references to remove the listeners.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout lacks the id, and the description string names what
    // was being bound in that failure.
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.ivUserHead, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.rlAvatar, "field 'rlAvatar' and method 'onClick'");
    target.rlAvatar = finder.castView(view, R.id.rlAvatar, "field 'rlAvatar'");
    // The view is kept here because unbind nulls target.rlAvatar but still has to reach the view
    // to clear its listener.
    unbinder.rlAvatarView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click is
    // released, so a fast double tap runs onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ivMoneyArrow, "field 'ivMoneyArrow'");
    target.ivMoneyArrow = finder.castView(view, R.id.ivMoneyArrow, "field 'ivMoneyArrow'");
    view = finder.findRequiredView(source, R.id.rlUserName, "field 'rlUserName' and method 'onClick'");
    target.rlUserName = finder.castView(view, R.id.rlUserName, "field 'rlUserName'");
    unbinder.rlUserNameView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlDescribe, "field 'rlDescribe' and method 'onClick'");
    target.rlDescribe = finder.castView(view, R.id.rlDescribe, "field 'rlDescribe'");
    unbinder.rlDescribeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tvFansNum, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tvFansNum, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.tvUserPhone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tvUserPhone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.btnLogOut, "field 'btnLogOut' and method 'onClick'");
    target.btnLogOut = finder.castView(view, R.id.btnLogOut, "field 'btnLogOut'");
    unbinder.btnLogOutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlFans has no field on the activity, so this stored reference is the only handle to its
    // listener.
    view = finder.findRequiredView(source, R.id.rlFans, "method 'onClick'");
    unbinder.rlFansView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity plus every view that got a click listener, so unbind can undo both.
   */
  protected static class InnerUnbinder<T extends com.seltefen.homefast.ui.activity.user.UserInfoActivity> implements Unbinder {
    private T target;

    View rlAvatarView;

    View rlUserNameView;

    View rlDescribeView;

    View btnLogOutView;

    View rlFansView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null at the end of the first call, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views while the fields are nulled. For rlFans only
     * the listener is cleared, because it was never assigned to a field.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.ivUserHead = null;
      rlAvatarView.setOnClickListener(null);
      target.rlAvatar = null;
      target.tvUserName = null;
      target.ivMoneyArrow = null;
      rlUserNameView.setOnClickListener(null);
      target.rlUserName = null;
      rlDescribeView.setOnClickListener(null);
      target.rlDescribe = null;
      target.tvScore = null;
      target.tvFansNum = null;
      target.tvUserPhone = null;
      btnLogOutView.setOnClickListener(null);
      target.btnLogOut = null;
      rlFansView.setOnClickListener(null);
    }
  }
}
