/*
 * Lists goods redeemed with points. Each row shows image, name, quantity, points, and receiver
 * contact and address. getView recycles rows that carry a ButterKnife holder in their tag.
 * initializeViews copies one GoodsEntity into it, loading the image from the server's Uploads
 * path.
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
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeGoodsItemAdapter extends BaseAdapter {
    private List<GoodsEntity> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The raw List is stored unchecked. Its elements are cast to GoodsEntity only when getItem's
     * result is used.
     */
    public ExchangeGoodsItemAdapter(Context context, List dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only rows made here carry a ViewHolder tag. A convertView from elsewhere would fail the
        // cast below.
        if (convertView == null){
            convertView = layoutInflater.inflate(R.layout.exchange_goods_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final GoodsEntity object, ViewHolder holder) {
        // The image address is SERVERURL + "/Uploads" + picture path, so a path of "/b.png" loads
        // SERVERURL + "/Uploads/b.png".
        GlideUtils.getInstance().loadImage(context, holder.ivGoodsImg, Constants.SERVERURL + "/Uploads" + object.getShoppic());
        holder.tvGoodsName.setText(object.getShopname());
        // The quantity follows "X" and three spaces, so a num of 3 shows "X   3".
        holder.tvColor.setText("X   " + object.getNum() + "");
        // The points deducted show as a negative amount, so 200 gives "-200积分".
        holder.tvPoints.setText("-" + object.getPoints() + "积分");
        // The receiver name and phone number share one line, separated by three spaces.
        holder.tvUserInfo.setText(object.getReceiver() + "   " + object.getTelphone() +"");
        holder.tvAddress.setText(object.getAddress());
    }

    static class ViewHolder { @BindView(R.id.ivGoodsImg) ImageView ivGoodsImg;
        @BindView(R.id.tvGoodsName) TextView tvGoodsName;
                @BindView(R.id.tvColor) TextView tvColor;
        @BindView(R.id.tvPoints) TextView tvPoints;
                @BindView(R.id.tvUserInfo) TextView tvUserInfo;
        @BindView(R.id.tvAddress) TextView tvAddress;
                ViewHolder(View view) {            ButterKnife.bind(this, view);
        }
    }
}
