/*
 * Data source for the sessions screen: it loads the grouped session list and logs out the other
 * sessions, both as suspend calls.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import session.SessionGroupListItem;

public interface SessionsSource {
    Object loadSessions(@NotNull Continuation<? super List<SessionGroupListItem>> continuation);

    Object logoutOtherSessions(@NotNull Continuation<? super Unit> continuation);
}
