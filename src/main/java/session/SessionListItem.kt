package session

/**
 * Display model of a single session.
 *
 * @see DeviceType2
 * @see SessionGroupListItem
 */
data class SessionListItem(
    val id: String,
    val ip: String?,
    val location: String?,
    val agent: String?,
    val date: String?,
    val isCurrentSession: Boolean,
)
