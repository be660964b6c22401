/*
 * Shows a list of GoodsEntity items as rows with an image, a name and a price-and-quantity line,
 * reusing row views through a ViewHolder stored in each row's tag. getView inflates a row only
 * when no recycled view is passed in, then initializeViews fills it from the item at that
 * position. Every bind hides the four action buttons and the money block, so these rows only ever
 * show goods.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderItemChildLayoutAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty list is replaced by the constructor argument, which may be null; getCount treats
     * null as zero rows.
     */
    private List<GoodsEntity> objects = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public OrderItemChildLayoutAdapter(Context context, List<GoodsEntity> objects) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, not copied, so changes the caller makes to it
        // are what the adapter reads on the next getView.
        this.objects = objects;
    }

    @Override
    public int getCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public GoodsEntity getItem(int position) {
        // There is no bounds check here, so position must be below getCount.
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The row is inflated with no parent, so the layout root's own layout params are not
            // resolved against the list.
            convertView = layoutInflater.inflate(R.layout.order_item_child_layout, null);
            // The holder is stored as the tag so that a recycled row skips the ButterKnife lookups
            // and only has its contents rebound.
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag(), position);
        return convertView;
    }

    private void initializeViews(GoodsEntity object, ViewHolder holder, final int position) {
        GlideUtils.getInstance().loadImage(context, holder.ivGoodsImg, object.getShoppic());
        holder.tvGoodsName.setText(object.getShopname());
        // The text joins the raw strings without arithmetic. For example, price 12.5 and num 3
        // produce the fixed prefix followed by "12.5 * 3".
        holder.tvGoodsPrice.setText("\u00a5" + object.getShopprice() + " * " + object.getNum());
        // All four buttons and llMoney are set GONE on every bind, so a recycled row can never
        // bring them back into view.
        holder.btnCancelOrder.setVisibility(View.GONE);
        holder.btnPayOrder.setVisibility(View.GONE);
        holder.btnReceiveOrder.setVisibility(View.GONE);
        holder.btnRefundOrder.setVisibility(View.GONE);
        holder.llMoney.setVisibility(View.GONE);
    }

    /**
     * The fields are package-private and annotated with their ids so that ButterKnife.bind in the
     * constructor can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.ivGoodsImg)
        ImageView ivGoodsImg;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.rlOperateBar)
        RelativeLayout rlOperateBar;
        @BindView(R.id.llMoney)
        LinearLayout llMoney;
        @BindView(R.id.tvTotal)
        TextView tvTotal;
        @BindView(R.id.btnCancelOrder)
        Button btnCancelOrder;
        @BindView(R.id.btnPayOrder)
        Button btnPayOrder;
        @BindView(R.id.btnReceiveOrder)
        Button btnReceiveOrder;
        @BindView(R.id.btnRefundOrder)
        Button btnRefundOrder;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
