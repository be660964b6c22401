/*
 * Looks up nine views of a BrandGoodsActivity by id, casts each one and stores it in the
 * activity's matching field. It returns an unbinder that later sets all of those fields back to
 * null. Binding has to run after the layout is set so the ids can be found, and the unbinder can
 * be used only once.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class BrandGoodsActivity$$ViewBinder<T extends BrandGoodsActivity> implements ViewBinder<T> {
  /**
   * Each lookup fails with a message naming the field if the id is absent from source, and each
   * cast fails if the view is not the field's type. A layout missing one of these views therefore
   * stops binding at that field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.rgBrandTypes, "field 'rgBrandTypes'");
    target.rgBrandTypes = finder.castView(view, R.id.rgBrandTypes, "field 'rgBrandTypes'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptrFrame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.ivBanner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.ivBanner, "field 'ivBanner'");
    view = finder.findRequiredView(source, R.id.tvEmptyTip, "field 'tvEmptyTip'");
    target.tvEmptyTip = finder.castView(view, R.id.tvEmptyTip, "field 'tvEmptyTip'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.rlGroup, "field 'rlGroup'");
    target.rlGroup = finder.castView(view, R.id.rlGroup, "field 'rlGroup'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BrandGoodsActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a second call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of touching an activity that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind, which drops the activity's references to its views. No
     * listeners were attached in bind, so none need removing here.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.rgBrandTypes = null;
      target.listView = null;
      target.ptrFrame = null;
      target.ivIcon = null;
      target.ivBanner = null;
      target.tvEmptyTip = null;
      target.emptyView = null;
      target.rlGroup = null;
    }
  }
}
