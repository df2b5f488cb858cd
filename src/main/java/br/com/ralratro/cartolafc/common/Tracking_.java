/*
 * Lazily creates one Tracking_ bound to the application context and returns it on every later
 * call. The first creation runs init_, which calls afterInject, while the view-change notifier is
 * temporarily set to null and then restored.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Tracking_
    extends Tracking
{


    private Context context;
    private static Tracking_ instance_;

    private Tracking_(Context context) {
        this.context = context;
    }

    public static Tracking_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new Tracking_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        afterInject();
    }

}
