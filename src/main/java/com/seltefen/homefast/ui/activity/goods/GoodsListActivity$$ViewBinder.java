/*
 * Binds the goods list activity's views by id and routes the listed checkbox and grid events to
 * its handlers. bind looks up each view through the Finder, casts it into the matching target
 * field, and attaches check-change listeners to four checkboxes and an item-click listener to the
 * grid. It returns an InnerUnbinder that keeps the five views that received listeners. Calling its
 * unbind once removes those listeners and nulls every bound field, and a second call throws.
 * createUnbinder is the overridable hook that supplies that unbinder.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.seltefen.homefast.R;
import com.seltefen.homefast.p.BrandPriceFilterLayoutPresenter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view that gets a listener can be stored on
    // it right after it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and for listener views also the method, so a failed
    // required lookup can say which binding needs the id.
    view = finder.findRequiredView(source, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    target.generalHeadLayout = finder.castView(view, R.id.generalHeadLayout, "field 'generalHeadLayout'");
    view = finder.findRequiredView(source, R.id.cbHasGoods, "field 'cbHasGoods' and method 'onClick'");
    target.cbHasGoods = finder.castView(view, R.id.cbHasGoods, "field 'cbHasGoods'");
    // The view is kept on the unbinder because unbind detaches the listener from this saved
    // reference, not from the target field it nulls.
    unbinder.cbHasGoodsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // The checkbox itself is passed along because the activity uses one handler for all four
          // checkboxes and tells them apart by id.
          target.onClick(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.cbGoodsSales, "field 'cbGoodsSales' and method 'onClick'");
    target.cbGoodsSales = finder.castView(view, R.id.cbGoodsSales, "field 'cbGoodsSales'");
    unbinder.cbGoodsSalesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onClick(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.cbGoodsPrice, "field 'cbGoodsPrice' and method 'onClick'");
    target.cbGoodsPrice = finder.castView(view, R.id.cbGoodsPrice, "field 'cbGoodsPrice'");
    unbinder.cbGoodsPriceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onClick(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.cbScreen, "field 'cbScreen' and method 'onClick'");
    target.cbScreen = finder.castView(view, R.id.cbScreen, "field 'cbScreen'");
    unbinder.cbScreenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onClick(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView' and method 'onItemClickListener'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    unbinder.gridViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // Position and row id are passed unchanged, and the activity uses the position as an
          // index into its data list.
          target.onItemClickListener(p0, p1, p2, p3);
        }
      });
    // From here on the views are only assigned to fields and get no listener, so the unbinder does
    // not keep a reference to them.
    view = finder.findRequiredView(source, R.id.ptrFrame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptrFrame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rlContainer, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.svFilter, "field 'svFilter'");
    target.svFilter = finder.castView(view, R.id.svFilter, "field 'svFilter'");
    view = finder.findRequiredView(source, R.id.brandPriceFilterLayoutPresenter, "field 'brandPriceFilterLayoutPresenter'");
    target.brandPriceFilterLayoutPresenter = finder.castView(view, R.id.brandPriceFilterLayoutPresenter, "field 'brandPriceFilterLayoutPresenter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsListActivity> implements Unbinder {
    /**
     * Set to null by unbind(), and that null is the only record that the bindings were already
     * cleared.
     */
    private T target;

    View cbHasGoodsView;

    View cbGoodsSalesView;

    View cbGoodsPriceView;

    View cbScreenView;

    View gridViewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes unbinding one-shot, so a second call fails with a clear message.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved in bind, so it does not matter that the same
     * target fields are nulled in between.
     */
    protected void unbind(T target) {
      target.generalHeadLayout = null;
      ((CompoundButton) cbHasGoodsView).setOnCheckedChangeListener(null);
      target.cbHasGoods = null;
      ((CompoundButton) cbGoodsSalesView).setOnCheckedChangeListener(null);
      target.cbGoodsSales = null;
      ((CompoundButton) cbGoodsPriceView).setOnCheckedChangeListener(null);
      target.cbGoodsPrice = null;
      ((CompoundButton) cbScreenView).setOnCheckedChangeListener(null);
      target.cbScreen = null;
      ((AdapterView<?>) gridViewView).setOnItemClickListener(null);
      target.gridView = null;
      target.ptrFrame = null;
      target.emptyView = null;
      target.rlContainer = null;
      target.svFilter = null;
      target.brandPriceFilterLayoutPresenter = null;
    }
  }
}
