/*
 * Binds the login fragment's header, phone and password inputs, submit button, and register and
 * forgot-password links to its fields. It attaches debouncing listeners to the submit button and
 * both links, all forwarding to the fragment's one onClick. bind finds each required view by id,
 * casts it and stores it on the target. The three clickable views are also recorded on the
 * InnerUnbinder, whose single use clears the fields and detaches the listeners.
 */
package com.seltefen.homefast.ui.fragment.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class LoginFragment$$ViewBinder<T extends com.seltefen.homefast.ui.fragment.user.LoginFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created up front so each clickable view can be stored on it as binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The view is kept separately so unbind can clear its listener after the target field is set
    // to null.
    unbinder.btnSubmitView = view;
    // Debouncing collapses rapid repeat taps into one onClick call, so a double tap on submit
    // sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    unbinder.tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id makes findRequiredView throw, and the quoted description names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = finder.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'");
    unbinder.tvForgetPwdView = view;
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

  protected static class InnerUnbinder<T extends com.seltefen.homefast.ui.fragment.user.LoginFragment> implements Unbinder {
    private T target;

    View btnSubmitView;

    View tvRegisterView;

    View tvForgetPwdView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind; the target reference is cleared only after the per-field
      // cleanup has finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are detached as well as the fields being nulled, because each listener holds
     * the target through its captured reference.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.etName = null;
      target.etPwd = null;
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
      tvRegisterView.setOnClickListener(null);
      target.tvRegister = null;
      tvForgetPwdView.setOnClickListener(null);
      target.tvForgetPwd = null;
    }
  }
}
