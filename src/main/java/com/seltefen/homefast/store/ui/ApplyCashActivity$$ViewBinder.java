/*
 * Finds five required views in the source, casts each into the matching field of the target
 * activity, and routes clicks on the submit button to the target's onClick through a debouncing
 * listener. bind hands back an InnerUnbinder made by createUnbinder, which keeps the button view.
 * Its unbind detaches that listener, nulls every bound field, and may run only once per bind.
 */
package com.seltefen.homefast.store.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class ApplyCashActivity$$ViewBinder<T extends ApplyCashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the button view can be stored on it during binding. A subclass may override
    // createUnbinder to return its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.etNickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.etAccount, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.etAccount, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.etMoney, "field 'etMoney'");
    // If the id is absent, this description goes into the binding error, so it names both the
    // field and the click method that need this view.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // Kept on the unbinder so unbind can remove the listener without reading the target's field.
    unbinder.btnSubmitView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApplyCashActivity> implements Unbinder {
    private T target;

    View btnSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.etNickName = null;
      target.etAccount = null;
      target.etMoney = null;

      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
    }
  }
}
