/*
 * Forwards a leave request for the given id to the family member API. The caller's continuation is
 * passed along, so a suspension in the API becomes a suspension of this call.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.leave;

import app.family.FamilyLeaveMemberRequest;
import app.family.FamilyMemberApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

public final class FamilyMemberLeaveSubmitterImpl implements FamilyMemberLeaveSubmitter {
    @NotNull
    public final FamilyMemberApi service;

    public FamilyMemberLeaveSubmitterImpl(@NotNull FamilyLeaveMemberRequest service) {
        this.service = service;
    }

    @Override
    public final Object submitLeave(
            @NotNull String id,
            @NotNull final Continuation<? super Unit> continuation
    ) {
        Object result = service.leaveMember(id, continuation);

        // A suspension marker is passed back untouched. An immediate result is discarded and Unit
        // is returned instead.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
