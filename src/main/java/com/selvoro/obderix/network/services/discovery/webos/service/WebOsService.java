/*
 * Holds one shared CoroutinesLauncher in a nested singleton class, reachable through the Companion
 * constant, which the webOS discovery code uses for background work.
 */
package com.selvoro.obderix.network.services.discovery.webos.service;

import org.jetbrains.annotations.NotNull;

public interface WebOsService {

    public final static Singletons Companion = Singletons.INSTANCE;

    final class Singletons {
        public final static Singletons INSTANCE = new Singletons();
        @NotNull
        public final static CoroutinesLauncher launcher = new CoroutinesLauncher();
    }
}
