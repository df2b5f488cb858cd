/*
 * A single callback, onDismiss, that takes no arguments and returns nothing.
 */
package com.selvoro.cartolafc.dralelio.user_registration.controller;

public interface RegistrationListener {
    void onDismiss();
}
