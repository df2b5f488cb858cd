/*
 * Holds display data for one athlete on a card; photoPlaceholder defaults to
 * R.drawable.img_player_silhouette when omitted.
 */
package com.selvoro.cartolafc.dashboard.teamcard.view

import androidx.compose.ui.graphics.Color
import com.selvoro.cartolafc.dashboard.R

data class ProblematicAthlete(
    val photo: String,
    val borderColor: Color,
    val name: String,
    val showCaptainFlag: Boolean,
    val statusName: String,
    val statusResId: Int,
    val photoPlaceholder: Int = R.drawable.img_player_silhouette
)
