/*
 * Binds a ScoredRepositoryHttpImpl to an Android Context. getInstance_ returns a new instance on
 * each call, and rebind swaps the stored context and reruns init_, which sets nothing here.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

public final class ScoredRepositoryHttpImpl_
    extends ScoredRepositoryHttpImpl
{

    private Context context;

    private ScoredRepositoryHttpImpl_(Context context) {
        this.context = context;
        init_();
    }

    public static ScoredRepositoryHttpImpl_ getInstance_(Context context) {
        return new ScoredRepositoryHttpImpl_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    private void init_() {
    }

}
