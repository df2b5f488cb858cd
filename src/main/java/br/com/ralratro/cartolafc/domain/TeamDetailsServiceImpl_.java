/*
 * Populates the five collaborator fields of TeamDetailsServiceImpl from context-based factories
 * when the object is constructed, so the parent's methods can use them immediately. Each
 * getInstance_ call creates a fresh object. rebind stores the new context and runs init_ again.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImpl_;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpImpl_;

public final class TeamDetailsServiceImpl_
    extends TeamDetailsServiceImpl
{

    private Context context_;

    private TeamDetailsServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static TeamDetailsServiceImpl_ getInstance_(Context context) {
        return new TeamDetailsServiceImpl_(context);
    }

    /**
     * This is also called from rebind, so after a rebind every field holds the instance produced
     * for the newest context.
     */
    private void init_() {
        bus = Bus_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
        teamRepositoryHttp = TeamRepositoryHttpImpl_.getInstance_(context_);
        scoredRepositoryHttp = ScoredRepositoryHttpImpl_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
