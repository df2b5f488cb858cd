/*
 * Deletes a session by forwarding to a terminator, built from the end-session service passed in,
 * and maps its outcome to Unit.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list;

import com.selvoro.obderix.connect.accountManagement.sessions.EndSessionService;
import com.selvoro.obderix.connect.accountManagement.sessions.SessionTerminator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

public final class SessionDeleteDelegate implements SessionDeleteAction {

    @NotNull
    public final SessionTerminator terminator;

    public SessionDeleteDelegate(@NotNull EndSessionService service) {
        // This compiles only because EndSessionService is a SessionTerminator; the field keeps the
        // wider type.
        terminator = service;
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list.SessionDeleteAction
    public final Object deleteSession(@NotNull String sessionId, @NotNull Continuation<? super Unit> continuation) {
        Object terminate = terminator.terminate(sessionId, continuation);
        // If the terminator suspended, the marker is returned so the caller suspends too;
        // otherwise any direct result is dropped and Unit is returned instead.
        if (terminate == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return terminate;
        }
        return Unit.INSTANCE;
    }
}
