/*
 * Feeds a list of brand filter choices to an AdapterView, one row per BrandBean showing its brand
 * name, with a check mark on the chosen row only. getView reuses a recycled row when one is passed
 * in, and creates and tags a ViewHolder only for a newly inflated row. initializeViews then fills
 * that holder from getItem. The chosen row is held in choosenIndex, which starts at -1 so that no
 * row is marked, and is set from outside through setChoosenIndex.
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
import com.seltefen.homefast.bean.BrandPriceFilterResult;

import java.util.ArrayList;
import java.util.List;

public class FilterBrandAdapter extends BaseAdapter {
    private Context context;

    private List<BrandPriceFilterResult.FilterData.BrandBean> objects = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public FilterBrandAdapter(Context context, List<BrandPriceFilterResult.FilterData.BrandBean> brand) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The caller's list replaces the empty list from the field initializer; if it is null,
        // getCount reports 0 rows.
        this.objects = brand;
    }


    private int choosenIndex = -1;

    /**
     * Only stores the index, so rows show the new mark only when the list view next asks for them,
     * for example after notifyDataSetChanged.
     */
    public void setChoosenIndex(int choosenIndex) {
        this.choosenIndex = choosenIndex;
    }


    @Override
    public int getCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public BrandPriceFilterResult.FilterData.BrandBean getItem(int position) {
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
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Every call rebinds both views, so a recycled row never keeps the name or check mark of
        // the item it showed before.
        initializeViews(getItem(position), (ViewHolder) convertView.getTag(),position);
        return convertView;
    }

    private void initializeViews(BrandPriceFilterResult.FilterData.BrandBean object, ViewHolder holder,int position) {
        holder.tvChildItem.setText(object.getBrandname());
        // Example: with choosenIndex 2, row 2 shows ivChecked and every other row hides it with
        // GONE; with -1, no position matches.
        holder.ivChecked.setVisibility(position == choosenIndex ? View.VISIBLE : View.GONE);
    }

    static class ViewHolder {
        @BindView(R.id.tvChildItem)
        TextView tvChildItem;
        @BindView(R.id.ivChecked)
        ImageView ivChecked;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
