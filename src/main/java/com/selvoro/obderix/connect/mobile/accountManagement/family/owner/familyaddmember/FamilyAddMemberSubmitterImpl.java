/*
 * Implements addMember by passing the email and the caller's continuation to the service's
 * revokeInvite call. It then relays that call's outcome as its own coroutine result.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyaddmember;

import family2.FamilyInviteRevoker;
import family2.SendInvite;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

public final class FamilyAddMemberSubmitterImpl implements FamilyAddMemberSubmitter {
    @NotNull
    public final FamilyInviteRevoker service;

    public FamilyAddMemberSubmitterImpl(@NotNull SendInvite service) {
        this.service = service;
    }

    @Override
    public final Object addMember(
            @NotNull final String email,
            @NotNull final Continuation<? super Unit> continuation
    ) {
        Object result = service.revokeInvite(email, continuation);

        // A suspension marker goes back unchanged so the caller resumes later. Any immediate
        // result is replaced by Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
