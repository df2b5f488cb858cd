/*
 * Session-screen actions: the loading indicator calls are plain, while refreshing and showing a
 * grouped session list are suspend calls that take a continuation.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import session.SessionGroupListItem;

public interface SessionsActions {
    void showLoading();

    Object refreshSessions(@NotNull Continuation<? super Unit> continuation);

    void hideLoading();

    Object showSessions(@NotNull List<SessionGroupListItem> list, @NotNull Continuation<? super Unit> continuation);
}
