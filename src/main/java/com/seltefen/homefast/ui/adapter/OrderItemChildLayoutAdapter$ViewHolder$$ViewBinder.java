/*
 * Binds ten view fields of an OrderItemChildLayoutAdapter.ViewHolder to views found by id in a
 * source object, and returns an Unbinder that later sets those same fields back to null. bind
 * looks up each id through the Finder, casts the view to the field's declared type and assigns it.
 * The InnerUnbinder holds the target until its one allowed unbind call.
 */
package com.seltefen.homefast.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seltefen.homefast.R;

/**
 * T is bounded to OrderItemChildLayoutAdapter.ViewHolder, so the binder can write that holder's
 * package-private fields directly.
 */
public class OrderItemChildLayoutAdapter$ViewHolder$$ViewBinder<T extends OrderItemChildLayoutAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after all ten succeed. If a
    // lookup fails partway, the fields assigned before it stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up a required view by id, with the quoted field name used in the failure
    // message. It then casts the view to the type of the field it is stored in.
    view = finder.findRequiredView(source, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.ivGoodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.rlOperateBar, "field 'rlOperateBar'");
    target.rlOperateBar = finder.castView(view, R.id.rlOperateBar, "field 'rlOperateBar'");
    view = finder.findRequiredView(source, R.id.llMoney, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.llMoney, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.btnCancelOrder, "field 'btnCancelOrder'");
    target.btnCancelOrder = finder.castView(view, R.id.btnCancelOrder, "field 'btnCancelOrder'");
    view = finder.findRequiredView(source, R.id.btnPayOrder, "field 'btnPayOrder'");
    target.btnPayOrder = finder.castView(view, R.id.btnPayOrder, "field 'btnPayOrder'");
    view = finder.findRequiredView(source, R.id.btnReceiveOrder, "field 'btnReceiveOrder'");
    target.btnReceiveOrder = finder.castView(view, R.id.btnReceiveOrder, "field 'btnReceiveOrder'");
    view = finder.findRequiredView(source, R.id.btnRefundOrder, "field 'btnRefundOrder'");
    target.btnRefundOrder = finder.castView(view, R.id.btnRefundOrder, "field 'btnRefundOrder'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder, for example one whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderItemChildLayoutAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call lands here and throws. Callers must
      // unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as used and stops it from keeping the holder
      // reachable.
      target = null;
    }

    /**
     * Clears exactly the ten fields that bind assigns, so a field added to bind must also be added
     * here.
     */
    protected void unbind(T target) {
      target.ivGoodsImg = null;
      target.tvGoodsName = null;
      target.tvGoodsPrice = null;
      target.rlOperateBar = null;
      target.llMoney = null;
      target.tvTotal = null;
      target.btnCancelOrder = null;
      target.btnPayOrder = null;
      target.btnReceiveOrder = null;
      target.btnRefundOrder = null;
    }
  }
}
