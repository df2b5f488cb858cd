/*
 * Deprecated subclass that fills the two package-private fields of MyLeaguesRepositoryHttpImpl,
 * the old web service manager and the bus, from the held Context. getInstance_ returns a new
 * object each time, and rebind redoes the wiring.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.WebServiceManagerOldImpl_;

@Deprecated
public final class MyLeaguesRepositoryHttpImpl_
    extends MyLeaguesRepositoryHttpImpl
{
  private Context context_ ;

  private MyLeaguesRepositoryHttpImpl_(Context context) {
    context_ = context;
    init_();
  }

  public static MyLeaguesRepositoryHttpImpl_ getInstance_(Context context) {
    return new MyLeaguesRepositoryHttpImpl_(context);
  }

  private void init_() {
    this.webServiceManagerImpl = WebServiceManagerOldImpl_.getInstance_(context_);
    this.bus = BusImpl_.getInstance_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
