/*
 * Turns image paths into full server addresses and loads them into ImageViews, either through
 * Glide with a circular crop for avatar pictures or through the shared Universal Image Loader with
 * photo options. Every remote loader first passes its url through urlOperate, while the
 * loadLocalHeader methods read a File path directly and skip it. The Glide overloads differ only
 * in what they pass to Glide.with, which ties the request to that Activity, Fragment or Context
 * lifecycle. The loadImage family needs ImageLoaderOptions.initImageLoader to have configured the
 * shared ImageLoader first.
 */
package com.seltefen.homefast.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GlideUtils {
    public static GlideUtils getInstance() {
        return ourInstance;
    }

    private GlideUtils() {
    }


    /**
     * Created when the class is first loaded, so getInstance never returns null and every caller
     * shares this one object.
     */
    private static GlideUtils ourInstance = new GlideUtils();

    /**
     * 将相对路径补全为服务器上的图片地址
     */
    public String urlOperate(String url) {
        // Uploaded files sit under the server's /Uploads prefix; url must not be null, since the
        // contains call below would throw NullPointerException.
        String host = Constants.SERVERURL + "/Uploads";
        // Stripping the prefix and re-adding it below normalizes full addresses: host + "/a.jpg"
        // becomes "/a.jpg" and then host + "/a.jpg" again, as long as the remainder has no http:
        // or https:.
        if (url.contains(host)) {
            url = url.replace(host, "");
        }

        // Any other address that contains "http:" or "https:" is returned unchanged.
        if (!url.contains("http:") && !url.contains("https:")) {
            // A relative path is appended as is, so "/img/b.png" becomes SERVERURL +
            // "/Uploads/img/b.png", while "img/b.png" would be joined with no slash between.
            host += url;
            url = host;
        }

        return url;
    }

    /**
     * Loads a remote avatar as a circle: centerCrop fills the view, thumbnail(0.3f) shows a
     * 30%-size version while the full image arrives, all sizes are disk cached, and one
     * placeholder covers both loading and failure. dontAnimate swaps the image in without a fade.
     */
    public void loadHeader(android.app.Activity activity, ImageView imageView, String url) {
        Glide.with(activity)
                .load(urlOperate(url))
                .centerCrop()
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .bitmapTransform(new CropCircleTransformation(activity))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Same pipeline as loadHeader but reads a file on the device, so localUrl must be a filesystem
     * path rather than a server path.
     */
    public void loadLocalHeader(android.app.Activity activity, ImageView imageView, String localUrl) {
        Glide.with(activity)
                .load(new File(localUrl))
                .centerCrop()
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .bitmapTransform(new CropCircleTransformation(activity))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * The circle transformation needs a Context, taken from fragment.getContext(), while
     * Glide.with(fragment) ties the request to the fragment's lifecycle.
     */
    public void loadHeader(Fragment fragment, ImageView imageView, String url) {
        Glide.with(fragment)
                .load(urlOperate(url))
                .centerCrop()
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .bitmapTransform(new CropCircleTransformation(fragment.getContext()))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Local-file counterpart of the Fragment loadHeader, with the same settings.
     */
    public void loadLocalHeader(Fragment fragment, ImageView imageView, String localUrl) {
        Glide.with(fragment)
                .load(new File(localUrl))
                .centerCrop()
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .bitmapTransform(new CropCircleTransformation(fragment.getContext()))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Support FragmentActivity variant; Glide binds the request to this activity's lifecycle.
     */
    public void loadHeader(android.support.v4.app.FragmentActivity activity, ImageView imageView, String url) {
        Glide.with(activity)
                .load(urlOperate(url))
                .centerCrop()
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .bitmapTransform(new CropCircleTransformation(activity))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Local-file counterpart for a FragmentActivity.
     */
    public void loadLocalHeader(android.support.v4.app.FragmentActivity activity, ImageView imageView, String localUrl) {
        Glide.with(activity)
                .load(new File(localUrl))
                .centerCrop()
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .bitmapTransform(new CropCircleTransformation(activity))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * With an application context, Glide ties the request to the application's lifetime rather
     * than to one screen.
     */
    public void loadHeader(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(urlOperate(url))
                .centerCrop()
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .bitmapTransform(new CropCircleTransformation(context))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Local-file counterpart for a plain Context.
     */
    public void loadLocalHeader(Context context, ImageView imageView, String localUrl) {
        Glide.with(context)
                .load(new File(localUrl))
                .centerCrop()
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .bitmapTransform(new CropCircleTransformation(context))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Uses Universal Image Loader rather than Glide, with a fresh getPhotoOptions object each
     * call, so there is no circle crop and ic_photo shows while loading, for an empty uri and on
     * failure.
     */
    public void loadImage(Context context, ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(urlOperate(url), imageView, ImageLoaderOptions.getPhotoOptions());
    }

    /**
     * Makes the same displayImage call as loadImage.
     */
    public void loadImageWrap(Context context, ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(urlOperate(url), imageView, ImageLoaderOptions.getPhotoOptions());
    }

    /**
     * Display scaling comes from the ImageView's own scaleType, as with loadImage.
     */
    public void loadImageFitCenter(Context context, ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(urlOperate(url), imageView, ImageLoaderOptions.getPhotoOptions());
    }

    /**
     * As with loadImage, the look on screen follows the ImageView's scaleType.
     */
    public void loadImageFitXY(Context context, ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(urlOperate(url), imageView, ImageLoaderOptions.getPhotoOptions());
    }

    /**
     * Activity overload with the identical loader call.
     */
    public void loadImage(Activity activity, ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(urlOperate(url), imageView, ImageLoaderOptions.getPhotoOptions());
    }

    /**
     * FragmentActivity overload with the identical loader call.
     */
    public void loadImage(FragmentActivity activity, ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(urlOperate(url), imageView, ImageLoaderOptions.getPhotoOptions());
    }

    public void loadImageWrap(FragmentActivity activity, ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(urlOperate(url), imageView, ImageLoaderOptions.getPhotoOptions());
    }

    /**
     * Fragment overload with the identical loader call.
     */
    public void loadImage(Fragment fragment, ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(urlOperate(url), imageView, ImageLoaderOptions.getPhotoOptions());
    }
}
