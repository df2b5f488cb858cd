/*
 * Contract with one suspending call that cancels a member invite from two string arguments and
 * yields no value.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinvitecancel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyInviteCancelHandler {

  Object cancelMemberInvite(@NotNull String str, @NotNull String str2, @NotNull Continuation<? super Unit> continuation);

}
