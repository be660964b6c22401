/*
 * Fills a list of goods rows, each with an image, name, price and colour text, plus an add-to-cart
 * control. getView reuses recycled rows and keeps a ButterKnife-bound ViewHolder in each row's
 * tag. initializeViews copies one GoodsEntity into that holder. A tap on the add-to-cart view
 * posts the row's entity on the default EventBus under a fixed tag, so another component can react
 * without a reference to this adapter.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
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
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BrandGoodsItemAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list, not a copy. After the caller changes
     * that list, the adapter shows the change once it is asked to redraw.
     */
    private List<GoodsEntity> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public BrandGoodsItemAdapter(Context context, List<GoodsEntity> dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public GoodsEntity getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is nothing to recycle. Its holder goes into the
        // tag, so the view lookups happen once per inflated row.
        if (convertView == null){
            convertView = layoutInflater.inflate(R.layout.brand_goods_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final GoodsEntity object, ViewHolder holder) {
        // The image address is SERVERURL, then "/Uploads", then the entity's picture path. For a
        // path of "/a.jpg" this gives SERVERURL + "/Uploads/a.jpg".
        GlideUtils.getInstance().loadImage(context, holder.ivGoodsImg, Constants.SERVERURL + "/Uploads" + object.getShoppic());
        holder.tvGoodsName.setText(object.getShopname());
        // The price gets a "¥" prefix, so a price of 12.5 shows as "¥12.5".
        holder.tvGoodsPrice.setText("¥" + object.getShopprice());
        holder.tvColor.setText(object.getShopfomat());
        holder.tvAddToShopCart.setTag(object);
        // A new listener is set on every call. A recycled row therefore posts the entity it shows
        // now, not the one it was first built for.
        holder.tvAddToShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers registered for the "ADD_TO_SHOPCART" tag receive the GoodsEntity
                // itself.
                EventBus.getDefault().post(object, "ADD_TO_SHOPCART");
            }
        });
    }

    /**
     * The fields are package-private so the ViewBinder class can assign them. They are filled
     * once, in the constructor.
     */
    static class ViewHolder { @BindView(R.id.ivGoodsImg) ImageView ivGoodsImg;
        @BindView(R.id.tvGoodsName) TextView tvGoodsName;
                @BindView(R.id.tvColor) TextView tvColor;
        @BindView(R.id.tvSize) TextView tvSize;
                @BindView(R.id.cbUseCoupons) CheckBox cbUseCoupons;
        @BindView(R.id.tvGoodsPrice) TextView tvGoodsPrice;
                @BindView(R.id.tvSecondKillPrice) TextView tvSecondKillPrice;
        @BindView(R.id.tvAddToShopCart) TextView tvAddToShopCart;
                ViewHolder(View view) {            ButterKnife.bind(this, view);
        }
    }
}
