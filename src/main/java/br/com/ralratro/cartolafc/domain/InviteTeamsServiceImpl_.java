/*
 * Wires an InviteTeamsServiceImpl from a Context (bus, request error handler, league and friends
 * disk repositories, team HTTP repository and a league HTTP repository) and reroutes nine of its
 * calls onto BackgroundExecutor worker threads. getInstance_ builds a fresh instance and runs
 * init_ before returning it, so the fields are set before any call. Every override passes the
 * parent's body the same arguments, captured as final, and returns before that body runs. List
 * arguments are the caller's own lists, read later on the worker thread.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.repository.disk.FriendsRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpImpl_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Wires the service's dependencies from a Context and moves its background methods onto
 * BackgroundExecutor, as the other services' X_ classes do.
 */
public final class InviteTeamsServiceImpl_
        extends InviteTeamsServiceImpl {

    private Context context_;

    private InviteTeamsServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static InviteTeamsServiceImpl_ getInstance_(Context context) {
        return new InviteTeamsServiceImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
        // Built with new rather than from the Context, so it takes no Context, and each init_
        // (every rebind included) creates another one.
        leagueRepositoryHttp = new LeagueRepositoryHttpImpl();
        leagueRepositoryDisk = LeagueRepositoryDiskImpl_.getInstance_(context_);
        friendsRepositoryDisk = FriendsRepositoryDiskImpl_.getInstance_(context_);
        teamRepositoryHttp = TeamRepositoryHttpImpl_.getInstance_(context_);
    }

    /**
     * Runs init_ again, so all six dependencies are replaced, including a newly constructed league
     * HTTP repository.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void inviteTeams(final String slug, final List<TeamVO> selectedTeams) {
        // An empty id and serial with a zero delay start the task at once, with no id to cancel it
        // by and no serial queue, so two invites may overlap.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // The qualified super is needed inside the anonymous task; a plain call would
                    // reach this override and schedule itself again without end.
                    InviteTeamsServiceImpl_.super.inviteTeams(slug, selectedTeams);
                } catch (Throwable e) {
                    // The caller has already returned, so the error goes to the default handler
                    // together with the worker thread that raised it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getFacebookTeams() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InviteTeamsServiceImpl_.super.getFacebookTeams();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void updateListClosedEditionAllSelected(final List<TeamVO> teamVOArrayList, final List<TeamVO> mainArrayList, final List<TeamVO> listSelectedTeamVO) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // All three lists are passed by reference; if the caller changes one before
                    // the task runs, the parent works on the changed list.
                    InviteTeamsServiceImpl_.super.updateListClosedEditionAllSelected(teamVOArrayList, mainArrayList, listSelectedTeamVO);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void validateFieldAndSearch(final CharSequence charSequence) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // The CharSequence is held, not copied, so a mutable one such as an Editable
                    // from a text field is read as it stands when the task runs, which may be
                    // after further typing.
                    InviteTeamsServiceImpl_.super.validateFieldAndSearch(charSequence);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void setSavedFacebookTeams(final List<TeamVO> listTeamVOPreviousResponse, final List<TeamVO> listSelectedTeamVO) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InviteTeamsServiceImpl_.super.setSavedFacebookTeams(listTeamVOPreviousResponse, listSelectedTeamVO);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void selectTeam(final TeamVO teamVO, final List<TeamVO> listSelectedTeamVO) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // If the parent changes listSelectedTeamVO, it does so on the worker thread
                    // while the caller may still be using the same list.
                    InviteTeamsServiceImpl_.super.selectTeam(teamVO, listSelectedTeamVO);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void updatedListFollowedTeams(final List<TeamVO> listFollowedTeamVOResponse, final List<TeamVO> listSelectedTeamVO, final int manager_id) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // manager_id is an int, so its value is fixed at call time, unlike the two
                    // lists beside it.
                    InviteTeamsServiceImpl_.super.updatedListFollowedTeams(listFollowedTeamVOResponse, listSelectedTeamVO, manager_id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void updatedListInvitedWithDisabledAndInvitedTeams(final List<TeamVO> searchTeamResult, final List<TeamVO> listSelectedTeamVO, final int manager_id) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InviteTeamsServiceImpl_.super.updatedListInvitedWithDisabledAndInvitedTeams(searchTeamResult, listSelectedTeamVO, manager_id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void configureLabelTotalInvited(final List<TeamVO> teamVOList) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Even this label work leaves the caller's thread; teamVOList is read when the
                    // task runs, not when the call is made.
                    InviteTeamsServiceImpl_.super.configureLabelTotalInvited(teamVOList);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
