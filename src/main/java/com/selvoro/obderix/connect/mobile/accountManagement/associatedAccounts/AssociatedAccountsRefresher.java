/*
 * Refreshes associated accounts as a suspending call that yields no value, and adds a synchronous
 * clear.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.associatedAccounts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AssociatedAccountsRefresher {

  Object refresh(@NotNull Continuation<? super Unit> continuation);

  void clear();

}
