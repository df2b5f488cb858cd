/*
 * Concrete subclass that builds the login presenter from a Context, with init_ fetching the bus,
 * tracking and login services; rebind swaps the Context and fetches them again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class LoginPresenterImpl_ extends LoginPresenterImpl {
  private Context context_;

  private LoginPresenterImpl_(Context context) {
    context_ = context;
    init_();
  }

  /**
   * Not a singleton: each call constructs a new presenter.
   */
  public static LoginPresenterImpl_ getInstance_(Context context) {
    return new LoginPresenterImpl_(context);
  }

  private void init_() {
    bus = BusImpl_.getInstance_(context_);
    trackingService = TrackingServiceImpl_.getInstance_(context_);
    loginService = LoginServiceImpl_.getInstance_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
