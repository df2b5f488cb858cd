package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinviteresend;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Data-side resend call, as a suspend function; completion is reported through the continuation
 * with Unit, and failures surface as exceptions there.
 */
public interface InviteResendRepository {
    /**
     * Resend invite member service.
     *
     * @param name {@link String} the invitee name.
     * @param email {@link String} the invitee e-mail.
     */
    Object sendInviteResend(@NotNull String name, @NotNull String email, @NotNull Continuation<? super Unit> continuation);
}
