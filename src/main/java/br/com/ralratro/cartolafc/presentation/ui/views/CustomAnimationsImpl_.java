/*
 * Keeps one CustomAnimationsImpl per process. The first getInstance_ call creates it with the
 * application context, and later calls return that instance whatever context they pass.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style singleton of CustomAnimationsImpl (its @EBean scope), as common.CustomAnimationsImpl_.
 */
public final class CustomAnimationsImpl_
        extends CustomAnimationsImpl {

    private static CustomAnimationsImpl_ instance_;

    private Context context_;

    private CustomAnimationsImpl_(Context context) {
        context_ = context;
    }

    public static CustomAnimationsImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // With no current notifier, nothing made during construction registers with a caller's
            // notifier; the old one is put back next.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // The application context keeps the single instance from holding an activity.
            instance_ = new CustomAnimationsImpl_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }
}
