/*
 * Deprecated concrete subclass that gets its web service manager and its bus from a Context, each
 * through that class's getInstance_. Calling rebind asks for both again with the new Context.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.repository.WebServiceManagerOldImpl_;

@Deprecated

public final class AVCVersionsRepositoryHttpImpl_
    extends AVCVersionsRepositoryHttpImpl
{
  private Context context_ ;

  private AVCVersionsRepositoryHttpImpl_(Context context) {
    context_ = context;
    init_();
  }

  public static AVCVersionsRepositoryHttpImpl_ getInstance_(Context context) {
    return new AVCVersionsRepositoryHttpImpl_(context);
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
