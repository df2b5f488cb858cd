/*
 * Suspending contract that yields AssociatedAccounts. It returns either the value or the coroutine
 * suspension marker.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.associatedAccounts;

import accounts.AssociatedAccounts;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AssociatedAccountsLoader {

  Object loadAccounts(@NotNull Continuation<? super AssociatedAccounts> continuation);

}
