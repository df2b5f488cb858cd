/*
 * Builds a PostRaffleLeagueLeaguePresenterImpl tied to an Android Context and fills its bus,
 * tracking, login, league and market-status fields from each one's getInstance_ factory. Each
 * getInstance_ call creates a new presenter. rebind replaces the context and resolves all five
 * fields again, leaving the attached view untouched.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_;
import br.com.ralratro.cartolafc.domain.PostRaffleLeagueLeagueServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class PostRaffleLeagueLeaguePresenterImpl_
        extends PostRaffleLeagueLeaguePresenterImpl {
    private Context context_;

    private PostRaffleLeagueLeaguePresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static PostRaffleLeagueLeaguePresenterImpl_ getInstance_(Context context) {
        return new PostRaffleLeagueLeaguePresenterImpl_(context);
    }

    /**
     * Called both from the constructor and from rebind, so a rebind replaces every service
     * reference the presenter had.
     */
    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        loginService = LoginServiceImpl_.getInstance_(context_);
        postRaffleLeagueService = PostRaffleLeagueLeagueServiceImpl_.getInstance_(context_);
        marketStatusService = MarketStatusServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
