/*
 * Gives fragments the same user helpers as BaseActivity and a circular avatar loader that first
 * rewrites the image URL against the server's upload path. All helpers use getActivity() as the
 * context, which is null while the fragment is detached, so they are meant for calls made while it
 * is attached.
 */
package com.seltefen.homefast.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltefen.cat.SeltefenFragment;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.utils.UserUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BaseFragment extends SeltefenFragment {

    public String getUserMid() {
        User user = UserUtils.getUser(getActivity());
        return user != null ? user.getMid() : "";
    }

    public String getUserToken() {
        User user = UserUtils.getUser(getActivity());
        return user != null ? user.getToken() : "";
    }

    public void loadHeader(ImageView target, String url) {
        // Unlike BaseActivity.loadHeader, this uses icon_default_head as the placeholder and first
        // passes the URL through urlOperate.
        Glide.with(this.getActivity()).load(urlOperate(url))
                .centerCrop()
                .thumbnail(0.5f)
                .placeholder(R.drawable.icon_default_head)
                .error(R.drawable.icon_default_head)
                .bitmapTransform(new CropCircleTransformation(this.getActivity()))
                .dontAnimate()
                .into(target);
    }

    /**
     * url must not be null, since contains is called on it directly. For url = SERVERURL +
     * "/Uploads/a.jpg", the prefix is stripped to "/a.jpg" and then rebuilt to SERVERURL +
     * "/Uploads/a.jpg". A bare "/a.jpg" gets the same prefix added. A full URL on another host has
     * no prefix to strip, so it is returned unchanged.
     */
    private String urlOperate(String url) {
        String result = url;
        if (result.contains(Constants.SERVERURL + "/Uploads")) {
            // replace removes every occurrence of the prefix, not only a leading one.
            result = result.replace(Constants.SERVERURL + "/Uploads", "");
        }
        // A scheme anywhere in the string counts as absolute. Anything else is treated as a path
        // under the upload directory.
        if (!result.contains("http:") && !result.contains("https:")) {
            result = Constants.SERVERURL + "/Uploads" + result;
        }
        return result;
    }
}
