/*
 * Contract for showing one error message or hiding the error display.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.controller;

public interface FieldErrorView {

    void showError(String errorMessage);

    void hide();
}
