package com.seltefen.homefast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Single-choice list of price ranges for the filter panel, like FilterBrandAdapter. The panel
 * itself posts the tapped range under GOODS_LIST_PRICE.
 */
public class FilterPriceAdapter extends BaseAdapter {
    private List<String> objects;
    private LayoutInflater layoutInflater;

    /**
     * -1 means no range is chosen, so no row shows the check mark.
     */
    private int choosenIndex = -1;

    public FilterPriceAdapter(Context context, List<String> price) {
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = price;
    }

    /**
     * Only stores the index. Call notifyDataSetChanged afterwards so the check mark moves.
     */
    public void setChoosenIndex(int choosenIndex) {
        this.choosenIndex = choosenIndex;
    }

    @Override
    public int getCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.filter_child_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tvChildItem)).setText(getItem(position));
        convertView.findViewById(R.id.ivChecked).setVisibility(position == choosenIndex ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
