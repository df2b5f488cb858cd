/*
 * Suspending contract that cancels an invite identified by one string, returning Unit or the
 * suspension marker.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinvitecancel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyInviteCancelSubmitter {

  Object cancelInvite(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

}
