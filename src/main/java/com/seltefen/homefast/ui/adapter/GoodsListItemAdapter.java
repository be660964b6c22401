/*
 * Shows goods rows with a name, price, image, activity badges and a coupon check box, and lets the
 * user add an item to the cart. getView reuses recycled rows, builds a ButterKnife-bound
 * ViewHolder only when it inflates a new row, and then fills every view inside a try block.
 * Tapping the add icon runs a login check through UserUtils. When the user is logged in, it posts
 * the row's GoodsEntity on the default EventBus with the tag "ADD_TO_SHOPCART" for subscribers on
 * that tag.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.seltefen.homefast.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GoodsListItemAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsEntity> objects = new ArrayList<>();
    private LayoutInflater layoutInflater;

    /**
     * The raw List is stored without element checks, and getItem's result is treated as a
     * GoodsEntity where it is used.
     */
    public GoodsListItemAdapter(Context context, List dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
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
            convertView = layoutInflater.inflate(R.layout.goods_list_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // An exception while filling the row, including one from getItem, is caught and its stack
        // trace printed. The row is still returned, holding whatever its views showed at that
        // point.
        try {
            initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private void initializeViews(GoodsEntity object, ViewHolder holder) {
        holder.tvGoodsName.setText(object.getShopname());
        // The price is prefixed with the yuan sign and a space.
        holder.tvGoodsPrice.setText("¥ " + object.getShopprice());
        // The image address joins the string from Constants.host, then "/Uploads", then the item's
        // shoppic path.
        GlideUtils.getInstance().loadImage(context,holder.ivGoodsImg, Constants.host("http://203.0.113.1") + "/Uploads" + object.getShoppic());
        // The entity is stored on the add icon itself, so the click handler reads whatever item
        // the row holds at click time. Each rebind replaces both the tag and the listener, so a
        // recycled row posts its current item.
        holder.ivAdd.setTag(object);
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                UserUtils.loginValid(new UserUtils.LoginValidListener() {
                    @Override
                    public void checker(boolean isLogin) {
                        if(isLogin){
                            EventBus.getDefault().post((GoodsEntity) v.getTag(),"ADD_TO_SHOPCART");
                        }
                    }
                });
            }
        });
        // Each badge is a substring test on shopactive. For example, "13" shows the first and
        // third icons and hides the second; a null shopactive throws here and lands in getView's
        // catch.
        holder.ivSecondIcon.setVisibility(object.getShopactive().contains("1") ? View.VISIBLE : View.GONE);
        holder.ivSpecialGoodsIcon.setVisibility(object.getShopactive().contains("2") ? View.VISIBLE : View.GONE);
        holder.ivSpecialSalesIcon.setVisibility(object.getShopactive().contains("3") ? View.VISIBLE : View.GONE);

        // TextUtils.isEmpty treats null and "" alike, so the box is checked only when the item
        // carries a non-empty coupon id.
        holder.cbUseCoupons.setChecked(!TextUtils.isEmpty(object.getCouponid()));
    }




    static class ViewHolder {
        @BindView(R.id.ivGoodsImg)
        ImageView ivGoodsImg;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.cbUseCoupons)
        CheckBox cbUseCoupons;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.ivSecondIcon)
        ImageView ivSecondIcon;
        @BindView(R.id.ivSpecialGoodsIcon)
        ImageView ivSpecialGoodsIcon;
        @BindView(R.id.ivSpecialSalesIcon)
        ImageView ivSpecialSalesIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
