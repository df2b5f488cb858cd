/*
 * One suspending operation that ends the session with the given id.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SessionDeleteAction {

    Object deleteSession(@NotNull String sessionId, @NotNull Continuation<? super Unit> continuation);
}
