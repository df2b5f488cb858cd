/*
 * Builds a PostRaffleLeagueLeagueServiceImpl, wires its dependencies from the given context and
 * runs recoverLeaguePosRaffle on a background executor. Each getInstance_ call makes a new object.
 * rebind replaces the context and re-creates every dependency. The league repository is
 * constructed directly rather than obtained through the context.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImplOld_;

import org.androidannotations.api.BackgroundExecutor;

public final class PostRaffleLeagueLeagueServiceImpl_
        extends PostRaffleLeagueLeagueServiceImpl {

    private Context context_;

    private PostRaffleLeagueLeagueServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static PostRaffleLeagueLeagueServiceImpl_ getInstance_(Context context) {
        return new PostRaffleLeagueLeagueServiceImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
        leagueService = LeagueServiceImpl_.getInstance_(context_);
        leagueRepositoryHttp = new LeagueRepositoryHttpImpl();
        scoredRepositoryHttp = ScoredRepositoryHttpImplOld_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns at once; the parent method runs later on an executor thread, so callers get neither
     * a result nor an exception from it.
     */
    @Override
    public void recoverLeaguePosRaffle(final String slug, final int marketStatus) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    /**
                     * The generated code directly calls the @Background
                     * super/parent method.
                     * The actual call will be made asynchronously.
                     */
                    PostRaffleLeagueLeagueServiceImpl_.super.recoverLeaguePosRaffle(slug, marketStatus);
                } catch (Throwable e) {
                    // Any Throwable, errors included, goes to the default uncaught-exception
                    // handler so it is not lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
