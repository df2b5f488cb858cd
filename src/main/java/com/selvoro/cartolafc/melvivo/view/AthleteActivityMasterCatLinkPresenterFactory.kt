package com.selvoro.cartolafc.melvivo.view

import app.melvivo.selection.MelviVoController
import com.selvoro.cartolafc.melvivo.controller.AthleteHeaderController

/**
 * Each call builds a new MelviVoController for the AthleteHeaderController role.
 */
object AthleteActivityMasterCatLinkPresenterFactory : () -> AthleteHeaderController {
    override fun invoke(): AthleteHeaderController {
        return MelviVoController()
    }
}
