/*
 * Holds one championship option's display label and numeric id.
 */
package com.selvoro.cartolafc.dralelio.dralelio.creation.championship.view

data class DralelioChampionshipCreationViewModel(
    val label: String,
    val id: Int
)
