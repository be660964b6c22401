package com.seltefen.cat.net;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts forms and files over one OkHttpClient. The answer is parsed by Gson into the callback's
 * type argument and handed over on the main thread. isSign: every caller passes false, nothing is
 * signed.
 */
public class OKHttpManager {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();
    private static final UploadDelegate uploadDelegate = new UploadDelegate();

    static {
        // one call at a time, so the answers come in the order asked (a list's last refresh shows last)
        client.dispatcher().setMaxRequestsPerHost(1);
    }

    /**
     * Posts params as a form. Null values are left out (some callers pass unset fields).
     */
    public static void postAsync(boolean isSign, String url, Map<String, String> params, ResultCallback callback, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(builder.build()).tag(tag).build(), callback);
    }

    public static UploadDelegate getUploadDelegate() {
        return uploadDelegate;
    }

    /**
     * Cancels the queued and running calls of this tag and drops their answers not yet handed over;
     * their callbacks are not called.
     */
    public static void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        handler.removeCallbacksAndMessages(tag);
    }

    private static void enqueue(Request request, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    Object result = callback.mType == String.class ? body : gson.fromJson(body, callback.mType);
                    if (result == null) {
                        throw new IOException("empty body");
                    }
                    deliver(call, callback, result, null);
                } catch (Exception e) {
                    deliver(call, callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void deliver(final Call call, final ResultCallback callback, final Object result, final Exception e) {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (e != null) {
                    callback.onError(call.request(), e);
                } else {
                    callback.onResponse(result);
                }
            }
        }, call.request().tag(), SystemClock.uptimeMillis());
    }

    public static class UploadDelegate {

        /**
         * Posts a multipart form: files[i] as part fileKeys[i], then the non-null params.
         */
        public void postAsyn(boolean isSign, String url, String[] fileKeys, File[] files, Map<String, String> params, ResultCallback callback, Object tag) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < files.length; i++) {
                builder.addFormDataPart(fileKeys[i], files[i].getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), files[i]));
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            enqueue(new Request.Builder().url(url).post(builder.build()).tag(tag).build(), callback);
        }
    }

    /**
     * Callers subclass it with the bean type, e.g. new ResultCallback&lt;LoginResult&gt;() {...};
     * for String the raw body is handed over.
     */
    public static abstract class ResultCallback<T> {
        final Type mType;

        public ResultCallback() {
            mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
