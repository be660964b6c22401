/*
 * Keeps the signed-in user in a static cache backed by a private SharedPreferences entry that
 * stores the user as JSON. getUser loads the cache lazily from storage, the two updateUser
 * overloads write storage and refresh the cache, and logOut stores an empty string to clear both.
 * loginValid reads the user through the application context, opens the login screen when none is
 * found, and passes the result to an optional listener.
 */
package com.seltefen.homefast.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.seltefen.homefast.MApplication;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.ui.activity.user.LoginAndRegisterActivity;

public class UserUtils {

    public static final String FILENAME = "seltefen_user";
    public static final String USERTEMPFILE = "seltefen_user_head_file";

    /**
     * Shared by every method here; null means not loaded or signed out, so getUser rereads storage
     * on each call until a user exists.
     */
    private static User user;


    /**
     * 获取用户信息
     */
    public static User getUser(Context context) {

        if (user == null) {
            SharedPreferences shared = context.getSharedPreferences(FILENAME,
                    Context.MODE_PRIVATE);
            // A missing key gives "", which Gson parses to null, so the cache stays null.
            String userInfo = shared.getString("user", "");
            Gson gson = new Gson();
            try {
                user = gson.fromJson(userInfo, new TypeToken<User>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                // Malformed stored JSON is treated the same as no user.
                user = null;
            }
        }

        return user;

    }

    /**
     * 更新用户信息
     */
    public static User updateUser(Context context, String userJsonStr) {
        SharedPreferences shared = context.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("user", userJsonStr);
        // The cache changes only when commit succeeds; otherwise the previously cached user is
        // returned.
        if (editor.commit()) {
            Gson gson = new Gson();
            user = gson.fromJson(userJsonStr, new TypeToken<User>() {
            }.getType());
        }
        return user;
    }

    /**
     * 更新用户信息
     */
    public static User updateUser(Context context, User newUser) {
        // The cache is set before serializing, so the in-memory user changes even if writing
        // fails; any exception is printed and swallowed.
        user = newUser;
        try {
            Gson gson = new Gson();
            String userJsonStr = gson.toJson(newUser);

            SharedPreferences shared = context.getSharedPreferences(FILENAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("user", userJsonStr);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    public static String logOut(Context context) {
        String username = "";
        // Loads the cache so the username can be read before it is cleared.
        getUser(context);

        if (user != null) {
            username = user.getUsername();
        }

        // Gson turns "" into null, so this clears the stored user and, if commit succeeds, the
        // cache.
        updateUser(context, "");
        return username;

    }

    /**
     * 根据用户名保存头像本地路径
     * @param context
     * @param userName 用户名
     * @param headImgPath 头像路径
     */
    private static void storeUserHeadImg(Context context, String userName, String
            headImgPath) {
        // Head-image paths live in a separate file, keyed by username.
        SharedPreferences shared = context.getSharedPreferences
                (USERTEMPFILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString(userName, headImgPath);
        editor.commit();
    }



    public interface LoginValidListener{
        public void checker(boolean valid);
    }

    public static boolean loginValid(LoginValidListener l) {
        boolean isValid = true;
        // The application context is used, so FLAG_ACTIVITY_NEW_TASK is needed to start an
        // activity from it.
        Context context = MApplication.getInstance();
        User user = getUser(context);
        if (user == null) {
            Intent intent = new Intent(context, LoginAndRegisterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MApplication.getInstance().startActivity(intent);
            isValid = false;
            if (l != null) {
                l.checker(isValid);
            }
        } else {
            isValid = true;
            if (l != null) {
                l.checker(isValid);
            }
        }
        return isValid;
    }

}
