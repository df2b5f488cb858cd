// Stand-in for the notification library's ContentIntentProvider (the library is not served): what a
// notification opens when it is tapped.
package br.com.notification.core.callback;

import android.app.PendingIntent;

public interface ContentIntentProvider {

    PendingIntent getContentIntent();
}
