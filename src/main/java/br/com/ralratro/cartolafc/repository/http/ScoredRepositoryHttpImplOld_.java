/*
 * Builds a fresh instance on every getInstance_ call, with no caching, and fills the inherited
 * webServiceManagerImpl and bus fields from the given context.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.WebServiceManagerOldImpl_;

@Deprecated
public final class ScoredRepositoryHttpImplOld_ extends ScoredRepositoryHttpImplOld {

    private Context context_;

    private ScoredRepositoryHttpImplOld_(Context context) {
        context_ = context;
        init_();
    }

    public static ScoredRepositoryHttpImplOld_ getInstance_(Context context) {
        return new ScoredRepositoryHttpImplOld_(context);
    }

    private void init_() {
        webServiceManagerImpl = WebServiceManagerOldImpl_.getInstance_(context_);
        bus = BusImpl_.getInstance_(context_);
    }

    /**
     * Swaps the stored context and reruns init_, so both collaborators are fetched again for the
     * new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
