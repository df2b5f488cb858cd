/*
 * Subclass of ListRequestsTeamsServiceImpl that fills its four collaborator fields from a Context.
 * It adds no threading: public methods run on the caller's thread, and subscribers follow their
 * @Subscribe modes.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

public final class ListRequestsTeamsServiceImpl_
        extends ListRequestsTeamsServiceImpl {

    private Context context_;

    private ListRequestsTeamsServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new instance. rebind later replaces the Context and rebuilds all four
     * fields.
     */
    public static ListRequestsTeamsServiceImpl_ getInstance_(Context context) {
        return new ListRequestsTeamsServiceImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        leagueRepositoryHttp = new LeagueRepositoryHttpImpl();
        leagueRepositoryDisk = LeagueRepositoryDiskImpl_.getInstance_(context_);
        requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
