/*
 * Concrete subclass of AthleteRepositoryHttpImpl that fills its webServiceManagerImpl and bus
 * fields from a Context. It uses WebServiceManagerImpl_, not the old manager used by the
 * deprecated repositories. getInstance_ makes a new object on each call, and rebind rewires both
 * fields.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.WebServiceManagerImpl_;

public final class AthleteRepositoryHttpImpl_
    extends AthleteRepositoryHttpImpl
{
  private Context context_ ;

  private AthleteRepositoryHttpImpl_(Context context) {
    context_ = context;
    init_();
  }

  public static AthleteRepositoryHttpImpl_ getInstance_(Context context) {
    return new AthleteRepositoryHttpImpl_(context);
  }

  private void init_() {
    this.webServiceManagerImpl = WebServiceManagerImpl_.getInstance_(context_);
    this.bus = BusImpl_.getInstance_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
