package com.seltefen.cat.net;

import com.seltefen.cat.utils.CheckUtils;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.AdverResult;

import org.junit.Test;

import java.util.HashMap;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The network manager's rules that every screen rests on, and the phone number check. */
public class OKHttpManagerTest extends AppTest {

    /** What a callback was handed: the parsed answer or the error. */
    private static <T> Object[] post(String url, OKHttpManager.ResultCallback<T> callback, final Object[] got) {
        OKHttpManager.postAsync(false, url, new HashMap<String, String>(), callback, "test");
        AppRun.waitFor(() -> got[0] != null);
        return got;
    }

    @Test
    public void answersAreParsedIntoTheCallbacksTypeOnTheMainThread() {
        final Object[] got = new Object[1];
        post(Constants.SERVERURL + "/Consumer/advertisement", new OKHttpManager.ResultCallback<AdverResult>() {
            @Override
            public void onError(Request request, Exception e) {
                got[0] = e;
            }

            @Override
            public void onResponse(AdverResult response) {
                assertTrue(android.os.Looper.myLooper() == android.os.Looper.getMainLooper());
                got[0] = response;
            }
        }, got);
        AdverResult result = (AdverResult) got[0];
        assertEquals(1, result.getCode());
        assertEquals("3", result.getData().getAd_sends());

        final Object[] raw = new Object[1];
        post(Constants.SERVERURL + "/Consumer/advertisement", new OKHttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                raw[0] = e;
            }

            @Override
            public void onResponse(String response) {
                raw[0] = response;
            }
        }, raw);
        assertTrue(((String) raw[0]).startsWith("{\"code\":1"));
    }

    @Test
    public void unreachableServerAndUnreadableBodyEndInOnError() {
        for (String url : new String[]{"http://127.0.0.1:1/Consumer/advertisement", Constants.SERVERURL + "/Consumer/provision?type=1"}) {
            final Object[] got = new Object[1];
            post(url, new OKHttpManager.ResultCallback<AdverResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    got[0] = e;
                }

                @Override
                public void onResponse(AdverResult response) {
                    got[0] = response;
                }
            }, got);
            assertTrue(url, got[0] instanceof Exception);
        }
    }

    @Test
    public void mobileNumbersAreElevenDigitsStartingWithOneAndThreeToNine() {
        assertTrue(CheckUtils.isMobileNO("13812345678"));
        assertTrue(CheckUtils.isMobileNO("19912345678"));
        assertFalse(CheckUtils.isMobileNO("12812345678"));
        assertFalse(CheckUtils.isMobileNO("1381234567"));
        assertFalse(CheckUtils.isMobileNO("138123456789"));
        assertFalse(CheckUtils.isMobileNO("1381234567a"));
    }
}
