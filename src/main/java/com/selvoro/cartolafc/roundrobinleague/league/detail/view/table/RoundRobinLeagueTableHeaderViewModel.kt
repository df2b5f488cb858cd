/*
 * Holds the display-ready values for the header row of a round-robin league table. The ranking is
 * already text, and the images are a crest URL plus drawable resource ids.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.roundrobinleague.R

/**
 * varianceIconResId may be null. crestPlaceHolderResId falls back to the shared team-badge
 * drawable when a caller omits it.
 */
data class RoundRobinLeagueTableHeaderViewModel(val crestUrl: String,
                                                val teamName: String,
                                                val showProFlag: Boolean,
                                                val playerName: String,
                                                val ranking: String,
                                                @DrawableRes val varianceIconResId: Int?,
                                                val crestPlaceHolderResId: Int = R.drawable.ic_team_badge_placeholder)
