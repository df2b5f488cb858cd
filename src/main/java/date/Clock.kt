package date

import java.util.Date

/**
 * Tells the cache the current time, so that entries can be aged.
 */
interface Clock {
    fun now(): Date
}
