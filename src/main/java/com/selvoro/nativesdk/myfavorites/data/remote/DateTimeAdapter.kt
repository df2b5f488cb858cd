/*
 * Converts the favourites API's DateTime scalar to and from java.util.Date, using a UTC pattern
 * with milliseconds. X writes UTC as the letter Z. decode parses the value's string form and
 * throws on text the pattern rejects.
 */
package com.selvoro.nativesdk.myfavorites.data.remote

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The favourites API's DateTime scalar: an ISO-8601 UTC time such as "2026-12-01T10:00:00.000Z".
 */
class DateTimeAdapter : CustomTypeAdapter<Date> {

    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun decode(value: CustomTypeValue<*>): Date = format().parse(value.value.toString())!!

    override fun encode(value: Date): CustomTypeValue<*> = CustomTypeValue.GraphQLString(format().format(value))
}
