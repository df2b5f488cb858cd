/*
 * View contract for field validation: show an error, show progress, or hide.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.controller;

public interface ValidateFieldsView {

    void showError(String errorMessage);

    void showProgress();

    void hide();
}
