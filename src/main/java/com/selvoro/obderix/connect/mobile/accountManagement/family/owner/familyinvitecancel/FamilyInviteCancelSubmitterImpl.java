/*
 * Passes the invite email and the caller's continuation straight to the canceller service. It
 * turns the service's outcome into this method's coroutine result.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinvitecancel;

import family2.CancelInvite;
import family2.FamilyInviteCanceller;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

public final class FamilyInviteCancelSubmitterImpl implements FamilyInviteCancelSubmitter {
    @NotNull
    public final FamilyInviteCanceller service;

    public FamilyInviteCancelSubmitterImpl(@NotNull CancelInvite service) {
        this.service = service;
    }

    @Override
    public final Object cancelInvite(
            @NotNull final String email,
            @NotNull final Continuation<? super Unit> continuation
    ) {
        Object cancelInviteResult = service.cancelInvite(email, continuation);

        // When the service suspends, the marker is returned as is, so the caller's continuation is
        // resumed later. A value returned at once is dropped and Unit is returned.
        if (cancelInviteResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return cancelInviteResult;
        }

        return Unit.INSTANCE;
    }
}
