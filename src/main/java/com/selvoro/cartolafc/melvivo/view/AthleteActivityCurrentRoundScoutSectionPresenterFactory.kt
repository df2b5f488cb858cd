package com.selvoro.cartolafc.melvivo.view

import app.melvivo.presenter2.MelviVoPresenter

/**
 * Exposes the MelviVoPresenter class itself; each call builds a new one.
 */
object AthleteActivityCurrentRoundScoutSectionPresenterFactory : () -> MelviVoPresenter {
    override fun invoke(): MelviVoPresenter {
        return MelviVoPresenter()
    }
}
