/*
 * Gives LineUpPresenterImpl its dependencies from an Android Context: the private constructor
 * stores the Context and runs init_, so all four fields are set before getInstance_ returns.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.domain.LineUpServiceImpl_;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_;
import br.com.ralratro.cartolafc.domain.TeamServiceImpl_;

/**
 * Fills the services and elravex from a Context. getInstance_ returns a new instance on every
 * call.
 */
@SuppressWarnings("all")
public final class LineUpPresenterImpl_
        extends LineUpPresenterImpl {

    /**
     * Kept so that init_ and rebind have the Context to fetch the services from.
     */
    private Context context_;

    private LineUpPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static LineUpPresenterImpl_ getInstance_(Context context) {
        return new LineUpPresenterImpl_(context);
    }

    private void init_() {
        marketStatusService = MarketStatusServiceImpl_.getInstance_(context_);
        teamService = TeamServiceImpl_.getInstance_(context_);
        lineUpService = LineUpServiceImpl_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
    }

    /**
     * Replaces the Context and runs init_ again, so every service and elravex is fetched again for
     * the new Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
