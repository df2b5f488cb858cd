/*
 * Builds a PartialServiceImpl whose dependencies each come from their own getInstance_ call with
 * the given context. getInstance_ returns a new object on every call. rebind swaps in a new
 * context and re-runs init_, which replaces all dependencies.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImplOld_;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOldImpl_;

public final class PartialServiceImpl_
        extends PartialServiceImpl {

    private Context context_;

    private PartialServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static PartialServiceImpl_ getInstance_(Context context) {
        return new PartialServiceImpl_(context);
    }

    /**
     * Sets the parent's dependency fields; the constructor calls this so they are filled before
     * any parent method can run.
     */
    private void init_() {
        scoredRepositoryHttp = ScoredRepositoryHttpImplOld_.getInstance_(context_);
        teamRepositoryHttpOld = TeamRepositoryHttpOldImpl_.getInstance_(context_);
        teamRepositoryDisk = TeamRepositoryDiskImpl_.getInstance_(context_);
        requestErrorService = RequestErrorHandlerServiceFromChildImpl_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
        scoutService = ScoutServiceImpl_.getInstance_(context_);
        teamService = TeamServiceImpl_.getInstance_(context_);
        bus = BusImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
