/*
 * Bundles a title, inscription identifier and URL into one immutable value.
 */
package com.selvoro.cartolafc.home.regulation.view.alert.accept

data class RegulationAcceptViewModel(
    val title: String,
    val inscriptionIdentifier: String,
    val url: String,
)
