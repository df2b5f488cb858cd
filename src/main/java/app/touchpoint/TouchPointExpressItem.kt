/*
 * A list item with an id, title, action text and action link. @JvmField lets Java read these as
 * plain fields.
 */
package app.touchpoint

import app.diff.Identifiable
import app.invite.list.ListItem

data class TouchPointExpressItem(
    override val id: Int,
    @JvmField val title: String,
    @JvmField val actionText: String,
    @JvmField val actionLink: String
): Identifiable, ListItem
