/*
 * Feeds a list view with one shopping-cart row per GoodsEntity and turns row taps into EventBus
 * posts. getView inflates a row only when no recycled view is offered, keeps a ViewHolder in the
 * view's tag, and lets initializeViews write the goods' image, name, price, spec, count and coupon
 * state into it. The plus, minus, delete and check-box views each carry the row's GoodsEntity as
 * their tag, so their listeners post that entity under a string tag such as SHOPCART_PLUS_NUM and
 * leave the actual cart change to subscribers. The list passed in is held by reference.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ShopcartItemAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Replaced by the constructor argument, which may be null; getCount then reports 0 rows.
     */
    private List<GoodsEntity> objects = new ArrayList<>();

    public ShopcartItemAdapter(Context context, List<GoodsEntity> objects) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.objects = objects;
    }

    public int getCount() {
        return objects != null ? objects.size() : 0;
    }

    public GoodsEntity getItem(int position) {
        return objects.get(position);
    }

    /**
     * Ids are just positions, so an item's id shifts when earlier items are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its ViewHolder in its tag, so only new rows are inflated
        // and bound through ButterKnife.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.shopcart_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        // Every call rebinds all views and listeners, because a recycled row may still show
        // another item's data.
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(GoodsEntity object, ViewHolder holder) {

        // The URL is SERVERURL + "/Uploads" + shoppic, so a shoppic of "/a.jpg" is loaded from
        // SERVERURL + "/Uploads/a.jpg".
        GlideUtils.getInstance().loadImage(context, holder.ivGoodsImg, Constants.SERVERURL + "/Uploads" + object.getShoppic());
        holder.tvGoodsName.setText(object.getShopname());
        holder.tvGoodsPrice.setText("¥" + object.getShopprice());
        holder.tvColor.setText(object.getShopfomat());
        holder.etGoodsCount.setText(object.getNum());
        // Checked for any non-null, non-empty coupon id; null or "" leaves the box unchecked.
        holder.cbUseCoupons.setChecked(!TextUtils.isEmpty(object.getCouponid()));

        // Tags are reset on each bind so a listener reads the entity the row shows now, not the
        // one it first showed.
        holder.btnMinus.setTag(object);
        holder.btnPlus.setTag(object);
        holder.ivDelete.setTag(object);

        holder.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post((GoodsEntity) v.getTag(), "SHOPCART_PLUS_NUM");
            }
        });

        holder.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post((GoodsEntity) v.getTag(), "SHOPCART_MINUS_NUM");
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post((GoodsEntity) v.getTag(), "SHOPCART_DELETE");
            }
        });

        holder.cbChosen.setChecked(object.isChoosed());
        holder.cbChosen.setTag(object);

        // The click writes the box's new state into the entity before posting, so subscribers
        // receive an entity whose chosen flag is already updated.
        holder.cbChosen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GoodsEntity) v.getTag()).setChoosed(((CheckBox) v).isChecked());
                EventBus.getDefault().post((GoodsEntity) v.getTag(), "SHOPCART_CHOOSE");
            }
        });

    }

    static class ViewHolder {
        @BindView(R.id.cbChosen)
        CheckBox cbChosen;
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
        @BindView(R.id.llCounter)
        LinearLayout llCounter;
        @BindView(R.id.btnMinus)
        ImageButton btnMinus;
        @BindView(R.id.etGoodsCount)
        EditText etGoodsCount;
        @BindView(R.id.btnPlus)
        ImageButton btnPlus;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
