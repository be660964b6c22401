/*
 * Binds MyScoreActivity's header, avatar, name row, name and score views to its fields, and sends
 * taps on the avatar to the activity's onClick. The returned InnerUnbinder holds the avatar view
 * so that unbind can clear its listener before nulling every field. Calling unbind twice throws.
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

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class MyScoreActivity$$ViewBinder<T extends MyScoreActivity> implements ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the lookup throw, and the message names the
   * field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = finder.castView(view, R.id.ivUserHead, "field 'ivUserHead'");
    unbinder.ivUserHeadView = view;
    // Debounced, so rapid repeated taps are filtered before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.rlUserName, "field 'rlUserName'");
    target.rlUserName = finder.castView(view, R.id.rlUserName, "field 'rlUserName'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyScoreActivity> implements Unbinder {
    private T target;

    View ivUserHeadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks the bindings as cleared, which is why a repeat call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Uses the avatar view saved during bind, so the listener is removed even though
     * target.ivUserHead is nulled in the next step.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      ivUserHeadView.setOnClickListener(null);
      target.ivUserHead = null;
      target.tvUserName = null;
      target.rlUserName = null;
      target.tvScore = null;
    }
  }
}
