/*
 * Reads the current user through UserUtils with the application instance and falls back to an
 * empty string for mid and token when no user is returned.
 */
package com.seltefen.homefast.m;

import com.seltefen.homefast.MApplication;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.utils.UserUtils;

public class MUser {

    /**
     * Queries UserUtils on every call, since nothing is cached in this class.
     */
    public static User getCurrentUser() {
        return UserUtils.getUser(MApplication.getInstance());
    }

    public static String getUserMid() {
        User user = MUser.getCurrentUser();
        return user == null ? "" : user.getMid();
    }

    public static String getUserToken() {
        User user = MUser.getCurrentUser();
        return user == null ? "" : user.getToken();
    }

}
