package session

/**
 * Display model of a group of sessions, aka a group of [SessionListItem], with its platform
 * and device type represented by [DeviceType2].
 *
 * @see SessionListItem
 */
data class SessionGroupListItem(
    val platform: String?,
    val deviceType: DeviceType2?,
    val hasCurrentSession: Boolean,
    var sessions: List<SessionListItem>,
    /**
     * The field [isExpanded] indicates whether the group is expanded in the UI.
     */
    var isExpanded: Boolean = false,
)
