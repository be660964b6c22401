/*
 * Shows hot-shop goods on the home page, one row per HotShopBean with a name, price and image,
 * plus an add icon. getView reuses a recycled row when given one, builds and tags a
 * ButterKnife-bound ViewHolder only for a new row, and then fills it through initializeViews.
 * Tapping the add icon checks login through UserUtils. When the user is logged in, it posts the
 * row's bean on the default EventBus under the tag "ADD_TO_SHOPCART", the same tag the goods list
 * adapter uses.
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
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.HotShopBean;
import com.seltefen.homefast.utils.GlideUtils;
import com.seltefen.homefast.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HomepageGoodsItemAdapter extends BaseAdapter {

    private Context context;
    private List<HotShopBean> objects = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public HomepageGoodsItemAdapter(Context context, List<HotShopBean> hotShopBeanList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The caller's list replaces the field's initial empty list; if it is null, getCount
        // reports 0.
        this.objects = hotShopBeanList;
    }

    @Override
    public int getCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public HotShopBean getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.homepage_goods_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Unlike the goods list adapter, this call has no try block, so an exception while filling
        // a row propagates out of getView.
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(HotShopBean object, ViewHolder holder) {
        holder.tvGoodsName.setText(object.getShopname());
        // The yuan sign is joined to the price with no space.
        holder.tvGoodsPrice.setText("¥"+object.getShopprice());
        // The image URL joins the string from Constants.host, "/Uploads" and the shoppic path, and
        // the image is loaded fit-center.
        GlideUtils.getInstance().loadImageFitCenter(context, holder.ivGoodsImg, Constants.host("http://203.0.113.1") + "/Uploads" + object.getShoppic());
        // Tagging the icon with its bean lets the listener read the row's current item from the
        // clicked view. Each rebind overwrites the tag and listener, so a recycled row never posts
        // a stale bean.
        holder.ivAdd.setTag(object);
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                UserUtils.loginValid(new UserUtils.LoginValidListener() {
                    @Override
                    public void checker(boolean isLogin) {
                        // Nothing is posted when the login check reports false.
                        if(isLogin){
                            EventBus.getDefault().post((HotShopBean) v.getTag(),"ADD_TO_SHOPCART");
                        }
                    }
                });
            }
        });
    }




    static class ViewHolder {
        @BindView(R.id.ivGoodsImg)
        ImageView ivGoodsImg;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
