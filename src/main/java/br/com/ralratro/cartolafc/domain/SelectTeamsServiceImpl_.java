/*
 * Wires a SelectTeamsServiceImpl with the bus, the team HTTP repository and the friends disk
 * repository looked up from a Context. getInstance_ builds a new object on each call, and rebind
 * repeats the lookups for a new context.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.repository.disk.FriendsRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpImpl_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public final class SelectTeamsServiceImpl_
    extends SelectTeamsServiceImpl
{

    private Context context_;

    private SelectTeamsServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SelectTeamsServiceImpl_ getInstance_(Context context) {
        return new SelectTeamsServiceImpl_(context);
    }

    private void init_() {
        bus = Bus_.getInstance_(context_);
        teamRepositoryHttp = TeamRepositoryHttpImpl_.getInstance_(context_);
        friendsRepositoryDisk = FriendsRepositoryDiskImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void followFriends(final List<TeamVO> teamVOList) {
        // Runs the parent's JSON serialization and disk save as a BackgroundExecutor task instead
        // of on the calling thread. Any Throwable goes to the default uncaught-exception handler
        // rather than back to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SelectTeamsServiceImpl_.super.followFriends(teamVOList);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
