/*
 * Subclass of InviteFriendsServiceImpl that supplies its dependencies from a Context and moves
 * each @Background method onto the AndroidAnnotations BackgroundExecutor. getInstance_ builds a
 * fresh object each time, and init_ fills every injected field from the matching getInstance_
 * factory. Each overridden method wraps the parent call in a task and returns at once, so results
 * reach callers only through bus events.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.repository.disk.FriendsRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl_;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOldImpl_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public final class InviteFriendsServiceImpl_
        extends InviteFriendsServiceImpl {

    /**
     * The context used by init_ to build the dependencies; rebind replaces it.
     */
    private Context context_;

    private InviteFriendsServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * No caching: each call creates a new service and a new set of dependencies.
     */
    public static InviteFriendsServiceImpl_ getInstance_(Context context) {
        return new InviteFriendsServiceImpl_(context);
    }

    /**
     * Must run before any method that touches the bus or the repositories, which is why both the
     * constructor and rebind call it.
     */
    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
        leagueRepositoryHttp = LeagueRepositoryHttpImpl_.getInstance_(context_);
        teamRepositoryHttpOld = TeamRepositoryHttpOldImpl_.getInstance_(context_);
        friendsRepositoryDisk = FriendsRepositoryDiskImpl_.getInstance_(context_);
        teamRepositoryDisk = TeamRepositoryDiskImpl_.getInstance_(context_);
    }

    /**
     * Swapping the context rebuilds every dependency, so a bus registered earlier is replaced by a
     * new instance from BusImpl_ and registration must be done again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void setSavedFacebookTeams(final List<TeamVO> facebookTeamVOs, final List<TeamVO> selectedTeamVOs) {
        // The task has an empty id, zero delay and an empty serial, and runs the parent's logic
        // once the executor picks it up.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InviteFriendsServiceImpl_.super.setSavedFacebookTeams(facebookTeamVOs, selectedTeamVOs);
                } catch (Throwable e) {
                    // Any throwable from the parent call is passed to the thread's default
                    // uncaught exception handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void addFacebookFriendsList(final List<TeamVO> facebookTeamFriendList) {
        // Same wrapping as setSavedFacebookTeams; the list is captured as passed and may be
        // changed by the caller before the task runs.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InviteFriendsServiceImpl_.super.addFacebookFriendsList(facebookTeamFriendList);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void manageFriendsFromDisk() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InviteFriendsServiceImpl_.super.manageFriendsFromDisk();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void updatedListFollowed(final List<TeamVO> searchedTeamsList, final List<TeamVO> selectedTeamsList, final int quantityFriends) {
        // The arguments are captured in final variables so the task can read them once it runs.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InviteFriendsServiceImpl_.super.updatedListFollowed(searchedTeamsList, selectedTeamsList, quantityFriends);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void checkFriends(final TeamVO teamVO, final List<TeamVO> selectedTeamVOs, final int position, final int quantityFriends) {
        // The parent may add the team to selectedTeamVOs on the executor thread, so the caller's
        // list changes after this method has returned.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InviteFriendsServiceImpl_.super.checkFriends(teamVO, selectedTeamVOs, position, quantityFriends);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void checkAndSaveTactics(final List<TeamVO> selectedTeamVOs) {
        // The tactics and team fetches run inside this task, keeping the blocking HTTP calls off
        // the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    InviteFriendsServiceImpl_.super.checkAndSaveTactics(selectedTeamVOs);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
