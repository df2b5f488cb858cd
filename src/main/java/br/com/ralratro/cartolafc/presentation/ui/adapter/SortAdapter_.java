/*
 * Creates SortAdapter through getInstance_ with a context, which rebind can later swap; both run
 * the empty init_.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class SortAdapter_
        extends SortAdapter {

    private Context context_;

    private SortAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SortAdapter_ getInstance_(Context context) {
        return new SortAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }
}
