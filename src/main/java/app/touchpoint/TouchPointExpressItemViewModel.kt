package app.touchpoint

import app.diff.Identifiable
import app.invite.list.ListItem

/**
 * Data-class equality compares id, title and both action fields.
 */
data class TouchPointExpressItemViewModel(
    override val id: Int,
    val title: String,
    val actionText: String,
    val actionLink: String
): Identifiable, ListItem
