package app.analytics8

import app.youbora.request.HttpRequest

/**
 * Accepts requests until the first /init, /start or /offlineEvents request,
 * which switches it off; /error requests are never accepted.
 */
class InitialEventFilter : ResourceTransform() {
    override fun transform(request: HttpRequest?) {}
    /**
     * Once switched off it stays off for all later requests.
     */
    override fun accepts(request: HttpRequest): Boolean {
        if (!running) return running

        val path = request.path

        // The request that switches the filter off is itself rejected, since running is already
        // false when returned.
        if (IGNORED_PATHS.contains(path)) {
            running = false
        } else if ("/error" == path) {
            return false
        }

        return running
    }

    companion object {
        private val IGNORED_PATHS = listOf("/init", "/start", "/offlineEvents")
    }
}
