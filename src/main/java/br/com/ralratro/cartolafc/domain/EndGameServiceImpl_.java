/*
 * Creates an EndGameServiceImpl tied to an Android Context and wires its bus, historic HTTP
 * repository and request-error service from getInstance_ factories, each call building a new
 * instance. rebind swaps the context and rewires. recoverEndGameInfo is overridden to run the
 * inherited version on a background thread. recoverEmptyState is not overridden and runs on the
 * caller's thread.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.model.entities.EndGameConfigVO;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueVO;
import br.com.ralratro.cartolafc.repository.http.HistoricRepositoryHttpImpl_;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;

public final class EndGameServiceImpl_ extends EndGameServiceImpl {
    private Context context_;

    private EndGameServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static EndGameServiceImpl_ getInstance_(Context context) {
        return new EndGameServiceImpl_(context);
    }

    private void init_() {
        bus = Bus_.getInstance_(context_);
        historicRepositoryHttp = HistoricRepositoryHttpImpl_.getInstance_(context_);
        requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void recoverEndGameInfo(final EndGameConfigVO endGameConfigVO, final ArrayList<EndGameParentVO> parentList, final ArrayList<HistoricLeagueVO> historicLeagueList) {
        // Runs the parent's recoverEndGameInfo on a BackgroundExecutor worker with zero delay; the
        // handlers it leads to are still delivered on the main thread through their
        // ThreadMode.MAIN subscriptions.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    EndGameServiceImpl_.super.recoverEndGameInfo(endGameConfigVO, parentList, historicLeagueList);
                } catch (final Throwable e) {
                    // A Throwable from the worker goes to the default uncaught exception handler,
                    // so failures are reported like any uncaught exception.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
