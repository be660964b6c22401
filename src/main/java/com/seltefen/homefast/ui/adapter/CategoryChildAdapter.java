/*
 * Feeds an ExpandableListView in which each group is a second-level category and its children come
 * from that group's getThree list. Group rows are inflated from item_category_child and reused
 * when the list hands one back. Child rows are drawn by a fresh CategoryGoodsNameAdapter over the
 * group's list. Taps reach other screens only through EventBus posts, so the adapter keeps no
 * selection state.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.GoodsCategoryResult;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Second-level categories as groups, their third-level names as children. It holds the caller's
 * list by reference. A tap on a group's name posts that group under CATEGORY_GROUP_ONCLICK.
 */
public class CategoryChildAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<GoodsCategoryResult.CategoryEntity.ChildCategoryEntity> objects;

    public CategoryChildAdapter(Context context, List<GoodsCategoryResult.CategoryEntity.ChildCategoryEntity> objects) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = objects;
    }

    @Override
    public int getGroupCount() {
        // A null list gives no groups.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose three list is null has no children, so getChild is never asked for it.
        List three = getGroup(groupPosition).getThree();
        return three != null ? three.size() : 0;
    }

    @Override
    public GoodsCategoryResult.CategoryEntity.ChildCategoryEntity getGroup(int groupPosition) {
        return objects.get(groupPosition);
    }

    @Override
    public GoodsCategoryResult.CategoryEntity.ChildCategoryEntity.CategoryGoodsEntity getChild(int groupPosition, int childPosition) {
        // The child index points into the group's own list; for example, group 2, child 0 is the
        // first entry of group 2's three list.
        return getGroup(groupPosition).getThree().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions and are unique only inside one group; hasStableIds returning false
        // tells the list not to rely on them across changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Group rows keep no holder, so the name view is looked up on every bind.
            convertView = layoutInflater.inflate(R.layout.item_category_child, null);
        }
        final GoodsCategoryResult.CategoryEntity.ChildCategoryEntity object = getGroup(groupPosition);
        TextView tvGroupName = convertView.findViewById(R.id.tvGroupName);
        tvGroupName.setText(object.getTreaname());
        // The listener is replaced on each bind, so a reused row posts the group it now shows.
        tvGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(object, Constants.CATEGORY_GROUP_ONCLICK);
            }
        });
        return convertView;
    }

    /**
     * The third-level row is the one CategoryGoodsNameAdapter draws (its tap posts
     * CATEGORY_CHILD_ONCLICK).
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A throwaway adapter is built for each child row, and convertView is handed on so that
        // adapter can reuse it.
        return new CategoryGoodsNameAdapter(context, getGroup(groupPosition).getThree()).getView(childPosition, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves selectable, so the list delivers child taps.
        return true;
    }
}
