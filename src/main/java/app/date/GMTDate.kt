/*
 * Describes a GMT date as calendar fields plus a timestamp. Ordering compares only the timestamp
 * and ignores the other fields.
 */
package app.date

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

/**
 * A data class that describes date in GMT timezone.
 */
data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {

    override fun compareTo(other: GMTDate): Int = timestamp.compareTo(other.timestamp)

    companion object {
        // Builds and discards a ktor GMTDate at epoch zero when the companion is first
        // initialized.
        init {
            io.ktor.util.date.GMTDate(0L)
        }
    }
}
