package com.valmelor.colbor.utils;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One OkHttp client for the firmware server; every call is asynchronous.
 */
public class OkHttpUtil {

    private static volatile OkHttpUtil mInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    public static OkHttpUtil getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtil.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * POSTs body to url.
     */
    public void sendRequest(String url, RequestBody body, Callback callback) {
        mClient.newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }

    /**
     * GETs url.
     */
    public void sendRequest(String url, Callback callback) {
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    /**
     * A form body from name, value pairs: {"post_obj", json}.
     */
    public static RequestBody buildFormBody(String[] pairs) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            builder.add(pairs[i], pairs[i + 1]);
        }
        return builder.build();
    }
}
