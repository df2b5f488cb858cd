/*
 * Presenter operations for a row: a suspending delete by session id and a notice that deletion has
 * started.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SessionRowPresenterView {

    Object deleteSession(@NotNull String sessionId, @NotNull Continuation<? super Unit> continuation);

    void onDeleteStarted();
}
