/*
 * Lists goods on a payment screen as rows showing name, quantity and unit price, reusing each
 * inflated row through a ViewHolder kept in its tag. getView inflates a row only when no recycled
 * view is passed in. initializeViews then copies the GoodsEntity strings into the three labels.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.GoodsEntity;

import java.util.ArrayList;
import java.util.List;

public class PayOrderGoodsItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<GoodsEntity> objects = new ArrayList<>();

    /**
     * Takes a raw List and stores it as List<GoodsEntity> without checking its elements. An
     * element of another type only fails when getItem reads it.
     */
    public PayOrderGoodsItemAdapter(Context context, List objects) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.objects = objects;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero rows rather than an error.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public GoodsEntity getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, and its holder goes in the tag so later binds
            // of the same view skip the lookups.
            convertView = layoutInflater.inflate(R.layout.pay_order_goods_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(GoodsEntity object, ViewHolder holder) {
        holder.tvGoodsName.setText(object.getShopname());
        // Quantity and price are shown as given after fixed prefixes; no total is computed in this
        // adapter.
        holder.tvGoodsNum.setText("\u6570\u91cf    "+object.getNum());
        holder.tvGoodsPrice.setText("\u00a5    " + object.getShopprice());
    }

    static class ViewHolder {
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvGoodsNum)
        TextView tvGoodsNum;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
