/*
 * List adapter that shows one fan per row, with name, follow time and avatar. It keeps a
 * ViewHolder in each row's tag, so a reused row is filled without new lookups. The caller's list
 * is held directly, and a null list gives a count of zero.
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

import com.seltefen.cat.utils.DateTimeUtils;
import com.seltefen.homefast.bean.FansListResult;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FansListItemAdapter extends BaseAdapter {
    private List<FansListResult.FanEntity> objects = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;


    /**
     * The raw List is kept unchecked, so its elements must be FanEntity, or getItem throws a
     * ClassCastException.
     */
    public FansListItemAdapter(Context context, List dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public FansListResult.FanEntity getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // No parent is passed, so the root layout params of the row layout are not applied.
            convertView = layoutInflater.inflate(R.layout.fans_list_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());

        return convertView;
    }

    private void initializeViews(FansListResult.FanEntity object, ViewHolder holder) {
        // Nothing here catches errors, so a null getFan() or a non-numeric fan_time throws out of
        // getView.
        holder.tvUserName.setText(object.getFan().getUsername());
        // fan_time is in seconds.
        holder.tvFocusTime.setText(DateTimeUtils.getInstance().longToDateString(Long.valueOf(object.getFan_time()), "yyyy-MM-dd HH:mm"));
        // Runs last, so it is skipped whenever the name or time line throws.
        GlideUtils.getInstance().loadHeader(context, holder.ivUserHead, object.getFan().getHeader_img());

    }


    static class ViewHolder {
        @BindView(R.id.ivUserHead)
        ImageView ivUserHead;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvFocusTime)
        TextView tvFocusTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
