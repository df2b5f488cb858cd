/*
 * Converts dates between text patterns, Date objects and millisecond timestamps, always using the
 * pt-BR locale so month and weekday names come out in Portuguese.
 */
package com.selvoro.core

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object DateTime {
    /**
     * Shared by every formatter and the calendar below, so "MMMM" or "EEE" yield Portuguese names.
     */
    private val LOCALE = Locale("pt", "BR")

    const val MMMM = "MMMM"

    const val YYYY = "yyyy"

    const val DD_MM = "dd/MM"

    const val DD_MM_YYYY = "dd/MM/yyyy"

    const val E_DD_MM_YYYY = "EEE dd/MM/yyyy"

    const val HH_MM = "HH:mm"

    const val YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm"

    const val E_DD_MM_YYYY_HH_MM_SS = "EEE dd/MM/yyyy HH:mm:ss"

    const val HH_MM_SS = "HH:mm:ss"

    const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"

    /**
     * Marker for parameters that take one of the pattern constants above.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Format

    /**
     * Parses date with formatInput, then reprints it with formatOutput; an empty date, or a
     * ParseException, returns an empty string. Example: "2024-03-05 14:30" from YYYY_MM_DD_HH_MM
     * to DD_MM gives "05/03".
     */
    fun format(date: String, @Format formatInput: String, @Format formatOutput: String): String {
        return if (date.isNotEmpty()) {
            try {
                SimpleDateFormat(formatOutput, LOCALE).format(SimpleDateFormat(formatInput, LOCALE).parse(date))
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        } else ""
    }

    fun format(date: Date, @Format formatOutput: String): String {
        return SimpleDateFormat(formatOutput, LOCALE).format(date)
    }

    /**
     * Uses Android's DateFormat on a pt-BR calendar set to the timestamp.
     */
    fun format(dateTimeStamp: Long, @Format formatOutput: String): String {
        val calendar = Calendar.getInstance(LOCALE)
        calendar.timeInMillis = dateTimeStamp
        return DateFormat.format(formatOutput, calendar).toString()
    }

    fun year(): String {
        return SimpleDateFormat(YYYY, LOCALE).format(Date())
    }

    /**
     * Returns epoch milliseconds; a ParseException yields 0L.
     */
    fun convertDateToLong(date: String, @Format formatInput: String): Long {
        return try {
            SimpleDateFormat(formatInput, LOCALE).parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    }
}
