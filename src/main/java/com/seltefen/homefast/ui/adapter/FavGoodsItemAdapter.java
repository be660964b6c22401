/*
 * Binds favourite GoodsEntity items to item_fav_goods rows showing name, price and image. Rows are
 * reused through a ViewHolder kept in the row's tag. Opening a detail is left to whatever
 * subscribes to GOODS_DETAIL on EventBus; the adapter only posts the tapped entity.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Favourite rows: goods, and articles turned into GoodsEntity (no price). A row tap posts its
 * entity under GOODS_DETAIL.
 */
public class FavGoodsItemAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsEntity> objects;
    private LayoutInflater layoutInflater;

    /**
     * The List is taken unchecked; its elements must be GoodsEntity.
     */
    public FavGoodsItemAdapter(Context context, List dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_fav_goods, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        final GoodsEntity object = getItem(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tvGoodsName.setText(object.getShopname());
        // A null or empty price leaves the text blank rather than showing the currency sign alone;
        // for example, "12.5" shows as "¥ 12.5".
        holder.tvGoodsPrice.setText(TextUtils.isEmpty(object.getShopprice()) ? "" : "¥ " + object.getShopprice());
        // The image URL is the IMAGEURL prefix followed directly by shoppic.
        GlideUtils.getInstance().loadImage(context, holder.ivGoodsImg, Constants.IMAGEURL + object.getShoppic());
        // The listener is reset on every bind, so a reused row posts the entity it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(object, Constants.GOODS_DETAIL);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's three views, so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsPrice;

        ViewHolder(View view) {
            ivGoodsImg = view.findViewById(R.id.ivGoodsImg);
            tvGoodsName = view.findViewById(R.id.tvGoodsName);
            tvGoodsPrice = view.findViewById(R.id.tvGoodsPrice);
        }
    }
}
