/*
 * Shows coupons as rows with value, name, end date and minimum spend. getView recycles rows, keeps
 * a ButterKnife holder in the tag, and has initializeViews write one CouponEntity's fields as
 * formatted text. A failure while filling a row is caught and printed, and the row is still
 * returned.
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
import com.seltefen.homefast.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponItemAdapter extends BaseAdapter {
    /**
     * Replaced by the caller's list in the constructor. A null list yields zero rows.
     */
    private List<CouponEntity> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public CouponItemAdapter(Context context, List<CouponEntity> dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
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
            convertView = layoutInflater.inflate(R.layout.coupon_new_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        // If filling throws, the exception is printed and the row is still returned. A recycled
        // row then keeps the text set before the failure.
        try {
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private void initializeViews(final CouponEntity object, ViewHolder holder) {
        // The coupon name is padded with three leading spaces.
        holder.tvCouponType.setText("   " + object.getCouname() + "");
        // The usable end time goes through longToDateString with the pattern "yyyy.MM.dd", so
        // year, month and day are separated by dots. The result follows a fixed prefix.
        holder.tvEndTime.setText("·  有效期至：" + DateTimeUtils.getInstance().longToDateString(object.getUsableendtime(), "yyyy.MM.dd"));
        // Concatenating with an empty string makes a String, so the text overload of setText is
        // used whatever numeric type the value has.
        holder.tvCouponValue.setText("" + object.getCouvalue());
        // The consumption value is wrapped in fixed text. A consumption of 100 shows inside that
        // phrase as "满100元方可使用".
        holder.tvStatus.setText("·  满" + object.getConsumption() + "元方可使用");
    }

    static class ViewHolder { @BindView(R.id.tvCouponValue) TextView tvCouponValue;
        @BindView(R.id.llMoney) LinearLayout llMoney;
        @BindView(R.id.tvCouponType) TextView tvCouponType;
        @BindView(R.id.tvStatus) TextView tvStatus;
                @BindView(R.id.tvEndTime) TextView tvEndTime;
                ViewHolder(View view) {            ButterKnife.bind(this, view);
        }
    }
}
