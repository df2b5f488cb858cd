/*
 * Holds one dashboard video entry's display data, with nullable share link, tag and chosen
 * experiment.
 */
package com.selvoro.cartolafc.dashboard.view

import app.experiments.GloboABChosenExperiment

data class DashboardVideoItemViewModel(
    val imageUrl: String,
    val shareUrl: String?,
    val videoId: Int,
    val tagText: String?,
    val duration: String,
    val videoTitle: String,
    val experimentVideoRecommendation: GloboABChosenExperiment?
)
