/*
 * Butter Knife view binder for FindInfoActivity. bind looks up each required view by id in source,
 * casts it into the matching field of target, and attaches an OnCheckedChangeListener that
 * forwards to target.onClick on each of the three check boxes. The returned InnerUnbinder keeps
 * those three views, so unbind can remove their listeners and then null every bound field. An
 * unbinder works once and throws if unbind is called again.
 */
package com.seltefen.homefast.ui.activity.discovery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class FindInfoActivity$$ViewBinder<T extends FindInfoActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first, so each listener-bearing view can be stored in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using this description, when the layout has no view with that id;
    // every field bound here is required.
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.ivFindImg, "field 'ivFindImg'");
    target.ivFindImg = finder.castView(view, R.id.ivFindImg, "field 'ivFindImg'");
    view = finder.findRequiredView(source, R.id.tvFindName, "field 'tvFindName'");
    target.tvFindName = finder.castView(view, R.id.tvFindName, "field 'tvFindName'");
    view = finder.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
    target.btnShare = finder.castView(view, R.id.btnShare, "field 'btnShare'");
    // Kept so unbind can detach the listener even after target.btnShare has been set to null.
    unbinder.btnShareView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Passes the box and its new state; target.onClick tells the three boxes apart by view
          // id.
          target.onClick(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.llShare, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.llShare, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.btnFav, "field 'btnFav' and method 'onClick'");
    target.btnFav = finder.castView(view, R.id.btnFav, "field 'btnFav'");
    // Stored for the same reason as btnShareView, and wired to the same onClick handler.
    unbinder.btnFavView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onClick(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.btnFocus, "field 'btnFocus' and method 'onClick'");
    target.btnFocus = finder.castView(view, R.id.btnFocus, "field 'btnFocus'");
    // The third listener view; unbind needs all three stored views.
    unbinder.btnFocusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onClick(p0, p1);
        }
      });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three views whose listeners must be removed when unbinding.
   */
  protected static class InnerUnbinder<T extends FindInfoActivity> implements Unbinder {
    private T target;

    View btnShareView;

    View btnFavView;

    View btnFocusView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference means the unbinder no longer holds the activity after unbinding.
      target = null;
    }

    /**
     * For each check box the listener is removed through the stored view before its field is
     * nulled, so the order does not depend on the target's fields.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.ivFindImg = null;
      target.tvFindName = null;
      ((CompoundButton) btnShareView).setOnCheckedChangeListener(null);
      target.btnShare = null;
      target.llShare = null;
      ((CompoundButton) btnFavView).setOnCheckedChangeListener(null);
      target.btnFav = null;
      ((CompoundButton) btnFocusView).setOnCheckedChangeListener(null);
      target.btnFocus = null;
    }
  }
}
