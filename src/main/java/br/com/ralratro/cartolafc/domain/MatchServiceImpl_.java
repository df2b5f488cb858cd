/*
 * Builds MatchServiceImpl objects wired to their collaborators: the private constructor stores the
 * Context, and init_ fills the five inherited dependencies from their own getInstance_ factories.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.DateTime_;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttpImpl_;

public final class MatchServiceImpl_
    extends MatchServiceImpl
{

    private Context context_;

    private MatchServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new object on every call, so two callers never share one.
     */
    public static MatchServiceImpl_ getInstance_(Context context) {
        return new MatchServiceImpl_(context);
    }

    private void init_() {
        matchesRepositoryHttp = MatchesRepositoryHttpImpl_.getInstance_(context_);
        teamRepositoryDisk = TeamRepositoryDiskImpl_.getInstance_(context_);
        sortService = SortServiceImpl_.getInstance_(context_);
        dateTime = DateTime_.getInstance_(context_);
        bus = Bus_.getInstance_(context_);
    }

    /**
     * Replaces the Context and runs init_ again, so all five dependencies are fetched anew for the
     * new Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
