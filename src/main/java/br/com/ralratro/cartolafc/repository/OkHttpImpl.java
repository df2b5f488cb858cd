/*
 * Builds one OkHttpClient with 20 second read, write and connect timeouts, a disk cache in the app
 * cache directory, redirects turned off, and HeaderInterceptor placed ahead of a logging
 * interceptor. afterInject must run after headerInterceptor is set, which OkHttpImpl_ does; before
 * that, getOkHttpClient returns null.
 */
package br.com.ralratro.cartolafc.repository;

import br.com.ralratro.cartolafc.ElravexApplication_;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpImpl {

    private static final long TIME_OUT = 20;
    private static final String CACHE_NAME = "ELRAVEX";
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    HeaderInterceptor headerInterceptor;
    private OkHttpClient okHttpClient;

    void afterInject() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE the interceptor logs nothing and just passes requests on.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order added, so the logger sees the headers
        // HeaderInterceptor has already added.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .cache(new Cache(new File(ElravexApplication_.getInstance().getCacheDir(), CACHE_NAME), DISK_CACHE_SIZE))
                .followRedirects(false)
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
