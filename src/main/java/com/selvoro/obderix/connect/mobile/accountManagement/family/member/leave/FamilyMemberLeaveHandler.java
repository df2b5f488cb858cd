/*
 * Contract for a member leaving a family: show the leave details, then make a suspending leave
 * call keyed by a string that yields no value.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.leave;

import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberLeaveHandler {

  void showLeaveInfo(@NotNull FamilyMemberLeaveInfo familyMemberLeaveInfo);

  Object leave(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

}
