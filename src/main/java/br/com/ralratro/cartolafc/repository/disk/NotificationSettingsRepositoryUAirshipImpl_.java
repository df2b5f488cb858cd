/*
 * Concrete subclass that only holds a Context. The parent has no injected fields, so init_ does
 * nothing, and getInstance_ and rebind just store the Context.
 */
package br.com.ralratro.cartolafc.repository.disk;

import android.content.Context;

public final class NotificationSettingsRepositoryUAirshipImpl_
    extends NotificationSettingsRepositoryUAirshipImpl
{
  private Context context_ ;

  private NotificationSettingsRepositoryUAirshipImpl_(Context context) {
    context_ = context;
    init_();
  }

  public static NotificationSettingsRepositoryUAirshipImpl_ getInstance_(Context context) {
    return new NotificationSettingsRepositoryUAirshipImpl_(context);
  }

  private void init_() {
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
