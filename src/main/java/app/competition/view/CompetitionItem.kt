package app.competition.view

import app.diff.Identifiable

/**
 * A competition with its logo, name and member count; highlighted ones show a badge.
 */
data class CompetitionItem(
    override val id: Int,
    @JvmField val imageUrl: String?,
    @JvmField val name: String,
    @JvmField val count: Int,
    @JvmField val highlighted: Boolean
) : Identifiable
