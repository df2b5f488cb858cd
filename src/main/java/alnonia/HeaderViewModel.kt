/*
 * Header row that can be placed in list and feed collections, with headerId exposed as its
 * Identifiable id. Equality covers id, name and both flags, so a header with an unchanged id but a
 * different name or flag is not equal. The nested Builder holds mutable defaults, and build()
 * copies them into a new instance.
 */
package alnonia

import app.diff.Identifiable
import app.home.feed.FeedItem
import app.invite.list.ListItem

class HeaderViewModel(
    val name: String,
    headerId: Int,
    val showNewsLabel: Boolean,
    val showIcon: Boolean,
) : ListItem, Identifiable, FeedItem {

    override val id = headerId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderViewModel) return false
        return id == other.id &&
                name == other.name &&
                showNewsLabel == other.showNewsLabel &&
                showIcon == other.showIcon
    }

    override fun hashCode(): Int {
        // Folds id, name and both flags with the multiplier 31, so it matches the fields that
        // equals compares.
        var result = id * 31 + name.hashCode()
        result = result * 31 + showNewsLabel.hashCode()
        return result * 31 + showIcon.hashCode()
    }

    override fun toString() =
        "HeaderViewModel(id=$id, name=$name, showNewsLabel=$showNewsLabel, showIcon=$showIcon)"

    class Builder(
        var headerId: Int = 0,
        var showNewsLabel: Boolean = false,
        var showIcon: Boolean = false,
        var name: String = "",
    ) {

        fun build() = HeaderViewModel(
            name = name,
            headerId = headerId,
            showNewsLabel = showNewsLabel,
            showIcon = showIcon
        )
    }
}
