/*
 * Supplies a TeamDetailsPresenterImpl whose teamDetailsService and marketStatusService are filled
 * by init_ from the stored Context, in both the private constructor and rebind. The presenter's
 * requests and register calls go through these two fields, so they are set before getInstance_
 * returns.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_;
import br.com.ralratro.cartolafc.domain.TeamDetailsServiceImpl_;

public final class TeamDetailsPresenterImpl_ extends TeamDetailsPresenterImpl {

    private Context context_;

    private TeamDetailsPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static TeamDetailsPresenterImpl_ getInstance_(Context context) {
        return new TeamDetailsPresenterImpl_(context);
    }

    private void init_() {
        teamDetailsService = TeamDetailsServiceImpl_.getInstance_(context_);
        marketStatusService = MarketStatusServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
