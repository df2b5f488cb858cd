/*
 * Display data for one video row: id, formatted duration text, image URL, title, and an optional
 * experiment passed back on click.
 */
package com.selvoro.cartolafc.videos.recommendation.dropdown.view

import app.experiments.GloboABChosenExperiment

data class RecommendationVideoViewModel(
        val videoId: Int,
        val duration: String,
        val imageUrl: String,
        val title: String,
        val experimentVideoRecommendation: GloboABChosenExperiment?
)
