package events

/**
 * An event that a screen's analytics tracker sends: an action by its category, action, value and
 * label, or a screen by its page path.
 */
open class TrackingEvent(val category: String?, val action: String?, val value: Int?, val label: String?) {
    /** A screen shown, named by its page path. */
    open class ScreenView(val path: String) : TrackingEvent(null, null, null, null)
    class PageView(path: String) : ScreenView(path)
    class Route(path: String) : ScreenView(path)
    class TrophyCreationPageView(path: String) : ScreenView(path)
    class TrophyManagementPageView(path: String) : ScreenView(path)

    class Builder {
        @JvmField var category: String? = null
        @JvmField var action: String? = null
        @JvmField var value: Int? = null
        @JvmField var label: String? = null

        fun build() = TrackingEvent(category, action, value, label)
    }
}

/** The name the valsavio tab gives this event. */
typealias TrackerEvent = TrackingEvent
