/*
 * Hands out one shared FontTypeImpl, built on first request.
 */
package br.com.ralratro.cartolafc.presentation.ui.fonts;

import android.content.Context;

/**
 * Lazily created single instance for the whole process.
 */
public final class FontTypeImpl_
        extends FontTypeImpl {

    private static FontTypeImpl_ instance_;

    private Context context_;

    private FontTypeImpl_(Context context) {
        context_ = context;
    }

    public static FontTypeImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Keeps the application context rather than the caller's, so the shared instance holds
            // no activity.
            instance_ = new FontTypeImpl_(context.getApplicationContext());
        }
        return instance_;
    }
}
