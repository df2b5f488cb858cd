/*
 * Concrete subclass that wires the invited-teams presenter's dependencies from a Android Context
 * and carries out the delays declared by @UiThread. Each getInstance_ call creates a fresh object
 * and runs init_, which fetches the bus, tracking, list and login services. The two overridden
 * methods wrap the base bodies in Runnables posted to the UI thread.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.ListInvitedTeamsServiceImpl_;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;
import br.com.ralratro.cartolafc.model.event.RecoverListInvitationsSuccessEvent;

import org.greenrobot.eventbus.Subscribe;

public final class ListInvitedTeamsPresenterImpl_ extends ListInvitedTeamsPresenterImpl {
  private Context context_;

  private ListInvitedTeamsPresenterImpl_(Context context) {
    context_ = context;
    init_();
  }

  /**
   * Not cached: every call returns a new presenter with its own freshly fetched dependencies.
   */
  public static ListInvitedTeamsPresenterImpl_ getInstance_(Context context) {
    return new ListInvitedTeamsPresenterImpl_(context);
  }

  private void init_() {
    bus = BusImpl_.getInstance_(context_);
    trackingService = TrackingServiceImpl_.getInstance_(context_);
    listInvitedTeamsService = ListInvitedTeamsServiceImpl_.getInstance_(context_);
    loginService = LoginServiceImpl_.getInstance_(context_);
  }

  /**
   * Swaps the Context and fetches every dependency again; it does not change any existing bus
   * registration.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  @Override
  public void cancelExcludeTeams() {
    // Posts the base method's body to the UI thread after 200 ms, so cancelExcludeTeams returns
    // before the redirect happens.
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ListInvitedTeamsPresenterImpl_.super.cancelExcludeTeams();
      }
    }, 200L);
  }

  @Override
  @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  public void onLoadRecoverListInvitedSuccessEvent(final RecoverListInvitationsSuccessEvent recoverListInvitationsSuccessEvent) {
    // The event parameter is final so the Runnable can capture it for the call made 100 ms later.
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ListInvitedTeamsPresenterImpl_.super.onLoadRecoverListInvitedSuccessEvent(recoverListInvitationsSuccessEvent);
      }
    }, 100L);
  }
}
