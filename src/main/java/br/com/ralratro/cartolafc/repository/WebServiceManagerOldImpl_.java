/*
 * Generated singleton holder for WebServiceManagerOldImpl. The first getInstance_ call builds the
 * instance on the application context, injects its header service and runs afterInject. Later
 * calls return that same instance.
 */
package br.com.ralratro.cartolafc.repository;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class WebServiceManagerOldImpl_
        extends WebServiceManagerOldImpl
{

    private Context context_;
    private static WebServiceManagerOldImpl_ instance_;

    private WebServiceManagerOldImpl_(Context context) {
        context_ = context;
    }

    public static WebServiceManagerOldImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The caller's view-change notifier is swapped out while the bean is built and put
            // back afterwards, so later view notifications go where they went before.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored, so the singleton outlives any Activity
            // passed to the first call.
            instance_ = new WebServiceManagerOldImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * elravexHeaderService must be set before afterInject, because setupElravexApi passes it to
     * the RestAdapter as the request interceptor.
     */
    private void init_() {
        elravexHeaderService = ElravexHeaderService_.getInstance_(context_);
        afterInject();
    }

}
