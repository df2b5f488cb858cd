/*
 * Ties a MarketPresenterImpl to an Android Context. The private constructor runs init_, so the
 * three dependencies are set before getInstance_ returns.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.domain.MarketServiceImpl_;
import br.com.ralratro.cartolafc.domain.TeamServiceImpl_;

/**
 * Injects teamService, marketService and elravex from the Context. A new instance is built per
 * call.
 */
@SuppressWarnings("all")
public final class MarketPresenterImpl_
        extends MarketPresenterImpl {

    private Context context_;

    private MarketPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MarketPresenterImpl_ getInstance_(Context context) {
        return new MarketPresenterImpl_(context);
    }

    private void init_() {
        teamService = TeamServiceImpl_.getInstance_(context_);
        marketService = MarketServiceImpl_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
    }

    /**
     * Stores the new Context and runs init_ again, reassigning teamService, marketService and
     * elravex for it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
