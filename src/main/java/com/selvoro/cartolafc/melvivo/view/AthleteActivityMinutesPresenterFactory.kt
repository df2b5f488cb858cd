/*
 * Each invoke returns a fresh AthleteMinutesPresenter, so no instance is shared through this
 * object.
 */
package com.selvoro.cartolafc.melvivo.view

import app.melvivo.stats.AthleteMinutesPresenter

object AthleteActivityMinutesPresenterFactory: () -> AthleteMinutesPresenter {
    override fun invoke(): AthleteMinutesPresenter {
        return AthleteMinutesPresenter()
    }
}
