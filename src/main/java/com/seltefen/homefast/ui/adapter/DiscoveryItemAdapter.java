/*
 * Binds discovery articles to spread_list_item rows, filling the title and message text and
 * loading the image from a URL. Rows are reused when the list hands one back. No holder is kept,
 * so the views are looked up on every bind.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.List;

/**
 * Article rows of the discovery tab: image, title and text. The row tap is DiscoveryFragment's
 * (it opens FindInfoActivity). The rows are the store's spread rows without the share button.
 */
public class DiscoveryItemAdapter extends BaseAdapter {
    private Context context;
    private List<FindEntity> objects;
    private LayoutInflater layoutInflater;

    /**
     * The unchecked List must hold FindEntity items.
     */
    public DiscoveryItemAdapter(Context context, List dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        // A null list means zero rows.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public FindEntity getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.spread_list_item, null);
            // The share button is hidden only at inflation; a reused row was inflated here too, so
            // it stays hidden.
            convertView.findViewById(R.id.ivShare).setVisibility(View.GONE);
        }
        FindEntity object = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(object.getFind_title());
        ((TextView) convertView.findViewById(R.id.tvMessage)).setText(object.getMessage());
        // The URL is the IMAGEURL prefix joined directly to the stored image path, so the path
        // must be relative to that prefix.
        GlideUtils.getInstance().loadImage(context, (ImageView) convertView.findViewById(R.id.ivFindImg), Constants.IMAGEURL + object.getImg());
        return convertView;
    }
}
