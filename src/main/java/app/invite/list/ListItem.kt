package app.invite.list

/**
 * Common type for adapter rows; id gives each row's id.
 */
interface ListItem {
    val id: Int
}
