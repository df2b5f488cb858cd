/*
 * Text and link the accept dialog shows, already formatted for display.
 */
package com.selvoro.cartolafc.league.regulation.view.alert.accept

data class RegulationAcceptViewModel(
    val title: String,
    val inscriptionIdentifier: String,
    val url: String
)
