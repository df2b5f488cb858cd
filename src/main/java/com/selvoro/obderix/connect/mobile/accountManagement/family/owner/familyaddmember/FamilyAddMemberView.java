/*
 * Display callbacks for the add-member dialog: prefill email, owner and family code, then show
 * validation, success, message or error text, loading, and dismiss.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyaddmember;

import org.jetbrains.annotations.NotNull;

public interface FamilyAddMemberView {

  void fillFields(@NotNull String email, @NotNull String familyOwner, @NotNull String familyCode);

  void showInvalidEmail(@NotNull String message);

  void showSuccess();

  void showMessage(@NotNull String message);

  void showError(@NotNull String message);

  void showLoading();

  void dismiss();

}
