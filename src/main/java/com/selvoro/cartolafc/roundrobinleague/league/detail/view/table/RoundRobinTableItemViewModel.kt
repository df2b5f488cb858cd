/*
 * Carries one fully formatted standings row of a round-robin league table. Score, record and
 * ranking arrive as Strings, so the view shows them without further conversion.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.roundrobinleague.R

/**
 * teamId is the only numeric field here. Being a data class, equality compares every field, the
 * default placeholder included. variance and its icon id are each nullable on their own.
 */
data class RoundRobinTableItemViewModel(val teamId: Int,
                                        val variance: String?,
                                        @DrawableRes val varianceIconResId: Int?,
                                        val ranking: String,
                                        val crestUrl: String,
                                        val teamName: String,
                                        val showProFlag: Boolean,
                                        val playerName: String,
                                        val score: String,
                                        val victories: String,
                                        val draws: String,
                                        val defeats: String,
                                        val elravexScore: String,
                                        val isHighlighted: Boolean,
                                        val crestPlaceholderResId: Int = R.drawable.ic_team_badge_placeholder)
