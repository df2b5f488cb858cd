/*
 * Suspending contract that sends a ChangePasswordForm and yields no value. If it returns the
 * coroutine suspension marker, it completes later.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.changePassword;

import changepassword.ChangePasswordForm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ChangePasswordSubmitter {

  Object submitPassword(@NotNull ChangePasswordForm changePasswordForm, @NotNull Continuation<? super Unit> continuation);

}
