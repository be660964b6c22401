/*
 * Feeds category rows to an AdapterView, each row with a name, an image and a check box, and
 * highlights one selected row. getView inflates a row and builds its ViewHolder only when no
 * recycled view is given, then initializeViews fills the row. The selection lives in the public
 * choosedPosition, which starts at 0 so the first row is selected by default. The selected row
 * loads the category's click image and has its box checked; the other rows load the plain image
 * and are left unchecked.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.GoodsCategoryResult;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryItemAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsCategoryResult.CategoryEntity> objects = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Can be written directly or through setChoosedPosition; rows only reflect a change when they
     * are next drawn.
     */
    public int choosedPosition=0;

    public void setChoosedPosition(int choosedPosition) {
        this.choosedPosition = choosedPosition;
    }

    public GoodsCategoryItemAdapter(Context context, List<GoodsCategoryResult.CategoryEntity> dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns Object, so getView casts the result back to CategoryEntity.
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.goods_category_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        initializeViews((GoodsCategoryResult.CategoryEntity) getItem(position), (ViewHolder) convertView.getTag(),position);
        return convertView;
    }

    private void initializeViews(GoodsCategoryResult.CategoryEntity object, ViewHolder holder, int position) {
        holder.tvCategoryName.setText(object.getTreaname());
        // Picks getTreaimg_click for the selected position and getTreaimg for every other row,
        // then loads it fit-center through the GlideUtils singleton.
        GlideUtils.getInstance().loadImageFitCenter(context, holder.ivCategoryImg,position==choosedPosition?object.getTreaimg_click():object.getTreaimg());
        // The box is checked only if choosedPosition is not -1, is below getCount, and equals this
        // row. Example: with 5 rows and choosedPosition 7, no box is checked; with choosedPosition
        // 2, only row 2's box is checked.
        holder.cbChoosed.setChecked(-1!=choosedPosition&&choosedPosition<getCount()&&position==choosedPosition);
    }

    protected class ViewHolder {
        private ImageView ivCategoryImg;
        private TextView tvCategoryName;
        private CheckBox cbChoosed;

        /**
         * The views are looked up once per inflated row, and the holder is reused on every later
         * rebind of that row.
         */
        public ViewHolder(View view) {
            this.ivCategoryImg = view.findViewById(R.id.ivCategoryImg);
            this.tvCategoryName = view.findViewById(R.id.tvCategoryName);
            this.cbChoosed= view.findViewById(R.id.cbChoosed);
        }
    }
}
