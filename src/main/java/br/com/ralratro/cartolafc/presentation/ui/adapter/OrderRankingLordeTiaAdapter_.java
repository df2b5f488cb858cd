package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

/**
 * Subclass of OrderRankingLordeTiaAdapter created only through getInstance_, which stores the
 * given context; rebind swaps in a new context and calls the empty init_ again.
 */
public final class OrderRankingLordeTiaAdapter_
        extends OrderRankingLordeTiaAdapter
{

    private Context context_;

    private OrderRankingLordeTiaAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static OrderRankingLordeTiaAdapter_ getInstance_(Context context) {
        return new OrderRankingLordeTiaAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
