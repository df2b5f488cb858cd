/*
 * Declares an account-info load in Kotlin suspend form: the value arrives through the
 * continuation, or the call returns directly.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.home;

import com.selvoro.obderix.connect.accountManagement.accountInfo.response.AccountInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AccountInfoSource {

    Object loadAccountInfo(@NotNull Continuation<? super AccountInfo> continuation);
}
