package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.MineLiaServiceImpl_;

public final class MineLiaPresenterImpl_
    extends MineLiaPresenterImpl
{

    private Context context_;

    /**
     * mineLiaService is set before the constructor returns, so no instance is handed out without
     * it.
     */
    private MineLiaPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MineLiaPresenterImpl_ getInstance_(Context context) {
        return new MineLiaPresenterImpl_(context);
    }

    private void init_() {
        mineLiaService = MineLiaServiceImpl_.getInstance_(context_);
    }

    /**
     * Re-fetches mineLiaService. If called while registered, a later unregister acts on the new
     * service.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
