/*
 * Used as a success continuation in a Play services Task chain. The fetch response is cast and
 * handed to FirebaseRemoteConfig.f, and the Task it returns continues the chain.
 */
package com.selvoro.cartolafc.downgrade.view.friends;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class RemoteConfigFetchContinuation implements SuccessContinuation {
    /**
     * Appends the five arguments in order, so ("a", "b", "c", 7, "d") yields a builder holding
     * "abc7d".
     */
    public static StringBuilder newStringBuilder(String first, String second, String third, int number, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(number).append(fourth);
    }

    @Override
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
    }
}
