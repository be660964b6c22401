/*
 * Lists SeckillBean goods as second_kill_goods_item rows, one per bean. getView inflates a row
 * only when no recycled view is given and keeps its ViewHolder in the view tag. initializeViews
 * then loads the goods image, writes the name, format and two ¥-prefixed prices, strikes one price
 * through and wires the grab button. Tapping grab posts the bean on the default EventBus under
 * ADD_TO_SHOPCART, with no login check before it.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.SeckillBean;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SecondKillGoodsItemAdapter extends BaseAdapter
{
    private List<SeckillBean> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public SecondKillGoodsItemAdapter(Context context, List<SeckillBean> dataList)
    {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The list is held by reference, and the initial empty list is discarded; a null list
        // makes getCount report zero rows.
        objects = dataList;
    }

    @Override
    public int getCount()
    {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public SeckillBean getItem(int position)
    {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position itself, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Inflation happens only for new rows; recycled rows bring their ViewHolder in the tag
            // and go straight to initializeViews.
            convertView = layoutInflater.inflate(R.layout.second_kill_goods_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final SeckillBean object, ViewHolder holder)
    {
        // The image URL is Constants.host followed by /Uploads and the bean's shoppic value,
        // joined with no separator.
        GlideUtils.getInstance().loadImage(context, holder.ivGoodsImg, Constants.host("http://203.0.113.1") + "/Uploads" + object.getShoppic());
        holder.tvGoodsName.setText(object.getShopname());
        // The ¥ sign is prepended to the seckill_price value, so 9.9 shows as ¥9.9.
        holder.tvGoodsPrice.setText("¥" + object.getSeckill_price());
        holder.tvColor.setText(object.getShopfomat());
        // tvSecondKillPrice holds the shopprice value, which the next line draws struck through.
        holder.tvSecondKillPrice.setText("¥" + object.getShopprice());
        // This runs on every bind, so the price text is struck through whether the row is new or
        // recycled.
        holder.tvSecondKillPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvGrab.setTag(object);
        // The listener is replaced on each bind and captures this call's bean, so a recycled row
        // posts the goods it currently shows.
        holder.tvGrab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EventBus.getDefault().post(object, "ADD_TO_SHOPCART");
            }
        });
    }

    static class ViewHolder
    {
        @BindView(R.id.ivGoodsImg)
        ImageView ivGoodsImg;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvColor)
        TextView tvColor;
        @BindView(R.id.tvSize)
        TextView tvSize;
        @BindView(R.id.cbUseCoupons)
        CheckBox cbUseCoupons;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.tvSecondKillPrice)
        TextView tvSecondKillPrice;
        @BindView(R.id.tvGrab)
        TextView tvGrab;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
