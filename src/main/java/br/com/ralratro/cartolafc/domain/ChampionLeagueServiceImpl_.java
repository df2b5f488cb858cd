/*
 * Subclass whose static factory builds a fresh instance per call and wires its dependencies in
 * init_. The bus, error handler and scored repository come from their own Context-based factories,
 * while the league repository is constructed directly without a Context. rebind repeats the wiring
 * with a new Context, replacing every dependency.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImplOld_;

public final class ChampionLeagueServiceImpl_
    extends ChampionLeagueServiceImpl
{

    private Context context_;

    private ChampionLeagueServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static ChampionLeagueServiceImpl_ getInstance_(Context context) {
        return new ChampionLeagueServiceImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
        leagueRepositoryHttp = new LeagueRepositoryHttpImpl();
        scoredRepositoryHttp = ScoredRepositoryHttpImplOld_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
