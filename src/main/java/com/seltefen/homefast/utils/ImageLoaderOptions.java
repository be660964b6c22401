/*
 * Builds Universal Image Loader display options and configures the shared ImageLoader, which
 * initImageLoader must set up before any displayImage call here or in GlideUtils. Round avatar
 * options are built once and kept in a static field, while photo options are rebuilt on every
 * request.
 */
package com.seltefen.homefast.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;

import java.io.File;

public class ImageLoaderOptions {
    private ImageLoaderOptions() {
    }

    private static DisplayImageOptions baseOption;
    /**
     * Filled lazily by getHeaderOptionsRound and then reused for the life of the process.
     */
    private static DisplayImageOptions headerRoundOptions;

    /**
     * Because of the null check, only the first call's roundRadius is used; later calls get the
     * cached options whatever radius they pass.
     */
    public static DisplayImageOptions getHeaderOptionsRound(int roundRadius) {
        if (headerRoundOptions == null) {
            headerRoundOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ic_photo) // 设置图片在下载期间显示的图片
                    .showImageForEmptyUri(R.drawable.ic_photo)// 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.drawable.ic_photo) // 设置图片加载/解码过程中错误时候显示的图片
                    .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                    .displayer(new CircleBitmapDisplayer(roundRadius))
                    .build();
        }

        return headerRoundOptions;
    }

    /**
     * A fresh object on each call; nothing is cached here.
     */
    public static DisplayImageOptions getPhotoOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_photo) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.ic_photo)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.ic_photo) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .build();
    }

    /**
     * Built with the same settings as getPhotoOptions.
     */
    public static DisplayImageOptions getPhotoOptionsCenterCrop() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_photo) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.ic_photo)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.ic_photo) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .build();
    }

    /**
     * Two loader threads at priority 3 (NORM_PRIORITY 5 minus 2) serve requests LIFO, so the most
     * recently requested image loads first. Memory entries are held weakly and can be reclaimed by
     * the garbage collector, and disk files are named by the MD5 of their url in an unbounded
     * cache under Constants.IMAGE_CACHE_DIR.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(2)// 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCache(new WeakMemoryCache())
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCache(new UnlimitedDiscCache(new File(Constants.IMAGE_CACHE_DIR)))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();
        // Until this runs, displayImage calls on the shared instance throw IllegalStateException.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 加载圆形头像
     */
    public static void loadHead(String url, ImageView imageView) {
        // Radius 0 only takes effect if this is the first call to getHeaderOptionsRound; the url
        // is used as given, without urlOperate.
        ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderOptions.getHeaderOptionsRound(0));
    }

    /**
     * 加载方图
     */
    public static void loadRectImg(String url, ImageView imageView) {
        // Appends a fixed size suffix, so "pic/123" is requested as "pic/123.200x200.jpg"; the url
        // is not passed through urlOperate.
        ImageLoader.getInstance().displayImage(url + ".200x200.jpg", imageView, ImageLoaderOptions.getPhotoOptions());
    }
}
