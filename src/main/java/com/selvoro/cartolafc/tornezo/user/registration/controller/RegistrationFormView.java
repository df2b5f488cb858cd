package com.selvoro.cartolafc.tornezo.user.registration.controller;

/**
 * Enables the form's confirm button while the typed nickname is valid.
 */
public interface RegistrationFormView {

    void setNicknameValid(boolean valid);
}
