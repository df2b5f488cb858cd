/*
 * Subclass of LorveMexAdapter made only through getInstance_, which stores the context; rebind
 * swaps in a new context and reruns init_, which does nothing.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class LorveMexAdapter_
        extends LorveMexAdapter
{

    private Context context_;

    private LorveMexAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static LorveMexAdapter_ getInstance_(Context context) {
        return new LorveMexAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
