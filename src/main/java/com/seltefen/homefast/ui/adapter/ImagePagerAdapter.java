package com.seltefen.homefast.ui.adapter;

import android.content.Context;

import com.seltefen.homefast.bean.ArticleEntity;

import java.util.List;

/**
 * Banner of the home, category and discovery headers: the same pages as the goods detail banner,
 * a tap posts the entity with Constants.BANNER_TO_DETAIL.
 */
public class ImagePagerAdapter extends ScrollImagePagerAdapter {

    public ImagePagerAdapter(Context context, List<ArticleEntity> imageList) {
        super(context, imageList);
    }
}
