package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

/**
 * Subclass of MatchesAdapter built only through getInstance_, which stores the context; rebind
 * swaps that context and reruns the empty init_.
 */
public final class MatchesAdapter_
        extends MatchesAdapter
{

    private Context context_;

    private MatchesAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static MatchesAdapter_ getInstance_(Context context) {
        return new MatchesAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
