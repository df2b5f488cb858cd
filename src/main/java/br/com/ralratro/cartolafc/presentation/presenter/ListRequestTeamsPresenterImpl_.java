/*
 * Concrete subclass that builds the join-requests presenter from a Context: each getInstance_
 * creates a new object whose init_ fetches the bus, tracking, request and login services.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.ListRequestsTeamsServiceImpl_;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class ListRequestTeamsPresenterImpl_ extends ListRequestTeamsPresenterImpl {
  private Context context_;

  private ListRequestTeamsPresenterImpl_(Context context) {
    context_ = context;
    init_();
  }

  /**
   * Every call yields a separate instance; nothing is shared between presenters.
   */
  public static ListRequestTeamsPresenterImpl_ getInstance_(Context context) {
    return new ListRequestTeamsPresenterImpl_(context);
  }

  private void init_() {
    bus = BusImpl_.getInstance_(context_);
    trackingService = TrackingServiceImpl_.getInstance_(context_);
    listRequestsTeamsService = ListRequestsTeamsServiceImpl_.getInstance_(context_);
    loginService = LoginServiceImpl_.getInstance_(context_);
  }

  /**
   * Re-runs init_ against the new Context, replacing all four dependencies.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
