/*
 * WeChat callback activity; all behaviour comes from Umeng's WXCallbackActivity.
 */
package com.seltefen.homefast.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
