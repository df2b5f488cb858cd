/*
 * Generated singleton holder for WebServiceManagerImpl: getInstance_ creates the single instance
 * on first use, fills its beans in init_, then runs afterInject, and later calls return that same
 * object.
 */
package br.com.ralratro.cartolafc.repository;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebServiceManagerImpl_
        extends WebServiceManagerImpl
{

    private Context context_;
    private static WebServiceManagerImpl_ instance_;

    private WebServiceManagerImpl_(Context context) {
        context_ = context;
    }

    public static WebServiceManagerImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, so the singleton never holds on to an Activity
            // passed in by the first caller.
            instance_ = new WebServiceManagerImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Both beans are fetched before afterInject, because afterInject reads okHttp to build the
        // Retrofit client.
        headerInterceptor = HeaderInterceptor_.getInstance_(context_);
        okHttp = OkHttpImpl_.getInstance_(context_);
        afterInject();
    }

}
