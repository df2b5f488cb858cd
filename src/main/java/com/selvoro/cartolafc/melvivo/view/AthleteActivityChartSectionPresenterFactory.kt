/*
 * Object usable as a no-argument function; each invoke returns a new ScoreChartPresenter in the
 * PointsSummaryController role.
 */
package com.selvoro.cartolafc.melvivo.view

import athlete.chart.ScoreChartPresenter
import com.selvoro.cartolafc.melvivo.controller.PointsSummaryController

object AthleteActivityChartSectionPresenterFactory : () -> PointsSummaryController {
    override fun invoke(): PointsSummaryController {
        return ScoreChartPresenter()
    }
}
