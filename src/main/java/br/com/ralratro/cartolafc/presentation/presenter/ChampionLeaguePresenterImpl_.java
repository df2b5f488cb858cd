/*
 * Builds the presenter from an Android Context and fills its bus, tracking, league service and
 * login service fields, each from that service's getInstance_ with the same context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.ChampionLeagueServiceImpl_;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class ChampionLeaguePresenterImpl_
    extends ChampionLeaguePresenterImpl
{

    private Context context_;

    private ChampionLeaguePresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call constructs a new presenter, so instances are not shared between callers.
     */
    public static ChampionLeaguePresenterImpl_ getInstance_(Context context) {
        return new ChampionLeaguePresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        championLeagueService = ChampionLeagueServiceImpl_.getInstance_(context_);
        loginService = LoginServiceImpl_.getInstance_(context_);
    }

    /**
     * Replaces the context and fetches all four dependencies again, so they follow the new
     * context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
