/*
 * Shows point-mall goods in score_mall_goods_item rows, each with an image, name, point price and
 * add button. getView reuses recycled rows through the tagged ViewHolder, and initializeViews
 * fills that holder from the GoodsEntity at that position. Tapping add first runs
 * UserUtils.loginValid. Only when that check reports a logged-in user is the goods entity posted
 * on the default EventBus under the ADD_TO_SHOPCART tag.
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
import com.seltefen.homefast.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ScoreMallGoodsItemAdapter extends BaseAdapter
{
    private List<GoodsEntity> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public ScoreMallGoodsItemAdapter(Context context, List<GoodsEntity> dataList)
    {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        objects = dataList;
    }

    @Override
    public int getCount()
    {
        // A null list yields zero rows, so getItem is not reached with it.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public GoodsEntity getItem(int position)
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
        // The holder is created once per inflated row and stays in its tag, so recycled rows skip
        // the view lookups.
        if (convertView == null)
        {
            convertView = layoutInflater.inflate(R.layout.score_mall_goods_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final GoodsEntity object, ViewHolder holder)
    {
        holder.tvGoodsName.setText(object.getShopname());
        // The price is shown as points with a 分 suffix, so 200 becomes 200分.
        holder.tvGoodsPrice.setText(object.getShopprice() + "分");
        // The shoppic value is appended directly after /Uploads, with no separator added between
        // them.
        GlideUtils.getInstance().loadImage(context, holder.ivGoodsImg, Constants.host("http://203.0.113.1") + "/Uploads" + object.getShoppic());
        // The current entity is stored on the button every time the row is bound, and the click
        // handler reads it from this tag at click time. A recycled row therefore posts the goods
        // it now shows.
        holder.ivAdd.setTag(object);
        // setOnClickListener replaces the previous listener, so repeated binds leave one handler
        // on the button.
        holder.ivAdd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                UserUtils.loginValid(new UserUtils.LoginValidListener()
                {
                    @Override
                    public void checker(boolean isLogin)
                    {
                        // When the login check reports false nothing is posted, and the tap has no
                        // further effect here.
                        if (isLogin)
                        {
                            EventBus.getDefault().post((GoodsEntity) v.getTag(), "ADD_TO_SHOPCART");
                        }
                    }
                });
            }
        });
    }

    static class ViewHolder
    {
        @BindView(R.id.ivGoodsImg)
        ImageView ivGoodsImg;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
