/*
 * Bundles a championship id, title and match list with statistics that may be null.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.result.view

data class TornezoResultViewModel(
    val championshipId: Int,
    val title: String,
    val matches: List<MatchTornezoResultViewModel>,
    val statistics: StatisticsViewModel?
)
