/*
 * Display callbacks for cancelling an invite: a confirmation dialog built from two strings,
 * loading on and off, and a message.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinvitecancel;

import org.jetbrains.annotations.NotNull;

public interface FamilyInviteCancelView {

  void showConfirmDialog(@NotNull String str, @NotNull String str2);

  void showLoading();

  void hideLoading();

  void showMessage(@NotNull String str);

}
