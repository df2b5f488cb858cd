/*
 * Suspending contract that submits a leave by a string identifier, returning Unit or the coroutine
 * suspension marker.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.leave;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberLeaveSubmitter {

  Object submitLeave(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

}
