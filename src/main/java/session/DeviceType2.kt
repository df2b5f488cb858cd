package session

/**
 * Display model of a device type: its name and icon resource.
 *
 * @see SessionGroupListItem
 * @see SessionListItem
 */
data class DeviceType2(
    val type: String,
    val icon: Int,
) {
    /**
     * Output says DeviceType, not the class name DeviceType2.
     */
    override fun toString(): String = "DeviceType(type=$type, icon=$icon)"
}
