/*
 * Posts the sender ID and device token as JSON to the selected environment's push-auth endpoint.
 * The environment is PROD unless setEnvironment chooses another by name. The request runs
 * asynchronously on the shared HTTP client, and its callback hears only about failures.
 */
package com.selvoro.obderix.pushauth;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.obderix.client.SharedHttpClient;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the sign-in service to push an authentication token to this device. The token itself
 * arrives later as a push message (PushAuthGCMListenerService); only failures are reported here.
 */
class PushAuthTokenAPI {

    enum Environment {
        PROD("https://pushauth.obderix.selvoro.com"),
        QA("https://pushauth.obderix.qa.globoi.com");

        final String host;

        Environment(String host) {
            this.host = host;
        }
    }

    interface Callback {
        void onFailure(Exception e);
    }

    private Environment environment = Environment.PROD;

    void setEnvironment(String name) {
        // valueOf throws IllegalArgumentException for a name that matches no constant, such as a
        // lowercase prod, and the current environment is then kept.
        environment = Environment.valueOf(name);
    }

    Environment getEnvironment() {
        return environment;
    }

    void requestToken(String gcmSenderID, String deviceToken, final Callback callback) throws IOException {
        String body;
        try {
            body = new JSONObject().put("sender_id", gcmSenderID).put("device_token", deviceToken).toString();
        } catch (JSONException e) {
            // A failure while building the JSON is rethrown as IOException, so callers handle one
            // checked type, and nothing is sent.
            throw new IOException(e);
        }
        Request request = new Request.Builder()
                .url(environment.host + "/api/v1/push-auth/token")
                .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8")))
                .build();
        // enqueue returns at once, and OkHttp runs the callback later on its own thread, not on
        // the caller's.
        SharedHttpClient.INSTANCE.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The body is never read, so the response is closed right away; the status code
                // can still be read after closing.
                response.close();
                if (!response.isSuccessful()) {
                    // A status of 500, for example, reaches the callback as IOException "HTTP
                    // 500"; a successful response calls nothing.
                    callback.onFailure(new IOException("HTTP " + response.code()));
                }
            }
        });
    }
}
