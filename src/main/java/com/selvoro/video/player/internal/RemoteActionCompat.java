/*
 * Builds a platform RemoteAction from an icon, title, content description and pending intent,
 * passing each argument straight to its constructor in the same order.
 */
package com.selvoro.video.player.internal;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public final class RemoteActionCompat {
    public static RemoteAction createRemoteAction(Icon icon, String title, String contentDescription, PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }
}
