package com.selvoro.cartolafc.league.regulation.view.warning

/**
 * The warning shown while the regulation is still unanswered; tapping it opens the accept alert.
 */
data class RegulationWarningViewModel(
    val description: String,
)
