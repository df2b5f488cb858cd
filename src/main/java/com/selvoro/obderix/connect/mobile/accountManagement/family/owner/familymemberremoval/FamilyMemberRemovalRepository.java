/*
 * Suspend-style data access for a family member by id: one call removes the member and completes
 * with Unit, another checks the removal and yields a FamilyRemoveMemberValidation.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymemberremoval;

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyRemoveMemberValidation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberRemovalRepository {
    Object removeMember(@NotNull String memberId, @NotNull Continuation<? super Unit> continuation);

    Object validateRemoval(@NotNull String memberId, @NotNull Continuation<? super FamilyRemoveMemberValidation> continuation);
}
