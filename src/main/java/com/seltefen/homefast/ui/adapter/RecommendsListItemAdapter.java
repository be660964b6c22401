/*
 * Feeds an AdapterView with one row per FanEntity, showing the user's avatar, name and a formatted
 * time. getView inflates fans_list_item only when no recycled view is offered and caches a
 * ViewHolder in the view's tag. initializeViews then fills that holder from the entry at the
 * requested position.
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

import com.seltefen.cat.utils.DateTimeUtils;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.FansListResult;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表<Item>适配器。
 */
public class RecommendsListItemAdapter extends BaseAdapter
{
    private List<FansListResult.FanEntity> objects = new ArrayList<>();

    private Context context;
    private LayoutInflater layoutInflater;

    public RecommendsListItemAdapter(Context context, List dataList)
    {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, replacing the empty initial list, so later
        // changes to it appear after notifyDataSetChanged; a null list counts as empty.
        objects = dataList;
    }

    @Override
    public int getCount()
    {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public FansListResult.FanEntity getItem(int position)
    {
        // Only positions below getCount are requested, so a null list never reaches this call.
        return objects.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Row ids are just positions, so an id does not stay with an entry when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row already carries its ViewHolder tag, so inflation and view lookup happen
        // once per row view, not once per position.
        if (convertView == null)
        {
            convertView = layoutInflater.inflate(R.layout.fans_list_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final FansListResult.FanEntity object, ViewHolder holder)
    {
        // Every field is overwritten on each call, because a recycled holder still shows the
        // previous entry's values until then.
        holder.tvUserName.setText(object.getUsername());
        holder.tvFocusTime.setText(DateTimeUtils.getInstance().longToDateString(Long.valueOf(object.getRegistertime()), "yyyy-MM-dd HH:mm"));
        GlideUtils.getInstance().loadHeader(context, holder.ivUserHead, object.getHeader_img());
    }

    static class ViewHolder
    {
        @BindView(R.id.ivUserHead)
        ImageView ivUserHead;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvFocusTime)
        TextView tvFocusTime;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
