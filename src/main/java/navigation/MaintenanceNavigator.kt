package navigation

/**
 * Picks the screen to show while the game is closed for maintenance.
 */
interface MaintenanceNavigator {
    fun select(): Navigation
}
