package com.dortavik.multicontent.v2.util

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * The post header's dates: reading the ISO 8601 times the post gives, and wording an elapsed time.
 */
object DateUtils {

    /**
     * "2024-05-01T13:45:00Z", "2024-05-01T13:45:00.123-03:00", or a time with no offset, read as
     * UTC.
     */
    fun parseIsoDate(date: String): Date {
        val instant = try {
            OffsetDateTime.parse(date).toInstant()
        } catch (e: DateTimeParseException) {
            LocalDateTime.parse(date).toInstant(ZoneOffset.UTC)
        }
        return Date.from(instant)
    }

    /** The count, when there is one, followed by the unit: "3 dias", "um dia", "agora mesmo". */
    fun timeAgo(count: String?, unit: String): String = (count.orEmpty() + unit).trim()
}
