/*
 * Actions of the member-management screen: refresh, a suspending removal keyed by a string, and
 * clear and close hooks.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.membermanagement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberManagementHandler {

  void onRefresh();

  Object removeMember(String str, @NotNull Continuation<? super Unit> continuation);

  void clear();

  void close();

}
