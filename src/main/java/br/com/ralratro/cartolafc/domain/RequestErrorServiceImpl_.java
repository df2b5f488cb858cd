/*
 * Holds a single shared RequestErrorServiceImpl in a static field, created lazily on the first
 * getInstance_ call with the application Context.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequestErrorServiceImpl_ extends RequestErrorServiceImpl {

    private Context context_;
    private static RequestErrorServiceImpl_ instance_;

    private RequestErrorServiceImpl_(Context context) {
        context_ = context;
    }

    /**
     * Later calls return the stored object and ignore their Context argument. While the object is
     * built, the current OnViewChangedNotifier is set aside with replaceNotifier(null) and
     * restored afterwards.
     */
    public static RequestErrorServiceImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RequestErrorServiceImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        bus = Bus_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
    }

}
