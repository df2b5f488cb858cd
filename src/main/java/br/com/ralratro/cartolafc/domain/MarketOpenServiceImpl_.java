/*
 * Extends MarketOpenServiceImpl with Context-based construction and threading. Construction stores
 * the Context and fills eight inherited dependency fields from each dependency's getInstance_, and
 * rebind repeats that with a new Context. Six operations are overridden to hand the inherited
 * implementation to BackgroundExecutor, so they return at once and run on another thread. The
 * remaining methods are inherited without change.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.SectionPlayersVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOldImpl_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public final class MarketOpenServiceImpl_
        extends MarketOpenServiceImpl {

    /**
     * The only state this class adds; every getInstance_ call in init_ receives it.
     */
    private Context context_;

    private MarketOpenServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new instance and runs init_ again; no instance is cached here.
     */
    public static MarketOpenServiceImpl_ getInstance_(Context context) {
        return new MarketOpenServiceImpl_(context);
    }

    /**
     * Order does not matter here: each field is assigned independently from the same context_, and
     * none is read during init_.
     */
    private void init_() {
        teamRepositoryHttpOld = TeamRepositoryHttpOldImpl_.getInstance_(context_);
        teamRepositoryDisk = TeamRepositoryDiskImpl_.getInstance_(context_);
        marketRepositoryDisk = MarketRepositoryDiskImpl_.getInstance_(context_);
        requestErrorService = RequestErrorHandlerServiceFromChildImpl_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
        teamService = TeamServiceImpl_.getInstance_(context_);
        bus = BusImpl_.getInstance_(context_);
        scoutService = ScoutServiceImpl_.getInstance_(context_);
    }

    /**
     * Replaces every dependency field, not just the Context, since init_ runs again; references
     * taken from the old fields keep pointing at the old objects.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getMySavedTeam(final boolean isRound) {
        // The Task has an empty id, zero delay and an empty serial: the work is queued to run as
        // soon as possible, not held behind other serial tasks, and the call returns before
        // super.getMySavedTeam finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MarketOpenServiceImpl_.super.getMySavedTeam(isRound);
                } catch (Throwable e) {
                    // A Throwable from the background work is handed to the default
                    // uncaught-exception handler for this worker thread instead of being lost in
                    // the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Same wrapper pattern as above; only the inherited method called differs.
     */
    @Override
    public void sellAllPlayer() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MarketOpenServiceImpl_.super.sellAllPlayer();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void sellPlayer(final int playerPosition, final AthleteVO athleteVO, final int teamMode, final double safePrice) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MarketOpenServiceImpl_.super.sellPlayer(playerPosition, athleteVO, teamMode, safePrice);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void clearMyTeamOfDisk() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MarketOpenServiceImpl_.super.clearMyTeamOfDisk();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Parameters are final so the anonymous Task can capture them; the caller's list is read later
     * on the worker thread, so it should not change before the task runs.
     */
    @Override
    public void sellPlayer(final List<SectionPlayersVO> sectionPlayersVOList, final int playerPos, final int section, final int elravexAmount, final int footballAmount) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MarketOpenServiceImpl_.super.sellPlayer(sectionPlayersVOList, playerPos, section, elravexAmount, footballAmount);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void changeTactics(final TacticVO tacticNext) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MarketOpenServiceImpl_.super.changeTactics(tacticNext);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
