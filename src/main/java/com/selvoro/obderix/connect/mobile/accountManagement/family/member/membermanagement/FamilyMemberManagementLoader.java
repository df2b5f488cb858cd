/*
 * Two suspending loads for the member-management screen: the FamilyMemberInfo state and a
 * FamilyMemberLeaveValidation. Each returns its value or the coroutine suspension marker.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.membermanagement;

import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveValidation;

import family.FamilyMemberInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberManagementLoader {

  Object loadState(@NotNull Continuation<? super FamilyMemberInfo> continuation);

  Object loadLeaveValidation(@NotNull Continuation<? super FamilyMemberLeaveValidation> continuation);

}
