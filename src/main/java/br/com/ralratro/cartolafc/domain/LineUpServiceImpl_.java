/*
 * Wires LineUpServiceImpl's collaborators from an Android Context. Each getInstance_ call builds a
 * new object whose init_ fetches every dependency through the matching getInstance_ factory and
 * then runs afterInject. Calling rebind with another context repeats the whole wiring and replaces
 * all collaborators.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttpImpl_;

public final class LineUpServiceImpl_
    extends LineUpServiceImpl
{

    private Context context_;

    private LineUpServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static LineUpServiceImpl_ getInstance_(Context context) {
        return new LineUpServiceImpl_(context);
    }

    private void init_() {
        bus = Bus_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
        scoredService = ScoredServiceImpl_.getInstance_(context_);
        sortService = SortServiceImpl_.getInstance_(context_);
        scoutService = ScoutServiceImpl_.getInstance_(context_);
        matchService = MatchServiceImpl_.getInstance_(context_);
        teamService = TeamServiceImpl_.getInstance_(context_);
        matchesRepositoryHttp = MatchesRepositoryHttpImpl_.getInstance_(context_);
        // afterInject must stay last so that it sees every field assigned above.
        afterInject();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
