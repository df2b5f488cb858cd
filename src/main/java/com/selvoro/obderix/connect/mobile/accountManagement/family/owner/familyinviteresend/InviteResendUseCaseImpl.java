/*
 * Resends an invite by handing the name and e-mail to an injected adder's addMember call, passing
 * the caller's continuation straight through so the work can suspend.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinviteresend;

import family2.FamilyMemberAdder;
import family2.ResendInvite;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

public final class InviteResendUseCaseImpl implements InviteResendUseCase {

    @NotNull
    public final FamilyMemberAdder delegate;

    /**
     * The ResendInvite argument is stored under its FamilyMemberAdder type, so only addMember is
     * reached through it.
     */
    public InviteResendUseCaseImpl(@NotNull ResendInvite resendInviteDelegate) {
        this.delegate = resendInviteDelegate;
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinviteresend.InviteResendUseCase
    public final Object resendInvite(@NotNull String name, @NotNull String email, @NotNull Continuation<? super Unit> continuation) {
        Object addMember = this.delegate.addMember(name, email, continuation);
        // A suspended addMember returns the COROUTINE_SUSPENDED marker, which must go back up so
        // the caller suspends too; any other result means it finished, and Unit is returned
        // instead.
        if (addMember == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return addMember;
        }
        return Unit.INSTANCE;
    }
}
