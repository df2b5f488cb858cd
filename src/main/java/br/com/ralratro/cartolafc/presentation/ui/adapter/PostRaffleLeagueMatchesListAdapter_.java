package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

/**
 * Subclass of PostRaffleLeagueMatchesListAdapter created only through getInstance_, which stores
 * the context; rebind swaps that context and calls init_ again, which does nothing.
 */
public final class PostRaffleLeagueMatchesListAdapter_
        extends PostRaffleLeagueMatchesListAdapter
{

    private Context context_;

    private PostRaffleLeagueMatchesListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static PostRaffleLeagueMatchesListAdapter_ getInstance_(Context context) {
        return new PostRaffleLeagueMatchesListAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
