package app.league.events2

import java.io.IOException

/**
 * Defaults to null, so RecoverDorroVoEmptyEvent() builds an event without an exception.
 */
data class RecoverDorroVoEmptyEvent(
    val invalidCacheException: IOException? = null
)
