/*
 * Registers a broadcast receiver on the activity through the overload that takes flags, using
 * RECEIVER_NOT_EXPORTED so that other apps cannot send broadcasts to it.
 */
package com.selvoro.video.player.internal;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

public final class WindowReceiverCompat {
    public static void registerReceiver(FragmentActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, FragmentActivity.RECEIVER_NOT_EXPORTED);
    }
}
