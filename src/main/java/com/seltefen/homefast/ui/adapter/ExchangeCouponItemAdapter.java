/*
 * Lists coupons redeemed with points, one row per coupon. getView reuses rows with a ButterKnife
 * holder in the tag. initializeViews writes the coupon name, a fixed quantity of one and the
 * points deducted.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.CouponEntity;

import java.util.ArrayList;
import java.util.List;

public class ExchangeCouponItemAdapter extends BaseAdapter {
    private List<CouponEntity> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The raw List is assigned without a check. Its elements are only cast to CouponEntity when
     * getItem's result is used, so another element type fails there.
     */
    public ExchangeCouponItemAdapter(Context context, List dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public CouponEntity getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = layoutInflater.inflate(R.layout.exchange_coupon_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        // The holder always comes from the tag, because every inflated row gets one before this
        // line.
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final CouponEntity object, ViewHolder holder) {
        holder.tvGoodsName.setText(object.getCouname());
        // Each coupon row always shows a quantity of one.
        holder.tvColor.setText("X   1");
        // Points appear as a negative amount with a suffix, so 50 points shows "-50积分".
        holder.tvPoints.setText("-" + object.getPoints() + "积分");

    }

    static class ViewHolder { @BindView(R.id.ivGoodsImg) ImageView ivGoodsImg;
        @BindView(R.id.tvGoodsName) TextView tvGoodsName;
                @BindView(R.id.tvColor) TextView tvColor;
        @BindView(R.id.tvPoints) TextView tvPoints;
                ViewHolder(View view) {            ButterKnife.bind(this, view);
        }
    }
}
