package app.analytics

/**
 * One user property for the analytics backend: Tracking.trackScreen sets name to value.
 */
data class UserProperty(val name: String, val value: String)
