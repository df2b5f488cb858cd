/*
 * Builds ScoredAthletesServiceImpl objects with their dependencies filled in: the private
 * constructor keeps the context and runs init_, which assigns all eight dependency fields from
 * each dependency's getInstance_ with that context.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.http.AthleteRepositoryHttpImpl_;
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttpImpl_;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImpl_;

public final class ScoredAthletesServiceImpl_
    extends ScoredAthletesServiceImpl
{

    private Context context_;

    private ScoredAthletesServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new object on every call; nothing is cached here.
     */
    public static ScoredAthletesServiceImpl_ getInstance_(Context context) {
        return new ScoredAthletesServiceImpl_(context);
    }

    private void init_() {
        athleteRepositoryHttp = AthleteRepositoryHttpImpl_.getInstance_(context_);
        scoredRepositoryHttp = ScoredRepositoryHttpImpl_.getInstance_(context_);
        matchesRepositoryHttp = MatchesRepositoryHttpImpl_.getInstance_(context_);
        matchService = MatchServiceImpl_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
        searchService = SearchServiceImpl_.getInstance_(context_);
        scoutService = ScoutServiceImpl_.getInstance_(context_);
        bus = BusImpl_.getInstance_(context_);
    }

    /**
     * Replaces the context and runs init_ again, so every dependency field is reassigned against
     * the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
