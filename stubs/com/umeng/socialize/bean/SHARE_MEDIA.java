package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng social's platform enum (the two the app uses).
 */
public enum SHARE_MEDIA {
    QQ, WEIXIN
}
