/*
 * Suspending contract that submits an email to add a family member, returning Unit or the
 * suspension marker.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyaddmember;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyAddMemberSubmitter {

  Object addMember(@NotNull String email, @NotNull Continuation<? super Unit> continuation);

}
