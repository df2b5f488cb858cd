package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinviteresend;

import org.jetbrains.annotations.NotNull;

/**
 * Screen callbacks for resending one invite; showResendSuccess receives the same name and e-mail
 * that were submitted, so the message can echo them.
 */
public interface InviteResendView {
    /**
     * Show loading.
     */
    void showLoading();

    /**
     * Hide loading.
     */
    void hideLoading();

    /**
     * Show success message.
     *
     * @param name {@link String} the invitee name.
     * @param email {@link String} the invitee e-mail.
     */
    void showResendSuccess(@NotNull String name, @NotNull String email);

    /**
     * Show error.
     *
     * @param message {@link String} error message.
     */
    void showError(@NotNull String message);
}
