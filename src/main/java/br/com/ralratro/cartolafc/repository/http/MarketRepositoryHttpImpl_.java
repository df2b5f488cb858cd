/*
 * Subclass that holds an Android Context and builds instances through a static factory. rebind
 * swaps in a new context and runs the init hook again, which is empty.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

public final class MarketRepositoryHttpImpl_
    extends MarketRepositoryHttpImpl
{

    private Context context_;

    private MarketRepositoryHttpImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MarketRepositoryHttpImpl_ getInstance_(Context context) {
        return new MarketRepositoryHttpImpl_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }
}
