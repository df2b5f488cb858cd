package com.selvoro.globoidsdk.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selvoro.globoidsdk.http.GlbHttpResponse;
import com.selvoro.globoidsdk.model.RemoteSettings;
import com.selvoro.globoidsdk.service.routes.FlowAPI;
import com.selvoro.globoidsdk.service.routes.FlowAPIPayloadParser;
import com.selvoro.globoidsdk.util.Logger;

/**
 * Fetches the SDK's remote settings for a service from the settings server and hands them to the
 * callback on the main thread. When the server cannot be reached or answers something else than
 * 200 with valid settings, the callback gets RemoteSettings.empty.
 */
public class RemoteSettingsService {
    public interface Callback {
        void run(RemoteSettings remoteSettings);
    }

    private final Handler mainHandler;

    public RemoteSettingsService(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void withRemoteSettings(final String serviceId, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final RemoteSettings settings = fetch(serviceId);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.run(settings);
                    }
                });
            }
        }, "RemoteSettingsService").start();
    }

    private RemoteSettings fetch(String serviceId) {
        try {
            GlbHttpResponse response = FlowAPI.remoteSettings(serviceId);
            if (response.getStatusCode() == 200 && response.getContentInputStream() != null) {
                return FlowAPIPayloadParser.parseRemoteSettings(response.getContentInputStream());
            }
        } catch (Exception e) {
            Logger.error(RemoteSettingsService.class, "Remote settings unavailable", e);
        }
        return RemoteSettings.empty;
    }
}
