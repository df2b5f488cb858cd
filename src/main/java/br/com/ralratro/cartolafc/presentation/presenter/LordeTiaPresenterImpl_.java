/*
 * Factory subclass that wires LordeTiaPresenterImpl to its three services, each built by that
 * service's own getInstance_ from the given Context. getInstance_ returns a new presenter on every
 * call, and rebind stores a new context and builds all three services again, replacing the old
 * references.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.LordeTiaServiceImpl_;
import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_;

public final class LordeTiaPresenterImpl_ extends LordeTiaPresenterImpl {

    private Context context_;

    private LordeTiaPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static LordeTiaPresenterImpl_ getInstance_(Context context) {
        return new LordeTiaPresenterImpl_(context);
    }

    private void init_() {
        classicService = LordeTiaServiceImpl_.getInstance_(context_);
        leagueService = LeagueServiceImpl_.getInstance_(context_);
        marketStatusService = MarketStatusServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
