/*
 * Pairs a score label and its text with a color resource id.
 */
package com.selvoro.cartolafc.league.detail.classic.view.team

data class ScoreViewModel(
    val label: String,
    val score: String,
    val colorResId: Int
)
