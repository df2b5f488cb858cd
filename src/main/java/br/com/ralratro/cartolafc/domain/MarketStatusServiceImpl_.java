/*
 * Holds a Context for MarketStatusServiceImpl: getInstance_ creates a new object and rebind swaps
 * the context, but init_ is empty, so no collaborator is assigned here.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

public final class MarketStatusServiceImpl_
    extends MarketStatusServiceImpl
{

    private Context context_;

    private MarketStatusServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MarketStatusServiceImpl_ getInstance_(Context context) {
        return new MarketStatusServiceImpl_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
