/*
 * Creates a new handler on each getInstance_ call. init_ takes elravexApplication from
 * ElravexApplication_.getInstance, which needs no Context, and the bus from the stored Context.
 * rebind swaps the Context and runs init_ again.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.common.Bus_;

@Deprecated
public final class RequestErrorHandlerServiceFromParentImpl_
    extends RequestErrorHandlerServiceFromParentImpl
{

    private Context context_;

    private RequestErrorHandlerServiceFromParentImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static RequestErrorHandlerServiceFromParentImpl_ getInstance_(Context context) {
        return new RequestErrorHandlerServiceFromParentImpl_(context);
    }

    private void init_() {
        elravexApplication = ElravexApplication_.getInstance();

        bus = Bus_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
