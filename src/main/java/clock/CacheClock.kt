package clock

import date.Clock
import java.util.Date

/**
 * The clock the caches age their entries by: the device's current time.
 */
object CacheClock : Clock {
    override fun now(): Date = Date()
}
