/*
 * Supplies LorveMexServiceImpl with its collaborators from an Android Context. getInstance_
 * returns a new instance on every call, and init_ assigns the scored repository, team service,
 * league service and bus from their own factories; rebind swaps the context and repeats that
 * wiring.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImpl_;

public final class LorveMexServiceImpl_
    extends LorveMexServiceImpl
{


    private Context context;

    private LorveMexServiceImpl_(Context context) {
        this.context = context;
        init_();
    }

    public static LorveMexServiceImpl_ getInstance_(Context context) {
        return new LorveMexServiceImpl_(context);
    }

    private void init_() {
        scoredRepositoryHttp = ScoredRepositoryHttpImpl_.getInstance_(context);
        teamService = TeamServiceImpl_.getInstance_(context);
        leagueService = LeagueServiceImpl_.getInstance_(context);
        bus = Bus_.getInstance_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
