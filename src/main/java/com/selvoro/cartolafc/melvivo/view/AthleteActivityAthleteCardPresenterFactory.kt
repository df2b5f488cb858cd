/*
 * Object usable as a no-argument function; each invoke returns a new AthleteCardPresenter typed as
 * AthleteCardController.
 */
package com.selvoro.cartolafc.melvivo.view

import melvivo.presenter.AthleteCardPresenter
import com.selvoro.cartolafc.melvivo.controller.AthleteCardController

object AthleteActivityAthleteCardPresenterFactory : () -> AthleteCardController {
    override fun invoke(): AthleteCardController {
        return AthleteCardPresenter()
    }
}
