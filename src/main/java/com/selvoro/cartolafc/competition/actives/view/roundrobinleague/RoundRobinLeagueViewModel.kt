/*
 * Carries the display data for one round-robin league entry, with value equality from the data
 * class and whole-object serialization.
 */
package com.selvoro.cartolafc.competition.actives.view.roundrobinleague

import app.diff.Identifiable
import java.io.Serializable

/**
 * The placeholder default is the last parameter, so callers can omit it positionally. Null
 * rankingVariation or rankingPosition means the entry has no ranking to show.
 */
data class RoundRobinLeagueViewModel(
    override val id: Int,
    val trophyUrl: String,
    val name: String,
    val slug: String,
    val membersCount: String,
    val showPresidentFlag: Boolean,
    val rankingVariation: Int?,
    val rankingPosition: String?,
    // Drawable resource shown until the trophy image is loaded
    val trophyPlaceholderResId: Int = R.drawable.trophy_gray
) : Identifiable, Serializable
