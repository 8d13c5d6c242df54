package com.fenremex.pocketeggs.utils;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp interceptors of the API client.
 */
public class InterceptorUtil {

    /**
     * Logs each request and answer with its body through LogUtils.
     */
    public static HttpLoggingInterceptor getLogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(LogUtils::v);
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * Asks for JSON answers.
     */
    public static Interceptor getHeaderInterceptor() {
        return chain -> chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build());
    }
}
