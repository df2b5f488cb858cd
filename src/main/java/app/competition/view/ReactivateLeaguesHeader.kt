/*
 * The reactivable-leagues header row: an id for list diffing plus a title and description, built
 * directly or step by step through the chained Builder.
 */
package app.competition.view

import app.diff.Identifiable

/**
 * Heads the list of leagues that can be reactivated.
 */
data class ReactivateLeaguesHeader(
    override val id: Int,
    val title: String,
    val description: String
) : Identifiable {

    /**
     * Unset fields fall back to id 0 and empty texts.
     */
    class Builder {
        private var itemId = 0
        private var title = ""
        private var description = ""

        fun itemId(itemId: Int) = apply { this.itemId = itemId }

        fun title(title: String) = apply { this.title = title }

        fun description(description: String) = apply { this.description = description }

        fun build() = ReactivateLeaguesHeader(itemId, title, description)
    }
}
