package events

/**
 * An event that a screen's analytics tracker sends.
 */
sealed class TrackingEvent {
    /** A screen shown, named by its page path. */
    data class ScreenView(val path: String) : TrackingEvent()
}
