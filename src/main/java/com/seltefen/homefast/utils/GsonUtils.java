/*
 * Holds one shared instance whose private getGson builds a new Gson object on each call.
 */
package com.seltefen.homefast.utils;

import com.google.gson.Gson;

public class GsonUtils {
    public static GsonUtils getInstance(){
        return ourInstance;
    }

    private GsonUtils() {
    }
    private static  GsonUtils ourInstance = new GsonUtils();

    private Gson getGson(){
        return new Gson();
    }
}
