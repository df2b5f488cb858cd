/*
 * Subclass that wires the service's dependencies from an Android Context and moves the two
 * background-annotated methods onto BackgroundExecutor. Each getInstance_ call builds a new
 * instance with its own freshly created collaborators, and rebind swaps the context and rebuilds
 * them all.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOldImpl_;

import org.androidannotations.api.BackgroundExecutor;

public final class HomeServiceImpl_
  extends HomeServiceImpl
{

  private Context context_;

  private HomeServiceImpl_(Context context) {
    context_ = context;
    init_();
  }

  public static HomeServiceImpl_ getInstance_(Context context) {
    return new HomeServiceImpl_(context);
  }

  /**
   * Every collaborator field of the parent is assigned here, so none is null after construction or
   * after rebind.
   */
  private void init_() {
    teamRepositoryHttpOld = TeamRepositoryHttpOldImpl_.getInstance_(context_);
    teamRepositoryDisk = TeamRepositoryDiskImpl_.getInstance_(context_);
    bus = BusImpl_.getInstance_(context_);
    requestErrorService = RequestErrorHandlerServiceFromParentImpl_.getInstance_(context_);
    athleteService = AthleteServiceImpl_.getInstance_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  @Override
  public void getMyTeam(final MyTeamVO myTeamVO) {
    // Returns at once, and the parent's logic runs later on an executor thread. Any Throwable goes
    // to the default uncaught exception handler instead of reaching the caller.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          HomeServiceImpl_.super.getMyTeam(myTeamVO);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    });
  }

  @Override
  public void recoverMyTeamToDashboard() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          HomeServiceImpl_.super.recoverMyTeamToDashboard();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    });
  }

}
