/*
 * Subclass of ListInvitedTeamsServiceImpl that fills its collaborator fields from a Context and
 * runs the three @Background methods on BackgroundExecutor. Each getInstance_ call builds a fresh
 * instance, and rebind swaps in a new Context and rebuilds every field. All other methods are
 * inherited unchanged and run on the caller's thread.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public final class ListInvitedTeamsServiceImpl_
        extends ListInvitedTeamsServiceImpl {

    private Context context_;

    private ListInvitedTeamsServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static ListInvitedTeamsServiceImpl_ getInstance_(Context context) {
        return new ListInvitedTeamsServiceImpl_(context);
    }

    /**
     * The HTTP repository is constructed directly. The bus, the disk repository and the error
     * handler come from their own getInstance_ factories with the current Context.
     */
    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        leagueRepositoryDisk = LeagueRepositoryDiskImpl_.getInstance_(context_);
        leagueRepositoryHttp = new LeagueRepositoryHttpImpl();
        requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns at once while the parent's work runs later on an executor thread, so callers learn
     * the outcome only from bus events.
     */
    public void shouldEnableEditMode(final boolean flagEditMode, final List<TeamVO> teamVOArrayList) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    ListInvitedTeamsServiceImpl_.super.shouldEnableEditMode(flagEditMode, teamVOArrayList);
                } catch (Throwable e) {
                    // Anything thrown, including unchecked exceptions the parent does not catch,
                    // goes to the default uncaught exception handler instead of being dropped
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public void validateExcludeTeams(final List<TeamVO> teamVOList) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    ListInvitedTeamsServiceImpl_.super.validateExcludeTeams(teamVOList);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public void excludeTeams(final List<TeamVO> teamVOList) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    ListInvitedTeamsServiceImpl_.super.excludeTeams(teamVOList);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }
}
