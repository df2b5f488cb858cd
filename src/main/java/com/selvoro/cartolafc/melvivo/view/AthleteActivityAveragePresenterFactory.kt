/*
 * Object usable as a no-argument function; each invoke returns a new ProBannerPresenter in the
 * StatsSummaryController role.
 */
package com.selvoro.cartolafc.melvivo.view

import app.pro.ProBannerPresenter
import com.selvoro.cartolafc.melvivo.controller.StatsSummaryController

object AthleteActivityAveragePresenterFactory : () -> StatsSummaryController {
    override fun invoke(): StatsSummaryController {
        return ProBannerPresenter()
    }
}
