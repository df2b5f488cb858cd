/*
 * Concrete subclass of SessionRepositoryDiskImpl that keeps a Context and builds its Preferences_
 * field from it. Each getInstance_ call makes a new object, and rebind rebuilds the preferences
 * for a different Context.
 */
package br.com.ralratro.cartolafc.repository.disk;

import android.content.Context;

import br.com.ralratro.cartolafc.repository.Preferences_;

public final class SessionRepositoryDiskImpl_
    extends SessionRepositoryDiskImpl
{
  private Context context_ ;

  private SessionRepositoryDiskImpl_(Context context) {
    context_ = context;
    init_();
  }

  public static SessionRepositoryDiskImpl_ getInstance_(Context context) {
    return new SessionRepositoryDiskImpl_(context);
  }

  private void init_() {
    this.preferences = new Preferences_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
