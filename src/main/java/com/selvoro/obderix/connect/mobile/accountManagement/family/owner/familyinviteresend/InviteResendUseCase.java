package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinviteresend;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Suspending contract: returns COROUTINE_SUSPENDED while pending, otherwise Unit once the invite
 * for this name and e-mail was resent.
 */
public interface InviteResendUseCase {
    /**
     * Resend the invite.
     *
     * @param name the invitee name.
     * @param email the invitee e-mail.
     */
    Object resendInvite(@NotNull String name, @NotNull String email, @NotNull Continuation<? super Unit> continuation);
}
