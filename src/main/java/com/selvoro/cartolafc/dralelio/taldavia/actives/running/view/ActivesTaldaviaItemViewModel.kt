/*
 * Plain data for one card: display texts, an id, a slug and two badge flags.
 */
package com.selvoro.cartolafc.dralelio.taldavia.actives.running.view

data class ActivesTaldaviaItemViewModel(
    val slug: String,
    val name: String,
    val details: String,
    val id: Int,
    val isOwner: Boolean,
    val isEditorial: Boolean,
)
