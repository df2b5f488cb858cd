/*
 * Creates a fresh instance on every getInstance_ call and wires bus and teamRepositoryHttp from
 * the Bus_ and TeamRepositoryHttpImpl_ factories. rebind swaps the stored context and runs the
 * same wiring again, replacing both fields.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpImpl_;

public final class AthleteDetailsServiceImpl_
    extends AthleteDetailsServiceImpl
{


    private Context context;

    private AthleteDetailsServiceImpl_(Context context) {
        this.context = context;
        init_();
    }

    public static AthleteDetailsServiceImpl_ getInstance_(Context context) {
        return new AthleteDetailsServiceImpl_(context);
    }

    private void init_() {
        bus = Bus_.getInstance_(context);
        teamRepositoryHttp = TeamRepositoryHttpImpl_.getInstance_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
