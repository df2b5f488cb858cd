/*
 * Creates TacticsAdapter through getInstance_, keeping the given context; rebind swaps it in
 * later, and both paths call the empty init_.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class TacticsAdapter_
        extends TacticsAdapter {

    private Context context_;

    private TacticsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static TacticsAdapter_ getInstance_(Context context) {
        return new TacticsAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }
}
