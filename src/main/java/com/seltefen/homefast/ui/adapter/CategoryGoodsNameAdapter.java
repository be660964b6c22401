/*
 * Lists subcategory goods names as single text rows. It finds the view with findViewById instead
 * of ButterKnife. Each row's holder is kept in the view tag, so recycled rows skip the lookup.
 * Tapping a name posts that row's entity on the default EventBus under "CATEGORY_CHILD_ONCLICK".
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.GoodsCategoryResult;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CategoryGoodsNameAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list, which may be null. getCount handles null, but getItem
     * does not.
     */
    private List<GoodsCategoryResult.CategoryEntity.ChildCategoryEntity.CategoryGoodsEntity> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public CategoryGoodsNameAdapter(Context context, List<GoodsCategoryResult.CategoryEntity.ChildCategoryEntity.CategoryGoodsEntity> object) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = object;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = layoutInflater.inflate(R.layout.category_goods_name, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        // getItem returns Object here, so the cast brings back the entity type for
        // initializeViews.
        initializeViews((GoodsCategoryResult.CategoryEntity.ChildCategoryEntity.CategoryGoodsEntity) getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final GoodsCategoryResult.CategoryEntity.ChildCategoryEntity.CategoryGoodsEntity object, ViewHolder holder) {
        holder.tvGoodsName.setText(object.getTreaname());
        // The listener is rebound on each getView call, so a recycled row reports the item it
        // shows now.
        holder.tvGoodsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posted object is the subcategory goods entity, and listeners match on the
                // tag string.
                EventBus.getDefault().post(object, "CATEGORY_CHILD_ONCLICK");
            }
        });
    }

    /**
     * This holder is filled by hand, so it needs no binder class.
     */
    protected class ViewHolder {
        private TextView tvGoodsName;

        public ViewHolder(View view) {
            tvGoodsName = view.findViewById(R.id.tvGoodsName);
        }
    }
}
