/*
 * Keeps a list of devices found by the Connect SDK discovery manager, each stored as a SessionKey.
 * The constructor replaces the manager singleton with one built on the application context,
 * records devices the manager already holds, registers this object with the manager, installs a
 * filter for two web app launcher message capabilities, re-checks the known devices and starts a
 * search. Through the listener methods, c adds a device key, a removes one, and b schedules
 * stopDiscover on the shared background launcher.
 */
package com.selvoro.obderix.network.services.discovery.webos.service;

import L2.d_2;

import android.content.Context;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.g_2;

import org.jetbrains.annotations.NotNull;

import app.session.SessionKey;

public final class WebOSDiscoveryImpl implements d_2 {
    public final DiscoveryManager discoveryManager;
    /**
     * c adds a key only when it is absent, and a removes by key. Both therefore depend on
     * SessionKey equality between keys built from the same device.
     */
    public final ArrayList<SessionKey> devices = new ArrayList<>();
    public final int errorCode = -424;

    public WebOSDiscoveryImpl(@NotNull Context context) {
        try {
            Context applicationContext = context.getApplicationContext();
            // The class lock guards the static instance slot while it is replaced. Binding to the
            // application context keeps the manager from holding the caller's context.
            synchronized (DiscoveryManager.class) {
                DiscoveryManager.l = new DiscoveryManager(applicationContext);
            }

            discoveryManager = DiscoveryManager.c();
            discoveryManager.j = DiscoveryManager.PairingLevel.ON;

            // Devices already in the manager's map c are recorded before this object is added to
            // the manager's listeners, so none of them are skipped.
            for (K2.b_2 device : discoveryManager.c.values()) {
                c(device);
            }

            discoveryManager.f.add(this);

            String[] values = {
                    "WebAppLauncher.Message.Receive.JSON",
                    "WebAppLauncher.Message.Receive"
            };
            // The filter's list is filled with both capability strings, and the manager's g is
            // replaced with a one-element list that holds this filter.
            L2.a_2 filter = new L2.a_2(0);
            filter.a = new ArrayList<>();
            for (int i = 0; i < values.length; i++) {
                String it = values[i];
                filter.a.add(it);
            }
            discoveryManager.g = CollectionsKt.listOf(filter);

            // Re-evaluate the known devices against the new filter
            ConcurrentHashMap<String, K2.b_2> compatibleDevices = discoveryManager.c;
            for (K2.b_2 device : compatibleDevices.values()) {
                discoveryManager.e(device);
            }
            compatibleDevices.clear();

            for (K2.b_2 device : discoveryManager.b.values()) {
                if (discoveryManager.b(device)) {
                    compatibleDevices.put(null, device);
                    discoveryManager.d(device);
                }
            }

            discoveryManager.f(com.connectsdk.service.a_2.class, M2.a_2.class);

            // Start searching unless a search is already running
            if (!discoveryManager.k && discoveryManager.e != null) {
                discoveryManager.k = true;
                discoveryManager.h.acquire();
                J2.b_2.c(new L2.c_2(discoveryManager));
            }
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, propagates unchanged. rethrow never returns, and
            // its return type only lets the throw statement compile.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void a(K2.b_2 device) {
        if (device != null) {
            SessionKey key = new SessionKey(device);
            devices.remove(key);
        }
    }

    @Override
    public final void b(ServiceCommandError error) {
        // Every error, whatever its code, schedules stopDiscover on the launcher's scope through
        // runOnBackground.
        CoroutinesLauncher launcher = WebOsService.Singletons.launcher;
        WebOSDiscoveryImpl$stopDiscover$1 stopDiscover = new WebOSDiscoveryImpl$stopDiscover$1(this);
        g_2.c((CoroutineScope) launcher.scope.getValue(), null, null, new CoroutinesLauncher$runOnBackground$1(stopDiscover, null), 3);

        if (error.getCode() != errorCode) {
        }
    }

    @Override
    public final void c(K2.b_2 device) {
        if (device != null) {
            SessionKey key = new SessionKey(device);
            if (!devices.contains(key)) {
                devices.add(key);
            }
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
