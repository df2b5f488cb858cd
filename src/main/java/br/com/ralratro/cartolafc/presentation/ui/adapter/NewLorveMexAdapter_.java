package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

/**
 * Subclass of NewLorveMexAdapter made only through getInstance_, which keeps the context; rebind
 * replaces that context and runs init_ again, which does nothing.
 */
public final class NewLorveMexAdapter_
        extends NewLorveMexAdapter
{

    private Context context_;

    private NewLorveMexAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static NewLorveMexAdapter_ getInstance_(Context context) {
        return new NewLorveMexAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
