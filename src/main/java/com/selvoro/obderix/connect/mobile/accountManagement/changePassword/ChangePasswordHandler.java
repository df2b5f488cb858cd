/*
 * Actions of the change-password flow: a start hook, a suspending save of a ChangePasswordForm,
 * and a cancel hook.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.changePassword;

import changepassword.ChangePasswordForm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ChangePasswordHandler {

  void onStart();

  Object save(@NotNull ChangePasswordForm changePasswordForm, @NotNull Continuation<? super Unit> continuation);

  void onCancel();

}
