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
        // The single layout supplies the video id alone; its index is always 0.
        listener?.showLeagueSection(0, p1, p2, p3)
    }
}
