/*
 * Binds the five views of a ModifyPwdActivity to its fields by resource id and clears them again
 * through the returned Unbinder. bind looks up each required view in the source, casts it to the
 * field's type and stores it on the target. The InnerUnbinder keeps the target, so that a single
 * unbind call can null those same fields.
 */
package com.seltefen.homefast.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids makes bind fail instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.etOld, "field 'etOld'");
    target.etOld = finder.castView(view, R.id.etOld, "field 'etOld'");
    view = finder.findRequiredView(source, R.id.etNew, "field 'etNew'");
    target.etNew = finder.castView(view, R.id.etNew, "field 'etNew'");
    view = finder.findRequiredView(source, R.id.etNewConfirm, "field 'etNewConfirm'");
    target.etNewConfirm = finder.castView(view, R.id.etNewConfirm, "field 'etNewConfirm'");
    // btnSubmit is paired with the view whose id is btnLogOut, so renaming either side must keep
    // this id and field together.
    view = finder.findRequiredView(source, R.id.btnLogOut, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnLogOut, "field 'btnSubmit'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ModifyPwdActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of quietly running again, because the first call set target
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      // Dropping the reference after clearing marks this unbinder as used, and it no longer holds
      // on to the activity.
      this.target = null;
    }

    /**
     * Only nulls fields. No listeners are set in bind, because the activity registers btnSubmit's
     * click itself.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.etOld = null;
      target.etNew = null;
      target.etNewConfirm = null;
      target.btnSubmit = null;
    }
  }
}
