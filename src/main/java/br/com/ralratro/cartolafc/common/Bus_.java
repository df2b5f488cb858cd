/*
 * getInstance_ builds one Bus_ on its first call from the application context, not the caller's,
 * and returns that same instance on each later call.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;

/**
 * Lazily created single instance for the whole process.
 */
public final class Bus_
        extends Bus {

    private static Bus_ instance_;

    private Context context_;

    private Bus_(Context context) {
        context_ = context;
    }

    public static Bus_ getInstance_(Context context) {
        if (instance_ == null) {
            instance_ = new Bus_(context.getApplicationContext());
        }
        return instance_;
    }
}
