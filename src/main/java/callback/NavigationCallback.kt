package callback

/**
 * A fragment that reacts when the navigator is asked to open it.
 */
interface NavigationCallback {
    fun onNavigate()
}
