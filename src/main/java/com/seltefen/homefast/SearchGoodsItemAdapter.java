/*
 * List adapter for search results that shows name, price and image in each row, with an add button
 * that posts the item's sid as a String on EventBus under the ADD_TO_SHOPCART tag. Rows reuse a
 * ViewHolder kept in the view tag. The caller's list is held directly, and a null list counts as
 * empty.
 */
package com.seltefen.homefast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltefen.homefast.bean.SearchGoodsResult;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SearchGoodsItemAdapter extends BaseAdapter {
    private List<SearchGoodsResult.SearchGoodsEntity> objects = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;


    /**
     * The raw List is stored unchecked, so its elements must be SearchGoodsEntity, or getItem
     * throws a ClassCastException.
     */
    public SearchGoodsItemAdapter(Context context, List dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public SearchGoodsResult.SearchGoodsEntity getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated with no parent, so the root layout params of the row layout are ignored.
            convertView = layoutInflater.inflate(R.layout.search_goods_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }


    private void initializeViews(final SearchGoodsResult.SearchGoodsEntity object, ViewHolder holder) {

        holder.tvGoodsName.setText(object.getShopname());
        // Appending "" makes a String, so the CharSequence form of setText is used whatever type
        // the price has.
        holder.tvGoodsPrice.setText(object.getShopprice() + "");
        holder.tvGoodsName.setText(object.getShopname());
        GlideUtils.getInstance().loadImage(context, holder.ivGoodsImg, object.getShoppic());
        // A new listener replaces the recycled row's old one, so a click posts the sid of the item
        // now shown. For example, sid 42 posts "42", and subscribers to that tag must take a
        // String.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(object.getSid() + "", "ADD_TO_SHOPCART");
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.rlItem)
        RelativeLayout rlItem;
        @BindView(R.id.ivGoodsImg)
        ImageView ivGoodsImg;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.tvOldPrice)
        TextView tvOldPrice;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
