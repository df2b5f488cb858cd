package app.competition.view

import app.diff.Identifiable

/**
 * A competitions-list row of two texts.
 */
data class TwoTextItem(
    override val id: Int,
    @JvmField val firstText: String,
    @JvmField val secondText: String
) : Identifiable
