/*
 * Offers one shared Callback whose four methods each write a fixed message at info level under the
 * tag UserTracing. getCallback returns that same instance on every call, and the private
 * constructor keeps the class from being instantiated.
 */
package com.selvoro.globoidsdk.usertracing;

import android.util.Log;

/**
 * Traces which sign-in paths the user takes. The callback writes each step to the log.
 */
public final class UserTracing {
    public interface Callback {
        void onLogin();

        void onSignUp();

        void onGoogleLogin();

        void onFacebookLogin();
    }

    /**
     * Created once when the class loads and never replaced.
     */
    private static final Callback LOG_CALLBACK = new Callback() {
        @Override
        public void onLogin() {
            Log.i("UserTracing", "login");
        }

        @Override
        public void onSignUp() {
            Log.i("UserTracing", "sign up");
        }

        @Override
        public void onGoogleLogin() {
            Log.i("UserTracing", "google login");
        }

        @Override
        public void onFacebookLogin() {
            Log.i("UserTracing", "facebook login");
        }
    };

    private UserTracing() {
    }

    public static Callback getCallback() {
        return LOG_CALLBACK;
    }
}
