/*
 * Pairs a title with the list of match display models shown under it.
 */
package com.selvoro.cartolafc.dashboard.matches.view

data class MatchesViewModel(
    val title: String,
    val matches: List<MatchViewModel>
)
