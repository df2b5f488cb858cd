/*
 * Each invoke returns a new ValidationMessagePresenter, so callers of this function object never
 * share one instance.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import app.validation.ValidationMessagePresenter

object LeagueDescriptionErrorStateHolderFactory : () -> ValidationMessagePresenter {
    override fun invoke(): ValidationMessagePresenter {
        return ValidationMessagePresenter()
    }
}
