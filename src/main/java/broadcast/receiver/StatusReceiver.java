/*
 * Broadcast receiver that accepts any intent and does nothing with it; code is a public constant
 * of zero.
 */
package broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StatusReceiver extends BroadcastReceiver {
  public static final int code = 0;

  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
