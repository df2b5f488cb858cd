/*
 * Display calls the member removal flow drives: loading indicator, confirmation with title and
 * message, info, error and removal messages, success, and closing the dialog or screen.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymemberremoval;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberRemovalView {
    void closeScreen();

    void dismissDialog();

    void hideLoading();

    void showConfirmation(@NotNull String title, @NotNull String message);

    void showErrorMessage(@NotNull String message);

    void showInfoMessage(@NotNull String message);

    void showLoading();

    void showRemovalError(@NotNull String message);

    void showRemovalSuccess();
}
