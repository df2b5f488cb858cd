/*
 * Creates FriendsServiceImpl objects and fills their inherited fields with bus, repository,
 * service and elravex instances obtained for a given Context. Each getInstance_ call builds a new
 * object. init_ runs from the constructor and again from rebind, which swaps the Context and
 * replaces every dependency, so instances fetched earlier are dropped.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImpl_;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpImpl_;

public final class FriendsServiceImpl_
    extends FriendsServiceImpl
{

    private Context context_;

    private FriendsServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static FriendsServiceImpl_ getInstance_(Context context) {
        return new FriendsServiceImpl_(context);
    }

    private void init_() {
        bus = Bus_.getInstance_(context_);
        teamRepositoryHttp = TeamRepositoryHttpImpl_.getInstance_(context_);
        scoredRepositoryHttp = ScoredRepositoryHttpImpl_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
        teamService = TeamServiceImpl_.getInstance_(context_);
        sortService = SortServiceImpl_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
