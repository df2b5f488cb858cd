/*
 * Callbacks of the change-password screen: filling or clearing the form, per-field and general
 * errors, loading, success or failure feedback, a dialog, hiding the keyboard, and closing.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.changePassword;

import changepassword.ChangePasswordForm;

import org.jetbrains.annotations.NotNull;

public interface ChangePasswordView {

  void fillFields(@NotNull ChangePasswordForm changePasswordForm);

  void showOldPasswordError();

  void showNewPasswordError();

  void showConfirmError();

  void showGeneralError();

  void clearFields();

  void showLoading();

  void hideLoading();

  void showSuccess();

  void showFailure();

  void close();

  void showDialog();

  void hideKeyboard();
}
