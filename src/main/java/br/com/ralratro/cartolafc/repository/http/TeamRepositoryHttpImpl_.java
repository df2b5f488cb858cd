/*
 * Binds a TeamRepositoryHttpImpl to an Android Context. getInstance_ returns a new instance on
 * each call, and rebind swaps the stored context and reruns init_, which sets nothing here.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

public final class TeamRepositoryHttpImpl_
    extends TeamRepositoryHttpImpl
{

    private Context context;

    private TeamRepositoryHttpImpl_(Context context) {
        this.context = context;
        init_();
    }

    public static TeamRepositoryHttpImpl_ getInstance_(Context context) {
        return new TeamRepositoryHttpImpl_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    private void init_() {
    }

}
