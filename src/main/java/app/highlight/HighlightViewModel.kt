/*
 * Describes one highlight list entry with its image, placeholder, name, slug and member count,
 * identified through the ListItem id.
 */
package app.highlight

import androidx.annotation.DrawableRes
import app.invite.list.ListItem

data class HighlightViewModel(
    override val id: Int,
    val imageUrl: String,
    @DrawableRes val imagePlaceholderResId: Int,
    val name: String,
    val slug: String,
    val membersCount: Int,
) : ListItem {

    /**
     * Holds mutable starting values, except the placeholder, which is a val and cannot be
     * reassigned.
     */
    class Builder {
        var highlightId: Int = 0
        var imageUrl: String = ""

        // default placeholder drawable
        @DrawableRes
        val imagePlaceholderResId: Int = R.drawable.zaldavan_default
        var name: String = ""
        var slug: String = ""
    }
}
