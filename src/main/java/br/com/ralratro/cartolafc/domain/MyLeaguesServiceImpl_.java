/*
 * Extends MyLeaguesServiceImpl so that it can be built from a Context: init_ fills six inherited
 * dependency fields from each dependency's getInstance_ using that Context, and rebind reruns it
 * with a new one. visitedMyLeagues and stateLeagueRaffle are overridden to run the inherited code
 * through BackgroundExecutor, so calls return before the work is done.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.common.ElravexPro_;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.MyLeaguesRepositoryHttpImpl_;

import org.androidannotations.api.BackgroundExecutor;

public final class MyLeaguesServiceImpl_
        extends MyLeaguesServiceImpl {

    private Context context_;

    private MyLeaguesServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new instance on every call; nothing is cached here.
     */
    public static MyLeaguesServiceImpl_ getInstance_(Context context) {
        return new MyLeaguesServiceImpl_(context);
    }

    private void init_() {
        requestErrorService = RequestErrorHandlerServiceFromChildImpl_.getInstance_(context_);
        myLeaguesRepositoryHttp = MyLeaguesRepositoryHttpImpl_.getInstance_(context_);
        elravexPro = ElravexPro_.getInstance_(context_);
        marketRepositoryDisk = MarketRepositoryDiskImpl_.getInstance_(context_);
        leagueRepositoryDisk = LeagueRepositoryDiskImpl_.getInstance_(context_);
        bus = BusImpl_.getInstance_(context_);
    }

    /**
     * All six dependency fields are reassigned, not only context_.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * hasVisitedMyLeagues is captured by the Task and used later on the worker thread; the caller
     * learns nothing about completion from this call.
     */
    @Override
    public void visitedMyLeagues(final boolean hasVisitedMyLeagues) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MyLeaguesServiceImpl_.super.visitedMyLeagues(hasVisitedMyLeagues);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void stateLeagueRaffle(final LeagueVO leagueVO, final String teamName, final int raffledId, final int leagueTeam) {
        // Same wrapping as visitedMyLeagues, with zero delay and an empty id and serial; any
        // Throwable goes to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MyLeaguesServiceImpl_.super.stateLeagueRaffle(leagueVO, teamName, raffledId, leagueTeam);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
