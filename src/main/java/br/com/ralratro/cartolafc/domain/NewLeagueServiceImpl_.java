/*
 * Creates a NewLeagueServiceImpl and fills the annotated fields that the base class leaves unset,
 * using an Android Context. Each getInstance_ call returns a new instance.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

public final class NewLeagueServiceImpl_
        extends NewLeagueServiceImpl {
    private Context context_;

    private NewLeagueServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static NewLeagueServiceImpl_ getInstance_(Context context) {
        return new NewLeagueServiceImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        // The HTTP repository is constructed directly and does not use the Context.
        leagueRepositoryHttp = new LeagueRepositoryHttpImpl();
        leagueRepositoryDisk = LeagueRepositoryDiskImpl_.getInstance_(context_);
        requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        // Replaces the Context and then recreates every collaborator, so this object stops using
        // the ones it held before.
        context_ = context;
        init_();
    }

}
