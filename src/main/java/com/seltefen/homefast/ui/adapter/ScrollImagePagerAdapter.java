/*
 * Supplies banner pages for a pager, one ArticleEntity image per page. Pages come either as a
 * finite list or, after setInfiniteLoop(true), as an effectively endless run that wraps around the
 * list. getView reuses a recycled page through its tag, maps the pager position to a list index
 * with getPosition, and loads the article's index image. Tapping the image posts the article on
 * the default EventBus under BANNER_TO_DETAIL.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.ArticleEntity;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 广告轮播图适配器。
 */
public class ScrollImagePagerAdapter extends RecyclingPagerAdapter
{
    private Context context;

    private List<ArticleEntity> imageIdList;

    /**
     * This entry count is captured when the adapter is built, and getPosition wraps by this value
     * rather than by the list's current size.
     */
    private int size;
    private boolean isInfiniteLoop;
    private LayoutInflater inflater;

    public ScrollImagePagerAdapter(Context context, List<ArticleEntity> imageIdList)
    {
        this.context = context;
        this.imageIdList = imageIdList;
        this.size = imageIdList != null ? imageIdList.size() : 0;
        inflater = LayoutInflater.from(context);
        isInfiniteLoop = false;
    }

    @Override
    public int getCount()
    {
        // In loop mode the count is Integer.MAX_VALUE so the pager can keep scrolling forward,
        // while getPosition folds each position back into the list.
        return isInfiniteLoop ? Integer.MAX_VALUE : (imageIdList != null ? imageIdList.size() : 0);
    }

    /**
     * get real position
     */
    private int getPosition(int position)
    {
        // For example, with 3 images pager position 7 maps to 7 % 3 = 1, the second image; without
        // looping the position is used as is.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container)
    {
        ViewHolder holder;
        if (view == null)
        {
            holder = new ViewHolder();
            // The page layout is inflated once per new view and its ImageView is cached in the
            // holder, so recycled pages skip the lookup.
            view = inflater.inflate(R.layout.ad_item_center_layout, null, false);
            holder.imageView = view.findViewById(R.id.ivAdImg);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }

        final ArticleEntity articleEntity = imageIdList.get(getPosition(position));
        // The listener is rebuilt on every bind so it captures this position's article; a recycled
        // view never posts its previous article.
        holder.imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EventBus.getDefault().post(articleEntity, "BANNER_TO_DETAIL");
            }
        });
        GlideUtils.getInstance().loadImageFitCenter(context, holder.imageView, articleEntity.getIndex_img());
        return view;
    }

    public boolean isInfiniteLoop()
    {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can be chained after the constructor. getCount and getPosition both
     * read the flag, so the flag changes the page count and the index mapping together.
     */
    public ScrollImagePagerAdapter setInfiniteLoop(boolean infiniteLoop)
    {
        isInfiniteLoop = infiniteLoop;
        return this;
    }

    private static class ViewHolder
    {
        ImageView imageView;
    }

}
