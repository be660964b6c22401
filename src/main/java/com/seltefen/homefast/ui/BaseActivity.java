/*
 * Adds shared helpers to the app's activities: loading a circular avatar image with Glide and
 * reading the stored user's mid and token. Every helper reads the user again through
 * UserUtils.getUser rather than caching it. attachBaseContext wraps the context with Calligraphy
 * so that this activity's views are inflated through it.
 */
package com.seltefen.homefast.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltefen.cat.SeltefenActivity;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.utils.UserUtils;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends SeltefenActivity {


    /**
     * Loads path through Glide as given, so it can be a URL or any other string model Glide
     * accepts. A half-size thumbnail shows first and image_placeholder covers both loading and
     * failure.
     */
    public void loadHeader(ImageView target, String path) {
        Glide.with(this).load(path)
                .centerCrop()
                .thumbnail(0.5f)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .bitmapTransform(new CropCircleTransformation(this))
                .dontAnimate()
                .into(target);
    }

    public void loadLocalHeader(ImageView target, String path) {
        // Same pipeline as loadHeader, but path is wrapped in a File, so it must be a filesystem
        // path rather than a URL.
        Glide.with(this).load(new File(path))
                .centerCrop()
                .thumbnail(0.5f)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .bitmapTransform(new CropCircleTransformation(this))
                .dontAnimate()
                .into(target);
    }

    public User getCurrentUser() {
        return UserUtils.getUser(this);
    }

    public String getUserMid() {
        User user = UserUtils.getUser(this);
        // Returns "" instead of null when no user is stored, so callers can pass the result
        // straight into strings or requests.
        return user != null ? user.getMid() : "";
    }

    public String getUserToken() {
        User user = UserUtils.getUser(this);
        return user != null ? user.getToken() : "";
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context goes to super so that every view inflated from this activity passes
        // through Calligraphy.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
