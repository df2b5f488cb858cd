/*
 * Static helpers that fetch the notification service by class from a context and register a
 * key-status listener on a MediaDrm, passing a null handler.
 */
package platform.compat;

import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaDrm;


public final class SystemServices {

    public static Object getNotificationService(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static void setKeyStatusListener(MediaDrm mediaDrm, MediaDrm.OnKeyStatusChangeListener item) {
        mediaDrm.setOnKeyStatusChangeListener(item, null);
    }
}
