/*
 * Home screen actions: a plain refresh trigger and a suspending call that sets the loading flag.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface HomeActions {
    void onRefresh();

    Object setLoading(boolean loading, @NotNull Continuation<? super Unit> continuation);
}
