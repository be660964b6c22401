package com.seltefen.cat.net;

import android.os.Looper;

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

    /** Records what the network manager handed over; subclassed anonymously with the answer's type. */
    private static class Got<T> extends OKHttpManager.ResultCallback<T> {
        Object value;
        boolean onMainThread;

        @Override
        public void onError(Request request, Exception e) {
            value = e;
        }

        @Override
        public void onResponse(T response) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            value = response;
        }
    }

    private static <T> Got<T> post(String url, Got<T> got) {
        OKHttpManager.postAsync(false, url, new HashMap<String, String>(), got, "test");
        AppRun.waitFor(() -> got.value != null);
        return got;
    }

    @Test
    public void answersAreParsedIntoTheCallbacksTypeOnTheMainThread() {
        Got<AdverResult> got = post(Constants.SERVERURL + "/Consumer/advertisement", new Got<AdverResult>() {
        });
        assertTrue(got.onMainThread);
        assertEquals(1, ((AdverResult) got.value).getCode());
        assertEquals("3", ((AdverResult) got.value).getData().getAd_sends());
        Got<String> raw = post(Constants.SERVERURL + "/Consumer/advertisement", new Got<String>() {
        });
        assertTrue(((String) raw.value).startsWith("{\"code\":1"));
    }

    @Test
    public void unreachableServerAndUnreadableBodyEndInOnError() {
        for (String url : new String[]{"http://127.0.0.1:1/Consumer/advertisement", Constants.SERVERURL + "/Consumer/provision?type=1"}) {
            assertTrue(url, post(url, new Got<AdverResult>() {
            }).value instanceof Exception);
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
