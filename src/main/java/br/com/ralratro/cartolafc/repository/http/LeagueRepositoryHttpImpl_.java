/*
 * Deprecated concrete subclass of LeagueRepositoryHttpImpl. In init_, it sets
 * webServiceManagerImpl from WebServiceManagerOldImpl_ and bus from BusImpl_, using the held
 * Context. Each getInstance_ call returns a new object, and rebind reruns the wiring with another
 * Context.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.WebServiceManagerOldImpl_;

@Deprecated
public final class LeagueRepositoryHttpImpl_
    extends LeagueRepositoryHttpImpl
{
  private Context context_ ;

  private LeagueRepositoryHttpImpl_(Context context) {
    context_ = context;
    init_();
  }

  public static LeagueRepositoryHttpImpl_ getInstance_(Context context) {
    return new LeagueRepositoryHttpImpl_(context);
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
