/*
 * Connects a RegisterFragment to the views of its inflated layout. bind looks up each required
 * view by id, casts it into the matching target field, and gives the two buttons debounced click
 * listeners that both forward to target.onClick. The returned InnerUnbinder keeps those two button
 * views so unbind can detach their listeners and then null every bound field. It can be used only
 * once.
 */
package com.seltefen.homefast.ui.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id or a wrong view type makes the Finder raise an error
   * that quotes the description string passed with it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etSMSCode, "field 'etSMSCode'");
    target.etSMSCode = finder.castView(view, R.id.etSMSCode, "field 'etSMSCode'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // Kept on the unbinder because unbind clears the click listener through this reference rather
    // than through the target field.
    unbinder.btnSubmitView = view;
    // The debouncing listener ignores a click that follows another too closely, so rapid taps
    // reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSendSMS, "field 'btnSendSMS' and method 'onClick'");
    target.btnSendSMS = finder.castView(view, R.id.btnSendSMS, "field 'btnSendSMS'");
    unbinder.btnSendSMSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterFragment> implements Unbinder {
    private T target;

    View btnSubmitView;

    View btnSendSMSView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is nulled below after a successful unbind, a second call fails here instead
      // of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.ivLogo = null;
      target.etName = null;
      target.etSMSCode = null;
      target.etPwd = null;
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
      btnSendSMSView.setOnClickListener(null);
      target.btnSendSMS = null;
    }
  }
}
