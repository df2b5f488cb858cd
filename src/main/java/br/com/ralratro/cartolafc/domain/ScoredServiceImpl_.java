/*
 * Wires a ScoredServiceImpl to its collaborators for a given Android Context. Each getInstance_
 * call builds a new object whose init_ fetches every repository, service, bus and elravex through
 * their own getInstance_ with the same context, and then calls afterInject.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttpImpl_;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImpl_;

public final class ScoredServiceImpl_
    extends ScoredServiceImpl
{

    private Context context_;

    private ScoredServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static ScoredServiceImpl_ getInstance_(Context context) {
        return new ScoredServiceImpl_(context);
    }

    private void init_() {
        scoredRepositoryHttp = ScoredRepositoryHttpImpl_.getInstance_(context_);
        matchesRepositoryHttp = MatchesRepositoryHttpImpl_.getInstance_(context_);
        matchService = MatchServiceImpl_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
        searchService = SearchServiceImpl_.getInstance_(context_);
        scoutService = ScoutServiceImpl_.getInstance_(context_);
        sortService = SortServiceImpl_.getInstance_(context_);
        bus = Bus_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
        afterInject();
    }

    /**
     * Swaps the context and reruns init_, so every collaborator is fetched again and afterInject
     * creates a new athlete repository; it does not call register, so bus registration is not
     * redone here.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
