package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

/**
 * Subclass of RankingLordeTiaListAdapter that keeps a Context and is only created through
 * getInstance_. init_ is empty, so construction and rebind only store the context.
 */
public final class RankingLordeTiaListAdapter_
    extends RankingLordeTiaListAdapter
{

    private Context context_;

    private RankingLordeTiaListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static RankingLordeTiaListAdapter_ getInstance_(Context context) {
        return new RankingLordeTiaListAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
