/*
 * Two suspending entry points that take a member id and name; resubmitMemberRemoval has no
 * @NotNull on either argument, unlike submitMemberRemoval.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymemberremoval;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberRemovalUseCase {
    Object resubmitMemberRemoval(String memberId, String memberName, @NotNull Continuation<? super Unit> continuation);

    Object submitMemberRemoval(@NotNull String memberId, @NotNull String memberName, @NotNull Continuation<? super Unit> continuation);
}
