/*
 * Subclass through which the bean is obtained: each getInstance_ call builds a new instance
 * holding the given Context.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class NewLordeTiaAdapter_
    extends NewLordeTiaAdapter
{

    private Context context_;

    private NewLordeTiaAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static NewLordeTiaAdapter_ getInstance_(Context context) {
        return new NewLordeTiaAdapter_(context);
    }

    private void init_() {
    }

    /**
     * Swaps the stored Context; init_ has nothing to inject.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
