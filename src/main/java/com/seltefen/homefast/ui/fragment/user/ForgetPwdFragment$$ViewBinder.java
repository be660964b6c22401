/*
 * Binds the forget-password fragment's layout views to its fields and sends clicks on the
 * send-code and submit buttons to the fragment's single onClick method. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target. The two clickable
 * views are also kept on the InnerUnbinder so their listeners can be removed later. bind must run
 * before the fragment touches any bound field, and the returned unbinder may be used only once.
 */
package com.seltefen.homefast.ui.fragment.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class ForgetPwdFragment$$ViewBinder<T extends com.seltefen.homefast.ui.fragment.user.ForgetPwdFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; createUnbinder is protected, so a subclass binder can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception if the id is absent from the inflated view; the
    // description string only labels that error message.
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.btnSendSMS, "field 'btnSendSMS' and method 'onClick'");
    target.btnSendSMS = finder.castView(view, R.id.btnSendSMS, "field 'btnSendSMS'");
    // The raw view is kept here because unbind nulls the target field but still has to reach this
    // view to clear its listener.
    unbinder.btnSendSMSView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // gives a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Both buttons forward to the same target method, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etSMSCode, "field 'etSMSCode'");
    target.etSMSCode = finder.castView(view, R.id.etSMSCode, "field 'etSMSCode'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    unbinder.btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.seltefen.homefast.ui.fragment.user.ForgetPwdFragment> implements Unbinder {
    private T target;

    /**
     * Held only so unbind can detach the click listener from this view.
     */
    View btnSendSMSView;

    View btnSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because the target is nulled right after the first call
      // completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners drops the views' references to the target through the anonymous
     * listeners; nulling the fields drops the fragment's references to the views.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.ivLogo = null;
      target.etName = null;
      btnSendSMSView.setOnClickListener(null);
      target.btnSendSMS = null;
      target.etSMSCode = null;
      target.etPwd = null;
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
    }
  }
}
