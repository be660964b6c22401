/*
 * Wires the seckill screen's views into SecondKillActivity fields and forwards check changes of
 * the five time-slot radio buttons to onCheckChanged. bind() looks up each required view by id and
 * casts it into its field. For each radio button it also stores the view in InnerUnbinder and
 * attaches a listener that calls the activity. Because these listeners exist as soon as bind()
 * returns, any later setChecked in the activity that changes a button's state runs onCheckChanged.
 * The activity calls unbind() in onDestroy, which removes the five listeners and nulls every bound
 * field.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

public class SecondKillActivity$$ViewBinder<T extends com.seltefen.homefast.ui.activity.goods.SecondKillActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with its description if the id is absent from the layout, so a missing
    // view fails during binding rather than as a null field later.
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.rbOne, "field 'rbOne' and method 'onCheckChanged'");
    target.rbOne = finder.castView(view, R.id.rbOne, "field 'rbOne'");
    // The raw view is kept so unbind can remove its listener without relying on the target's
    // field.
    unbinder.rbOneView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // The check listener is set through CompoundButton, so the view is cast to it. Both the
      // button and its new state reach onCheckChanged unchanged, including unchecks.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rbTwo, "field 'rbTwo' and method 'onCheckChanged'");
    target.rbTwo = finder.castView(view, R.id.rbTwo, "field 'rbTwo'");
    unbinder.rbTwoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rbThree, "field 'rbThree' and method 'onCheckChanged'");
    target.rbThree = finder.castView(view, R.id.rbThree, "field 'rbThree'");
    unbinder.rbThreeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rbFour, "field 'rbFour' and method 'onCheckChanged'");
    target.rbFour = finder.castView(view, R.id.rbFour, "field 'rbFour'");
    unbinder.rbFourView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rbFive, "field 'rbFive' and method 'onCheckChanged'");
    target.rbFive = finder.castView(view, R.id.rbFive, "field 'rbFive'");
    unbinder.rbFiveView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    // The group itself gets no listener; a change of selection is seen only through the individual
    // buttons.
    view = finder.findRequiredView(source, R.id.rgTime, "field 'rgTime'");
    target.rgTime = finder.castView(view, R.id.rgTime, "field 'rgTime'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptrFrame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of the activity can return a larger unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.seltefen.homefast.ui.activity.goods.SecondKillActivity> implements Unbinder {
    private T target;

    View rbOneView;

    View rbTwoView;

    View rbThreeView;

    View rbFourView;

    View rbFiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the bindings as released, so a second unbind() fails here instead
      // of repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each radio button's listener is cleared before its field is nulled, releasing the
      // anonymous listeners that hold the activity.
      target.generalHeadLayout = null;
      ((CompoundButton) rbOneView).setOnCheckedChangeListener(null);
      target.rbOne = null;
      ((CompoundButton) rbTwoView).setOnCheckedChangeListener(null);
      target.rbTwo = null;
      ((CompoundButton) rbThreeView).setOnCheckedChangeListener(null);
      target.rbThree = null;
      ((CompoundButton) rbFourView).setOnCheckedChangeListener(null);
      target.rbFour = null;
      ((CompoundButton) rbFiveView).setOnCheckedChangeListener(null);
      target.rbFive = null;
      target.rgTime = null;
      target.listView = null;
      target.ptrFrame = null;
      target.emptyView = null;
    }
  }
}
