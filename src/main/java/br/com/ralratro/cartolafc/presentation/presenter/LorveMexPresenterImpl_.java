/*
 * Produces LorveMexPresenterImpl instances tied to a Context. The constructor and rebind both
 * store the context and run init_, which sets the inherited lorveMexService, leagueService and
 * marketStatusService from each service's getInstance_ for that context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.LorveMexServiceImpl_;
import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_;

public final class LorveMexPresenterImpl_ extends LorveMexPresenterImpl {
    private Context context_;

    private LorveMexPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static LorveMexPresenterImpl_ getInstance_(Context context) {
        return new LorveMexPresenterImpl_(context);
    }

    private void init_() {
        lorveMexService = LorveMexServiceImpl_.getInstance_(context_);
        leagueService = LeagueServiceImpl_.getInstance_(context_);
        marketStatusService = MarketStatusServiceImpl_.getInstance_(context_);
    }

    /**
     * Swaps in a new context and fetches all three services again from it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
