package analytics

/**
 * An event of the sales SDK's purchase flow, as EventFactory builds it: its id, its outcome
 * (EventFactory.Type's value), a readable description, and the subscription and offer it is about.
 * Other files use this name in other shapes (eventName/message, event/status, a Builder); they stay
 * out of the build.
 */
data class AnalyticsEvent(
    val eventId: String,
    val type: String,
    val description: String,
    val subscriptionCode: String,
    val offerCode: String,
)
