/*
 * Creates MineLiaServiceImpl objects and fills their repository and athlete service from the
 * matching getInstance_ factories, doing so again whenever rebind supplies a new Context.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpImpl_;

public final class MineLiaServiceImpl_
    extends MineLiaServiceImpl
{

    private Context context_;

    private MineLiaServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new object rather than reusing one.
     */
    public static MineLiaServiceImpl_ getInstance_(Context context) {
        return new MineLiaServiceImpl_(context);
    }

    private void init_() {
        teamRepositoryHttp = TeamRepositoryHttpImpl_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
