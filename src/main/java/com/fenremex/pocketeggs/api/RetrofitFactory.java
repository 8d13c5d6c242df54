/*
 * Holds one lazily built Retrofit client and the Api proxy created from it, so every caller shares
 * the same connection settings. getInstance builds the instance on first use, and API() then hands
 * out the proxy.
 */
package com.fenremex.pocketeggs.api;

import com.fenremex.pocketeggs.utils.InterceptorUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitFactory {
    private static RetrofitFactory mRetrofitFactory;
    private Api api;

    private RetrofitFactory() {
        this.api = this.getRetrofit().create(Api.class);
    }

    public static RetrofitFactory getInstance() {
        // The check repeats inside the lock so that two threads racing past the outer check still
        // construct only one instance.
        if (mRetrofitFactory == null) {
            synchronized (RetrofitFactory.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RetrofitFactory();
                }
            }
        }
        return mRetrofitFactory;
    }

    public Api API() {
        return api;
    }

    private Retrofit getRetrofit() {
        // Read, write and connect timeouts are each HttpConfig.TIME, 30 000 ms. Interceptors run
        // in the order they are added, so the log interceptor sees each request before the header
        // interceptor changes it.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(HttpConfig.TIME, TimeUnit.MILLISECONDS)
                .writeTimeout(HttpConfig.TIME, TimeUnit.MILLISECONDS)
                .connectTimeout(HttpConfig.TIME, TimeUnit.MILLISECONDS)
                .addInterceptor(InterceptorUtil.getLogInterceptor())
                .addInterceptor(InterceptorUtil.getHeaderInterceptor())
                .build();

        return new Retrofit.Builder()
                .baseUrl(HttpConfig.BASE_URL)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }
}
