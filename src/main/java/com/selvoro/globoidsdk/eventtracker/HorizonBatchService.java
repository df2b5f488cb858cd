package com.selvoro.globoidsdk.eventtracker;

import android.content.Context;

import com.selvoro.globoidsdk.model.RemoteSettings;

/**
 * Keeps whether the SDK's events are batched to the horizon event service, as the remote settings
 * say; off until settings arrive.
 */
public final class HorizonBatchService {
    private static Context sContext;
    private static boolean sEnabled;

    private HorizonBatchService() {
    }

    public static void start(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void updateFromSettings(RemoteSettings remoteSettings) {
        sEnabled = remoteSettings.isHorizonEnabled();
    }
}
