/*
 * Subclass of MarketOpenListAdapter that keeps a Context and is only created through getInstance_.
 * init_ is empty, so construction and rebind just store the context.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class MarketOpenListAdapter_
    extends MarketOpenListAdapter
{

    private Context context_;

    private MarketOpenListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static MarketOpenListAdapter_ getInstance_(Context context) {
        return new MarketOpenListAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
