/*
 * Feeds a list widget with rows built from a list of FindEntity objects. getView inflates
 * spread_list_item for each new row, binds its views into a ViewHolder through ButterKnife, and
 * then initializeViews fills the title, message and image for the row's position. The share icon
 * carries the entity's fid as its tag. A tap posts that tag on the default EventBus under
 * Constants.BUSINESS_SPREAD, so a subscriber elsewhere handles the share.
 */
package com.seltefen.homefast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SpreadListItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<FindEntity> objects = new ArrayList<>();
    /**
     * The caller's list replaces the default empty one and is kept by reference, so later changes
     * to it show up after notifyDataSetChanged; the raw List type means a wrong element type fails
     * only when getItem reads it.
     */
    public SpreadListItemAdapter(Context context,List dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        objects = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows; getItem has no such guard.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public FindEntity getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // Inflating with a null parent means the root layout parameters from the XML are not
            // applied to the row.
            convertView = layoutInflater.inflate(R.layout.spread_list_item, null);
            vh = new ViewHolder(convertView);
            // The holder is stored as the tag, so a recycled row skips the view lookups. The cast
            // below relies on every row being created in this branch.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        initializeViews(getItem(position), vh);
        return convertView;
    }
    private void initializeViews(FindEntity object, ViewHolder holder) {
        holder.tvTitle.setText(object.getFind_title());
        holder.tvMessage.setText(object.getMessage());
        {
            GlideUtils.getInstance().loadHeader(context,holder.ivFindImg, object.getImg());

        }
        // The tag and listener are reset on every bind, so a recycled row posts the fid of the
        // item it now shows, not the one it first showed.
        holder.ivShare.setTag(object.getFid());
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(v.getTag(), Constants.BUSINESS_SPREAD);
            }
        });
    }
    static class ViewHolder {
        @BindView(R.id.ivFindImg)
        ImageView ivFindImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.ivShare)
        ImageView ivShare;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
