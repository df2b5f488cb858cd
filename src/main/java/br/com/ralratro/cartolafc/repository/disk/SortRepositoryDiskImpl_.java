/*
 * Concrete subclass of SortRepositoryDiskImpl that supplies its Preferences_ field from the held
 * Context. getInstance_ always builds a new object, and rebind swaps the Context and recreates the
 * preferences.
 */
package br.com.ralratro.cartolafc.repository.disk;

import android.content.Context;

import br.com.ralratro.cartolafc.repository.Preferences_;

public final class SortRepositoryDiskImpl_
    extends SortRepositoryDiskImpl
{
  private Context context_ ;

  private SortRepositoryDiskImpl_(Context context) {
    context_ = context;
    init_();
  }

  public static SortRepositoryDiskImpl_ getInstance_(Context context) {
    return new SortRepositoryDiskImpl_(context);
  }

  private void init_() {
    this.preferences = new Preferences_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
