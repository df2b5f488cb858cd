/*
 * Object usable as a no-argument function; each invoke returns a new StatusBannerPresenter in the
 * MatchStatusController role.
 */
package com.selvoro.cartolafc.melvivo.view

import app.status.StatusBannerPresenter
import com.selvoro.cartolafc.melvivo.controller.MatchStatusController

object AthleteActivityMatchSectionPresenterFactory : () -> MatchStatusController {
    override fun invoke(): MatchStatusController {
        return StatusBannerPresenter()
    }
}
