package com.selvoro.cartolafc.tornezo.user.registration.controller;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the user's current nickname, and the message of a failed save.
 */
public interface RegistrationView2 {

    void showNickName(@NotNull String nickName);

    void showError(@Nullable String message);
}
