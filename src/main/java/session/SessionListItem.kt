package session

/**
 * Display model of a single session.
 *
 * @see DeviceType2
 * @see SessionGroupListItem
 */
data class SessionListItem(
    @JvmField val id: String,
    @JvmField val ip: String?,
    @JvmField val location: String?,
    @JvmField val agent: String?,
    @JvmField val date: String?,
    @JvmField val isCurrentSession: Boolean,
)
