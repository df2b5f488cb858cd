/*
 * Keeps one TrackingServiceImpl for the whole process, created on the first getInstance_ call and
 * returned to every later caller regardless of the context passed.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackingServiceImpl_
    extends TrackingServiceImpl
{

    private static TrackingServiceImpl_ instance_;

    private Context context_;

    private TrackingServiceImpl_(Context context) {
        context_ = context;
    }

    public static TrackingServiceImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's, and init_ runs afterInject
            // so the tracker exists before the instance is returned; the view notifier is cleared
            // during this and then restored.
            instance_ = new TrackingServiceImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        afterInject();
    }

}
