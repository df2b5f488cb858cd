/*
 * Wires a PreRaffleLeagueServiceImpl from a Context (bus, league and team disk repositories, a
 * league HTTP repository built with new, the league service and the request error handler) and
 * moves six of its calls onto BackgroundExecutor. getInstance_ returns a fresh, fully wired
 * instance. Each override captures its arguments and returns at once, and the parent's body runs
 * later on a worker thread, so callers see no result on return.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.model.entities.LeaguePreRaffleVO;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Wires the service's dependencies from a Context and moves its background methods onto
 * BackgroundExecutor, as the other services' X_ classes do.
 */
public final class PreRaffleLeagueServiceImpl_
        extends PreRaffleLeagueServiceImpl {

    private Context context_;

    private PreRaffleLeagueServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static PreRaffleLeagueServiceImpl_ getInstance_(Context context) {
        return new PreRaffleLeagueServiceImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        leagueRepositoryDisk = LeagueRepositoryDiskImpl_.getInstance_(context_);
        teamRepositoryDisk = TeamRepositoryDiskImpl_.getInstance_(context_);
        // Constructed directly, without the Context, and replaced by a new object on every rebind.
        leagueRepositoryHttp = new LeagueRepositoryHttpImpl();
        leagueService = LeagueServiceImpl_.getInstance_(context_);
        requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void recoverLeague(final String slug) {
        // An empty id and serial with a zero delay give no cancel id and no shared queue, so a
        // recoverLeague and a leaveLeague for the same slug may run concurrently and in either
        // order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // The qualified super call runs the parent's body; an unqualified call would
                    // re-enter this override and reschedule itself.
                    PreRaffleLeagueServiceImpl_.super.recoverLeague(slug);
                } catch (Throwable e) {
                    // The caller has already returned, so failures go to the default
                    // uncaught-exception handler along with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void leaveLeague(final String slug) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PreRaffleLeagueServiceImpl_.super.leaveLeague(slug);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void shouldBeShowViewInvitation(final LeaguePreRaffleVO league, final int type) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // type is an int copied at call time; league is the caller's object, read when
                    // the task runs.
                    PreRaffleLeagueServiceImpl_.super.shouldBeShowViewInvitation(league, type);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveLeagueInDisk(final LeaguePreRaffleVO league) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // league is not copied, so edits the caller makes before the task runs are
                    // what reach the parent's saveLeagueInDisk.
                    PreRaffleLeagueServiceImpl_.super.saveLeagueInDisk(league);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void shouldRedirectToSettings() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // These checks also return nothing to the caller; the parent's body runs later
                    // on the worker thread.
                    PreRaffleLeagueServiceImpl_.super.shouldRedirectToSettings();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void shouldRedirectToInvite() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PreRaffleLeagueServiceImpl_.super.shouldRedirectToInvite();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
