/*
 * Receives the loading and valid flags together in one call on each state change.
 */
package com.selvoro.cartolafc.dralelio.user_registration.controller;

public interface RegistrationStateListener {
    void onStateChanged(boolean loading, boolean valid);
}
