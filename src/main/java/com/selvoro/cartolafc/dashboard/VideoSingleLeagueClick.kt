package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.view.DashboardView
import app.experiments.GloboABChosenExperiment as ChosenExperiment

internal class VideoSingleLeagueClick(
    private val listener: DashboardView?,
) : Function3<Int, String, ChosenExperiment?, Unit> {
    override fun invoke(
        p1: Int,
        p2: String,
        p3: ChosenExperiment?,
    ) {
        // The single layout supplies one Int; the second slot is always 0.
        listener?.showLeagueSection(p1, 0, p2, p3)
    }
}
