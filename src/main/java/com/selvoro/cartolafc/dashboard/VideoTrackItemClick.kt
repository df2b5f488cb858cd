package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.view.DashboardView
import app.experiments.GloboABChosenExperiment as ChosenExperiment

/**
 * Adapts the track layout's four-argument item click to DashboardView; a null listener ignores it.
 */
internal class VideoTrackItemClick(
    private val listener: DashboardView?,
) : Function4<Int, Int, String, ChosenExperiment?, Unit> {
    override fun invoke(
        p1: Int,
        p2: Int,
        p3: String,
        p4: ChosenExperiment?,
    ) {
        // the listener takes the two int arguments in reverse order
        listener?.showLeagueSection(p2, p1, p3, p4)
    }
}
