package events

/**
 * A failure the sign-in SDK reports to its analytics, named by its ErrorEventType value.
 */
class ErrorEvent(val name: String, val throwable: Throwable = Exception(name))
