/*
 * Sends GET, POST or PUT calls to one fixed endpoint through an OkHttp client and a single
 * reusable request builder, always with a JSON Accept header and with an x-api-key header when a
 * key is given. Each constructor stores the URL and key and then calls initOkHttp to build the
 * client and builder. Each execute method sets the HTTP method on that shared builder, then runs
 * the call through FirebasePerfOkHttpClient. The blocking variants wrap the result in an
 * APIResponse; the async variants hand it to the caller's callback.
 */
package com.selvoro.adlabsdk.requests;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class APIRequest {
    public final String url;
    public final String apiKey;
    public OkHttpClient client;
    public Request.Builder builder;

    public APIRequest(String url, String apiKey) {
        this.url = url;
        this.apiKey = apiKey;
        initOkHttp();
    }

    public APIRequest(HttpUrl url) {
        this(url.toString(), "");
    }

    public APIRequest(String url) {
        this.url = url;
        this.apiKey = "";
        initOkHttp();
    }

    /**
     * Each call is limited to 20 seconds in total and is not retried after a connection failure.
     * The key header is added only for a non-empty key, so the String(url) and HttpUrl
     * constructors send none.
     */
    private void initOkHttp() {
        client = new OkHttpClient.Builder()
                .callTimeout(20L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();

        builder = new Request.Builder()
                .url(url)
                .addHeader("Accept", "application/json");

        if(!this.apiKey.isEmpty()) builder.addHeader("x-api-key", this.apiKey);
    }

    /**
     * The URL argument is the JSON text sent as the request body, not an address; it goes out with
     * the UTF-8 JSON media type.
     */
    private RequestBody createRequestBody(String URL) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), URL);
    }

    private APIResponse execute(Request request) throws IOException {
        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
        return new APIResponse(response);
    }

    private void executeAsync(Request request, Callback callback) {
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), callback);
    }

    /**
     * An empty string leaves the builder's method as it was, so the call goes out as GET on a
     * fresh builder. Because builder is shared, a method set here stays on it for later calls on
     * this instance.
     */
    public void executeAsyncPost(String URL, Callback callback) {
        if (!URL.isEmpty()) {
            builder.post(createRequestBody(URL));
        }

        executeAsync(builder.build(), callback);
    }

    public void executeAsyncPut(String URL, Callback callback) {
        if (!URL.isEmpty()) {
            builder.put(createRequestBody(URL));
        }

        executeAsync(builder.build(), callback);
    }

    public void executeAsyncGet(Callback callback) {
        builder.get();

        executeAsync(builder.build(), callback);
    }

    public APIResponse executePost(String URL) throws IOException {
        if (!URL.isEmpty()) {
            builder.post(createRequestBody(URL));
        }

        return execute(builder.build());
    }

    public APIResponse executePut(String URL) throws IOException {
        if (!URL.isEmpty()) {
            builder.put(createRequestBody(URL));
        }

        return execute(builder.build());
    }

    public APIResponse executeGet() throws IOException {
        builder.get();

        return execute(builder.build());
    }
}
