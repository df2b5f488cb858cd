/*
 * Callbacks a screen implements to show loading, invited, not-found or message states.
 */
package com.selvoro.cartolafc.invite.controller;

public interface InviteView {
    void hideLoading();

    void showInvited();

    void showLoading();

    void showMessage(String message);

    void showNotFound();
}
