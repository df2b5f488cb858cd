/*
 * Each invoke creates a new ValidateNameViewModel from the app.validatename package and returns it
 * as a ValidateLeagueNameView.
 */
package com.selvoro.cartolafc.league.registration.view

import com.selvoro.cartolafc.league.registration.validatename.controller.ValidateLeagueNameView
import app.validatename.ValidateNameViewModel

internal object LeagueNameErrorPresenterProvider : () -> ValidateLeagueNameView {
    override fun invoke(): ValidateLeagueNameView {
        return ValidateNameViewModel()
    }
}
