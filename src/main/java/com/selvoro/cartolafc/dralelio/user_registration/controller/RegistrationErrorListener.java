/*
 * Reports an outcome to the user as a non-null message, either an error or a success.
 */
package com.selvoro.cartolafc.dralelio.user_registration.controller;

import org.jetbrains.annotations.NotNull;

public interface RegistrationErrorListener {
    void showError(@NotNull String errorMessage);

    void showSuccess(@NotNull String successMessage);
}
