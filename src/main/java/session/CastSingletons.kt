package session

/**
 * The cast SDK's shared state: one session manager and the session it drives, and the device
 * selector, read by the cast controls screen, the device list, the language settings, the
 * notification service and its broadcast.
 */
object CastSingletons {
    val sessionManager = CastSessionManager()
    val selectorManager = CastSelectorManager()
    val castSession: CastSession
        get() = sessionManager.session
}
