/*
 * Builds a Retrofit ApiClient on construction over an OkHttp client with 30-second read and write
 * timeouts and Gson conversion.
 */
package com.selvoro.nativesdk.core.base;

import com.selvoro.nativesdk.data.remote.ApiClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseViewModel2 {

    @NotNull
    public final ApiClient apiClient;

    public BaseViewModel2() {

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // BODY level logs the headers and bodies of every request and response.
        logger.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logger)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();
        // Each instance builds its own OkHttpClient and Retrofit; ApiClient's relative paths
        // resolve against the base URL, which Retrofit requires to end in a slash.
        apiClient = new Retrofit.Builder()
                .baseUrl("https://assets.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiClient.class);
    }
}
