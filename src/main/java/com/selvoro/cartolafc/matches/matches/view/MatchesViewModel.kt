/*
 * Groups a title with its list of match rows.
 */
package com.selvoro.cartolafc.matches.matches.view

import com.selvoro.cartolafc.matches.matches.view.match.MatchViewModel

data class MatchesViewModel(
    val title: String,
    val matches: List<MatchViewModel>
)
