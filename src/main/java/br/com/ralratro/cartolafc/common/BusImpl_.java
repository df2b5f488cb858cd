/*
 * getInstance_ creates one BusImpl_ on its first call, keeping the application context rather than
 * the caller's, and returns that same instance on every later call.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;

/**
 * Lazily created single instance for the whole process.
 */
public final class BusImpl_
        extends BusImpl {

    private static BusImpl_ instance_;

    private Context context_;

    private BusImpl_(Context context) {
        context_ = context;
    }

    public static BusImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            instance_ = new BusImpl_(context.getApplicationContext());
        }
        return instance_;
    }
}
