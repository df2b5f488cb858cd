/*
 * Supplies a SponsorLeaguePresenterImpl whose inherited leagueService, sponsorService and
 * marketStatusService come from the matching getInstance_ calls with the stored Context. init_
 * runs from the private constructor, so getInstance_ hands back a fully wired presenter, and
 * rebind runs it again after swapping the Context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.LeagueServiceImpl_;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_;
import br.com.ralratro.cartolafc.domain.SponsorLeagueServiceImpl_;

public final class SponsorLeaguePresenterImpl_ extends SponsorLeaguePresenterImpl {

    private Context context_;

    private SponsorLeaguePresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SponsorLeaguePresenterImpl_ getInstance_(Context context) {
        return new SponsorLeaguePresenterImpl_(context);
    }

    private void init_() {
        leagueService = LeagueServiceImpl_.getInstance_(context_);
        sponsorService = SponsorLeagueServiceImpl_.getInstance_(context_);
        marketStatusService = MarketStatusServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
