/*
 * Wraps one OkHttp Response and answers status and body queries about it, returning false, -1 or
 * an empty string when the response is null.
 */
package com.selvoro.adlabsdk.requests;

import java.io.IOException;

import okhttp3.Response;

public class APIResponse {
    public final Response response;

    public APIResponse(Response response) {
        this.response = response;
    }

    public void closeBody() {
        if (this.response.body() != null) {
            this.response.body().close();
        }
    }

    public boolean isSuccessful() {
        return this.response != null && this.response.isSuccessful();
    }

    /**
     * OkHttp's string() reads and consumes the whole body, so only the first call gets the
     * content.
     */
    public String getBody() throws IOException {
        return this.response != null && this.response.body() != null ? this.response.body().string() : "";
    }

    public int getStatusCode() {
        return this.response != null ? this.response.code() : -1;
    }

    public boolean isStatusCode(int statusCode) {
        return this.response != null && this.response.code() == statusCode;
    }
}
