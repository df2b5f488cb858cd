/*
 * Subclass that wires sessionService: getInstance_ builds a new instance on each call, and init_
 * fetches the service from SessionServiceImpl_ using the stored context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.SessionServiceImpl_;

public final class BaseActivityPresenterImpl_
    extends BaseActivityPresenterImpl
{

    private Context context_;

    private BaseActivityPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static BaseActivityPresenterImpl_ getInstance_(Context context) {
        return new BaseActivityPresenterImpl_(context);
    }

    private void init_() {
        sessionService = SessionServiceImpl_.getInstance_(context_);
    }

    /**
     * Replaces the context, then reruns init_ so sessionService is obtained again for it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
