/*
 * Builds a CreateNewTeamServiceImpl whose bus, request error handler and two team repositories
 * come from a Context, and turns each of its five overridden calls into a task on the
 * AndroidAnnotations BackgroundExecutor. getInstance_ wires the fields in init_ before returning
 * the instance. Each overridden call returns at once, and the parent's body runs later on a worker
 * thread. rebind swaps the Context and rewires all four fields.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.model.entities.TeamEditionVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOldImpl_;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Generated-style subclass, as the other services' X_ classes: takes the bus, the error handler and the team
 * repositories from the context, and runs each @Background method on a BackgroundExecutor thread.
 */
public final class CreateNewTeamServiceImpl_ extends CreateNewTeamServiceImpl {
    /**
     * Kept so init_ can hand it to each dependency's getInstance_; rebind replaces it.
     */
    private Context context_;

    private CreateNewTeamServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * No caching: each call builds and wires a separate instance, so two callers do not share one
     * object.
     */
    public static CreateNewTeamServiceImpl_ getInstance_(Context context) {
        return new CreateNewTeamServiceImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
        teamRepositoryHttpOld = TeamRepositoryHttpOldImpl_.getInstance_(context_);
        teamRepositoryDisk = TeamRepositoryDiskImpl_.getInstance_(context_);
    }

    /**
     * Replaces every wired dependency, not just the Context, so a task that is still running may
     * read the new fields partway through.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void recoverClubs() {
        // An empty id and serial with a zero delay start the task at once, with no id to cancel it
        // by and no queue shared with other tasks, so calls made back to back may run at the same
        // time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // The qualified super reaches the parent's body; calling recoverClubs() here
                    // would hit this override again and keep scheduling new tasks.
                    CreateNewTeamServiceImpl_.super.recoverClubs();
                } catch (final Throwable e) {
                    // The caller has already returned and cannot see this error, so it goes to the
                    // process-wide default handler along with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void recoverSponsorships() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CreateNewTeamServiceImpl_.super.recoverSponsorships();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void validateFields(final TeamEditionVO teamEditionVO) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CreateNewTeamServiceImpl_.super.validateFields(teamEditionVO);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void createTeam(final TeamVO teamVO) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // teamVO is the caller's object, not a copy, so any change made to it before
                    // the task runs is what the parent sees.
                    CreateNewTeamServiceImpl_.super.createTeam(teamVO);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void editTeam(final TeamVO teamVO) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CreateNewTeamServiceImpl_.super.editTeam(teamVO);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
