/*
 * Pages a fixed set of views. instantiateItem adds the view at a position to the pager and returns
 * it as the page key, and destroyItem removes it again. Pages are never rebuilt, only moved in and
 * out.
 */
package com.seltefen.homefast.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over ready-made views. The list is kept, not copied, so pages added later show up.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public ViewPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so it must have been removed by destroyItem before it
        // is added again here.
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's key is the view itself, so identity is the match.
        return view == object;
    }
}
