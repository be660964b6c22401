/*
 * Lists point-mall coupons, one score_mall_coupon_item row per CouponEntity. getView reuses
 * recycled rows through the ViewHolder stored in the view tag. initializeViews then writes the
 * coupon's name, value, validity period, minimum spend and point price into that holder as text.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.CouponEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城-优惠券<Item>适配器
 */
public class ScoreMallCouponItemAdapter extends BaseAdapter
{
    private List<CouponEntity> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public ScoreMallCouponItemAdapter(Context context, List<CouponEntity> dataList)
    {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The list is held by reference, not copied, so edits made by the caller show after
        // notifyDataSetChanged.
        objects = dataList;
    }

    @Override
    public int getCount()
    {
        // A null data list is treated as empty, so no rows are requested from it.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public CouponEntity getItem(int position)
    {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = layoutInflater.inflate(R.layout.score_mall_coupon_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final CouponEntity object, ViewHolder holder)
    {
        // Three leading spaces act as fixed indentation before the coupon name.
        holder.tvCouponType.setText("   " + object.getCouname());
        // The validity line wraps the day count; for example, 30 gives ·  有效期至：领取时间30天内.
        holder.tvEndTime.setText("·  有效期至：领取时间" + object.getYouxiao_date() + "天内");
        // Concatenating with an empty string turns the value into its string form, so 10 shows as
        // 10.
        holder.tvCouponValue.setText("" + object.getCouvalue());
        // With a minimum spend of 100, the status line reads ·  满100元方可使用.
        holder.tvStatus.setText("·  满" + object.getConsumption() + "元方可使用");
        // A price of 500 points shows as 500积分兑换.
        holder.tvExchange.setText(object.getPoints() + "积分兑换");
    }

    static class ViewHolder
    {
        @BindView(R.id.tvCouponValue)
        TextView tvCouponValue;
        @BindView(R.id.llMoney)
        LinearLayout llMoney;
        @BindView(R.id.tvCouponType)
        TextView tvCouponType;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvEndTime)
        TextView tvEndTime;
        @BindView(R.id.tvExchange)
        TextView tvExchange;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
