/*
 * Display callbacks for the member leave screen: title and member name, leave and confirmation
 * dialogs, loading on and off, an error message, and closing.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.leave;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberLeaveView {

  void showTitle(@NotNull String title);

  void showMemberName(@NotNull String memberName);

  void showLeaveDialog(String memberName, @NotNull String str2);

  void showConfirmDialog(String email, @NotNull String confirmEmail);

  void showLoading();

  void hideLoading();

  void showError(@NotNull String message);

  void close();

}
