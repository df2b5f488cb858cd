/*
 * Each invoke returns a new ValidationFieldsPresenter, so callers of this function object never
 * share one instance.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import app.roundrobin.validation2.ValidationFieldsPresenter

object LeagueNameErrorStateHolderFactory : () -> ValidationFieldsPresenter {
    override fun invoke(): ValidationFieldsPresenter {
        return ValidationFieldsPresenter()
    }
}
