/*
 * Runs one token request at a time: fetchAuthToken returns a stored token if there is one,
 * otherwise it calls the API and arms a timer on the handler that resends the request after each
 * timeout until the attempt limit passes. Success does not come back through the API callback,
 * which only reports failures; it arrives when setAPIAuthenticationToken gets a valid token, which
 * stores it, cancels the timer and completes the stored callback. currentAttempt and callback are
 * shared across these paths, so a new fetch resets the count and replaces the callback an earlier
 * fetch set.
 */
package com.selvoro.obderix.pushauth;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

/**
 * Requests the push authentication token through the API(PushAuthTokenAPI), keeps it in
 * storage(PushAuthTokenStorage) and retries the request until the token arrives or the
 * attempts run out.
 */
public class PushAuthTokenService {
    public static final String TAG = PushAuthTokenService.class.getSimpleName();
    /**
     * The whole string must be "GLB-" followed by at least one word character, dot or hyphen:
     * "GLB-a.b-1" matches, while "GLB-" and "xGLB-a" do not.
     */
    private static final Pattern AUTH_TOKEN_PATTERN = Pattern.compile("GLB-(?:\\w|\\.|-)+");

    private final Handler timeoutHandler;
    private final PushAuthTokenStorage storage;
    private final PushAuthTokenAPI api;
    private final long timeout;
    private final int maxAttemptsToReceiveToken;

    private int currentAttempt = 0;
    /**
     * The do-nothing defaults let every path call callback and events without null checks.
     */
    private Callback callback = new DummyCallback();
    private EventWatcher events = new DummyEventWatcher();

    public PushAuthTokenService(Handler handler, PushAuthTokenStorage storage, PushAuthTokenAPI api,
                                long timeoutInSecs, int maxAttemptsToReceiveToken) {
        this.timeoutHandler = handler;
        this.storage = storage;
        this.api = api;
        this.timeout = timeoutInSecs;
        this.maxAttemptsToReceiveToken = maxAttemptsToReceiveToken;
    }

    public static boolean isValidAuthToken(String token) {
        return !TextUtils.isEmpty(token) && AUTH_TOKEN_PATTERN.matcher(token).matches();
    }

    public void setEventWatcher(EventWatcher events) {
        if (events != null) {
            this.events = events;
        }
    }

    public void fetchAuthToken(Context context, String deviceToken, String gcmSenderID, Callback callback) {
        String currentToken = getAuthToken(context);
        if (!TextUtils.isEmpty(currentToken)) {
            events.onReuseAuthToken();
            (callback != null ? callback : this.callback).onComplete(currentToken);
            return;
        }

        // Reset so the retry limit counts from this fetch rather than an earlier one.
        currentAttempt = 0;

        if (callback != null) {
            this.callback = callback;
        }

        try {
            requestAndWaitForAuthToken(deviceToken, gcmSenderID, this.callback);
        } catch (Exception e) {
            this.callback.onFailure(e);
        }
    }

    public boolean hasAuthToken(Context context) {
        String authToken = storage.getAuthToken(context);
        return authToken != null && !authToken.isEmpty();
    }

    public String getAuthToken(Context context) {
        return storage.getAuthToken(context);
    }

    public void resetAuthToken(Context context) {
        storage.resetAuthToken(context);
    }

    public void setAPIAuthenticationToken(Context context, String authenticationToken) {
        // Invalid tokens are dropped silently: nothing is stored, the timer keeps running and no
        // callback is told.
        if (!isValidAuthToken(authenticationToken)) {
            Log.d(TAG, "Push auth token is invalid!");
            return;
        }

        storage.setAuthToken(context, authenticationToken);
        events.onReceivedNew(currentAttempt, maxAttemptsToReceiveToken);

        // Clears every pending post on this handler, which the shown code only uses for the retry
        // timer.
        timeoutHandler.removeCallbacksAndMessages(null);

        callback.onComplete(authenticationToken);
    }

    private void requestAndWaitForAuthToken(final String deviceToken, final String gcmSenderID, final Callback callback) throws TimeoutException, IOException {
        // Incremented before the timer is armed, so the runnable sees how many requests have
        // already gone out.
        currentAttempt++;

        final long millis = TimeUnit.SECONDS.toMillis(timeout);

        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With 3 attempts and 3 seconds, requests go out at 0, 3, 6 and 9 seconds; at 12
                // seconds currentAttempt is 4, which exceeds 3, so the timeout failure fires.
                if (currentAttempt > maxAttemptsToReceiveToken) {
                    timeoutHandler.removeCallbacksAndMessages(null);

                    events.onFailure();
                    callback.onFailure(new TimeoutException());

                    return;
                }

                try {
                    // The retry runs on the handler's thread and arms the next timer itself.
                    requestAndWaitForAuthToken(deviceToken, gcmSenderID, callback);
                } catch (TimeoutException | IOException e) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                    callback.onFailure(e);
                }
            }
        }, millis);

        events.onRequestNewAuthToken(currentAttempt, maxAttemptsToReceiveToken);

        api.requestToken(gcmSenderID, deviceToken, new PushAuthTokenAPI.Callback() {
            @Override
            public void onFailure(Exception e) {
                // An API failure ends the whole fetch at once instead of waiting for the next
                // retry.
                timeoutHandler.removeCallbacksAndMessages(null);
                callback.onFailure(e);
            }
        });
    }

    interface EventWatcher {
        void onRequestNewAuthToken(int attempt, int maxAttemptsToReceiveToken);
        void onReceivedNew(int attempt, int maxAttemptsToReceiveToken);
        void onReuseAuthToken();
        void onFailure();
    }

    interface Callback {
        void onComplete(String authToken);
        void onFailure(Exception e);
    }

    private class DummyCallback implements Callback {
        @Override
        public void onComplete(String authToken) {}

        @Override
        public void onFailure(Exception e) {}
    }

    private class DummyEventWatcher implements EventWatcher {
        @Override
        public void onRequestNewAuthToken(int attempt, int maxAttemptsToReceiveToken) {}

        @Override
        public void onReceivedNew(int attempt, int maxAttemptsToReceiveToken) {}

        @Override
        public void onReuseAuthToken() {}

        @Override
        public void onFailure() {}
    }
}
