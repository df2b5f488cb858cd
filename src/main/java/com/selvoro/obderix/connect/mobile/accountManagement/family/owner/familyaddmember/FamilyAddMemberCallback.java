/*
 * Callback with a suspending addMember by email that yields Unit or the coroutine suspension
 * marker, the same signature as FamilyAddMemberSubmitter.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyaddmember;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyAddMemberCallback {

  Object addMember(@NotNull String email, @NotNull Continuation<? super Unit> continuation);

}
