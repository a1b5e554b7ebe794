package com.evtaza.connectworld.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evtaza.connectworld.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client for API. Its base URL is the string resource api_base_url
 * (res/values/config.xml); the system property "api.base.url" overrides it at run time.
 */
public class RetrofitClient {
    private static Retrofit retrofit;

    /**
     * A setting from config.xml: the system property of the same meaning wins when it is set.
     */
    public static String setting(Context context, String property, int resId) {
        String value = System.getProperty(property);
        return value != null && !value.isEmpty() ? value : context.getString(resId);
    }

    /**
     * Rebuilt only when the base URL changed since the last call. Callbacks run on the main thread,
     * as the screens that enqueue calls expect.
     */
    public static synchronized Retrofit getLoginApiClient() {
        String baseUrl = setting(com.blankj.utilcode.util.Utils.getApp(), "api.base.url", R.string.api_base_url);
        if (!baseUrl.endsWith("/")) baseUrl += "/";
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        return retrofit;
    }

    /**
     * Same backend and client as getLoginApiClient; the callers use both names.
     */
    public static Retrofit getApiClient() {
        return getLoginApiClient();
    }
}
