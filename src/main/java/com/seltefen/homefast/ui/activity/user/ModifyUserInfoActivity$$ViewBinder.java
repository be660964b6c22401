/*
 * Binds the nine views of a ModifyUserInfoActivity to its fields, wires four of them to the
 * activity's handlers, and undoes both through the returned Unbinder. rlAvatar and tvBirthday
 * forward clicks to target.onClick through a debouncing listener, and rbMale and rbFemale forward
 * check changes to target.onCheckedChange. Each wired view is also kept on the InnerUnbinder, so
 * that unbind can detach its listener before the fields are nulled. Because unbind reads those
 * stored views, it relies on a completed bind.
 */
package com.seltefen.homefast.ui.activity.user;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class ModifyUserInfoActivity$$ViewBinder<T extends ModifyUserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.ivUserHead, "field 'ivUserHead'");
    // The description names both the field and the handler method, so a missing view is reported
    // together with what depends on it.
    view = finder.findRequiredView(source, R.id.rlAvatar, "field 'rlAvatar' and method 'onClick'");
    target.rlAvatar = finder.castView(view, R.id.rlAvatar, "field 'rlAvatar'");
    // Kept on the unbinder as well as on the target, so unbind can remove this listener through
    // its own reference.
    unbinder.rlAvatarView = view;
    // The debouncing listener drops clicks that follow too closely after one it has passed on, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.rbMale, "field 'rbMale' and method 'onCheckedChange'");
    target.rbMale = finder.castView(view, R.id.rbMale, "field 'rbMale'");
    // Check changes are not debounced, and the cast is needed because only CompoundButton accepts
    // this listener type.
    unbinder.rbMaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Called for unchecking as well as checking, so p1 may be false.
        target.onCheckedChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rbFemale, "field 'rbFemale' and method 'onCheckedChange'");
    target.rbFemale = finder.castView(view, R.id.rbFemale, "field 'rbFemale'");
    unbinder.rbFemaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
    unbinder.tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an unbinder that clears more.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyUserInfoActivity> implements Unbinder {
    private T target;

    /**
     * Views that carry listeners, saved during bind. unbind dereferences them, so they must be set
     * before unbind runs.
     */
    View rlAvatarView;

    View rbMaleView;

    View rbFemaleView;

    View tvBirthdayView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, because target was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.ivUserHead = null;
      // Each listener is removed before its field is nulled, so the view stops calling back into
      // the target once unbinding is done.
      rlAvatarView.setOnClickListener(null);
      target.rlAvatar = null;
      target.etUserName = null;
      ((CompoundButton) rbMaleView).setOnCheckedChangeListener(null);
      target.rbMale = null;
      ((CompoundButton) rbFemaleView).setOnCheckedChangeListener(null);
      target.rbFemale = null;
      tvBirthdayView.setOnClickListener(null);
      target.tvBirthday = null;
      target.etPhone = null;
      target.etEmail = null;
    }
  }
}
