/*
 * Holds the text the rejection dialog shows beneath its fixed title.
 */
package com.selvoro.cartolafc.home.regulation.view.alert.reject

data class RegulationRejectViewModel(
    val description: String,
)
