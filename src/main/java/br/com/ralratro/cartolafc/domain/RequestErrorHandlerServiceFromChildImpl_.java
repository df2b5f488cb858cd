/*
 * Builds the child-side error handler from an Android context, filling the application and bus
 * fields that its parent classes leave unset.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.common.BusImpl_;

@Deprecated
public final class RequestErrorHandlerServiceFromChildImpl_
        extends RequestErrorHandlerServiceFromChildImpl
        {

    private Context context_;

    private RequestErrorHandlerServiceFromChildImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static RequestErrorHandlerServiceFromChildImpl_ getInstance_(Context context) {
        // Each call makes a new handler; nothing is cached.
        return new RequestErrorHandlerServiceFromChildImpl_(context);
    }

    private void init_() {
        elravexApplication = ElravexApplication_.getInstance();
        bus = BusImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        // Rebinding replaces the context and re-runs init_, so the bus is fetched again for the
        // new context.
        context_ = context;
        init_();
    }

}
