/*
 * Concrete subclass that holds a Context and builds the Preferences_ field from it. getInstance_
 * returns a new object on every call, and rebind stores another Context and rebuilds the
 * preferences for it.
 */
package br.com.ralratro.cartolafc.repository.disk;

import android.content.Context;

import br.com.ralratro.cartolafc.repository.Preferences_;

public final class NotificationSettingsRepositoryDiskImpl_
    extends NotificationSettingsRepositoryDiskImpl
{
  private Context context_ ;

  private NotificationSettingsRepositoryDiskImpl_(Context context) {
    context_ = context;
    init_();
  }

  public static NotificationSettingsRepositoryDiskImpl_ getInstance_(Context context) {
    return new NotificationSettingsRepositoryDiskImpl_(context);
  }

  private void init_() {
    this.preferences = new Preferences_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
