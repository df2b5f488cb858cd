/*
 * Holds the single shared DateTime instance, created on the first getInstance_ call with the
 * application context and returned unchanged afterwards.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class DateTime_
        extends DateTime {

    private static DateTime_ instance_;

    private Context context_;

    private DateTime_(Context context) {
        context_ = context;
        init_();
    }

    public static DateTime_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is swapped out during construction and put back
            // afterwards, leaving it as it was.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DateTime_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
