/*
 * Binds the post screen's header, content and title inputs, image widget and submit button into
 * the activity, and sends submit-button clicks to its onClick. Each view is looked up by id with
 * findRequiredView and cast to the field's type, so a missing or mistyped view makes the bind fail
 * rather than leaving a null field. The button view is also held by InnerUnbinder so unbind can
 * remove its listener before the fields are nulled.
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
import com.seltefen.homefast.ui.widget.AddDisplayImgWidget;

public class PostSpreadActivity$$ViewBinder<T extends PostSpreadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.addDisplayImgWidget, "field 'addDisplayImgWidget'");
    target.addDisplayImgWidget = finder.castView(view, R.id.addDisplayImgWidget, "field 'addDisplayImgWidget'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // Keeps the button separately from the activity field, which unbind clears.
    unbinder.btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostSpreadActivity> implements Unbinder {
    private T target;

    View btnSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: null means unbind has already run, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.etContent = null;
      target.etTitle = null;
      target.addDisplayImgWidget = null;
      // The listener is removed first because it holds a reference to the activity.
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
    }
  }
}
