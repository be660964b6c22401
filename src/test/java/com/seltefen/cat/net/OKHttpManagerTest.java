/*
 * Exercises OKHttpManager.postAsync against an unreachable port and a path of the server
 * replacement, and expects both to end in onError. It also checks that cancelTag stops an answer
 * that has already arrived from reaching its callback. Every call carries the tag "test", and a
 * Got records whichever callback fired.
 */
package com.seltefen.cat.net;

import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.AdverResult;

import org.junit.Test;

import java.util.HashMap;

import okhttp3.Request;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The network manager's error paths and its cancelling, which every screen rests on. */
public class OKHttpManagerTest extends AppTest {

    /** Records what the network manager handed over; subclassed anonymously with the answer's type. */
    private static class Got<T> extends OKHttpManager.ResultCallback<T> {
        /**
         * Holds the exception or the response; it stays null until the manager hands something
         * over, and both tests poll it.
         */
        Object value;

        @Override
        public void onError(Request request, Exception e) {
            value = e;
        }

        @Override
        public void onResponse(T response) {
            value = response;
        }
    }

    /**
     * Posts an empty form, then lets the main looper run until value is set or ten seconds pass,
     * and returns the same Got.
     */
    private static <T> Got<T> post(String url, Got<T> got) {
        OKHttpManager.postAsync(false, url, new HashMap<String, String>(), got, "test");
        AppRun.waitFor(() -> got.value != null);
        return got;
    }

    @Test
    public void unreachableServerAndUnreadableBodyEndInOnError() {
        // The assertion accepts only an Exception, so a parsed response from either address fails
        // the test.
        for (String url : new String[]{"http://127.0.0.1:1/Consumer/advertisement", Constants.SERVERURL + "/Consumer/provision?type=1"}) {
            // The empty braces make an anonymous subclass, which keeps AdverResult in its generic
            // signature where reflection can read it.
            assertTrue(url, post(url, new Got<AdverResult>() {
            }).value instanceof Exception);
        }
    }

    @Test
    public void anAnswerThatArrivedIsNotHandedOverAfterCancelTag() throws Exception {
        Got<AdverResult> got = new Got<AdverResult>() {
        };
        OKHttpManager.postAsync(false, Constants.SERVERURL + "/Consumer/advertisement", new HashMap<String, String>(), got, "test");
        // Waits without running the main looper, so the answer is in but its delivery to the
        // callback has not run yet.
        AppRun.answered();
        OKHttpManager.cancelTag("test");
        // Then the looper runs for 300 ms; any delivery still posted would set value here.
        AppRun.pass(300);
        assertNull(got.value);
    }
}
