/*
 * Binds a MatchesRepositoryHttpImpl to an Android Context. getInstance_ returns a new instance on
 * every call. rebind replaces the stored context and reruns init_, which assigns nothing here.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

public final class MatchesRepositoryHttpImpl_
    extends MatchesRepositoryHttpImpl
{

    private Context context;

    private MatchesRepositoryHttpImpl_(Context context) {
        this.context = context;
        init_();
    }

    public static MatchesRepositoryHttpImpl_ getInstance_(Context context) {
        return new MatchesRepositoryHttpImpl_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    private void init_() {
    }

}
