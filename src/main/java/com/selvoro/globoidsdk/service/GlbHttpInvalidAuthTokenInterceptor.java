package com.selvoro.globoidsdk.service;

import android.content.Context;

import com.selvoro.globoidsdk.GloboIDSDK;
import com.selvoro.globoidsdk.http.GlbHttpClient;
import com.selvoro.globoidsdk.http.GlbHttpRequest;
import com.selvoro.globoidsdk.http.GlbHttpResponse;
import com.selvoro.obderix.pushauth.PushAuthToken;

import java.lang.ref.WeakReference;

/**
 * Drops the stored push-auth token when the server refuses a request that was authorized with it
 * (status 401), so the next request fetches a new one.
 */
public class GlbHttpInvalidAuthTokenInterceptor implements GlbHttpClient.RequestInterceptor {
    @Override
    public void intercept(GlbHttpRequest request, GlbHttpResponse response) {
        String authorization = request.getHeaders().get("Authorization");
        if (response.getStatusCode() != 401 || authorization == null || !authorization.startsWith("AuthToken ")) {
            return;
        }
        WeakReference<Context> contextRef = GloboIDSDK.getContextRef();
        if (contextRef != null && contextRef.get() != null) {
            PushAuthToken.resetAuthToken(contextRef.get());
        }
    }
}
