/*
 * Wires ShopCartFragment to its inflated layout: bind looks up nine views by id, casts each into
 * the matching field on the target, and gives three of them a click listener that forwards to
 * target.onClick. The returned InnerUnbinder keeps its own references to those three clickable
 * views, so unbind can detach their listeners and then null every bound field on the target.
 */
package com.seltefen.homefast.ui.fragment.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class ShopCartFragment$$ViewBinder<T extends com.seltefen.homefast.ui.fragment.homepage.ShopCartFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the field when the id is not in source, so a
   * layout missing any of these ids stops binding at that view.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptrFrame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.btnBeginShopping, "field 'btnBeginShopping' and method 'onClick'");
    target.btnBeginShopping = finder.castView(view, R.id.btnBeginShopping, "field 'btnBeginShopping'");
    // The unbinder holds its own reference to the clickable view so its listener can still be
    // removed during unbind, independent of the target's fields.
    unbinder.btnBeginShoppingView = view;
    // DebouncingOnClickListener sends clicks through doClick and filters rapid repeats; all three
    // clickable views call the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cbAll, "field 'cbAll' and method 'onClick'");
    target.cbAll = finder.castView(view, R.id.cbAll, "field 'cbAll'");
    unbinder.cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llCounter, "field 'llCounter'");
    target.llCounter = finder.castView(view, R.id.llCounter, "field 'llCounter'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply its own InnerUnbinder subclass.
   */
  protected ShopCartFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShopCartFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * target stays set until the first unbind and is nulled afterwards, which marks this unbinder as
   * spent.
   */
  protected static class InnerUnbinder<T extends com.seltefen.homefast.ui.fragment.homepage.ShopCartFragment> implements Unbinder {
    private T target;

    View btnBeginShoppingView;

    View cbAllView;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The final unbind() only guards state; the clearing itself lives in the overridable
      // unbind(T).
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.generalHeadLayout = null;
      target.listView = null;
      target.ptrFrame = null;
      target.emptyView = null;
      // Each click listener is removed before its field is nulled, so the view no longer forwards
      // clicks to the fragment.
      btnBeginShoppingView.setOnClickListener(null);
      target.btnBeginShopping = null;
      cbAllView.setOnClickListener(null);
      target.cbAll = null;
      target.tvTotal = null;
      tvSubmitView.setOnClickListener(null);
      target.tvSubmit = null;
      target.llCounter = null;
    }
  }
}
