/*
 * Turns a Calendar's zone offset into an ISO 8601 style offset whose colon and plus sign are
 * URL-encoded. For example, "+0200" becomes "%2B02%3A00".
 */
package com.selvoro.video.player.time

import androidx.annotation.Keep
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Keep
object TimezoneHelper {
    private const val uncodedPlus = "\\+"
    private const val encodedPlus = "%2B"
    private const val encodedColon = "%3A"
    private const val colonPosition = 3

    private fun convertRFC822toISO8601(rfc822timezone: String): String {
        val timezoneBuilder = StringBuilder(rfc822timezone)
        // Index 3 follows the sign and two hour digits. The colon therefore goes in before the
        // plus is encoded, because encoding first would shift the positions. A negative offset
        // such as "-0500" gives "-05%3A00".
        timezoneBuilder.insert(colonPosition, encodedColon)
        return uncodedPlus.toRegex()
            .replace(timezoneBuilder, encodedPlus)
    }

    fun getISO8601Timezone(date: Calendar): String {
        val format: DateFormat = SimpleDateFormat("Z", Locale.US)
        format.calendar = date
        val rfc822timezone = format.format(date.time)
        return convertRFC822toISO8601(rfc822timezone)
    }
}
