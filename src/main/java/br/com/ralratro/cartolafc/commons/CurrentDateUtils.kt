/*
 * Holds a shared current date, captured when the object is first used, and parses date-time text
 * into a LocalDate using a replaceable pattern.
 */
package br.com.ralratro.cartolafc.commons

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatterBuilder

object CurrentDateUtils {

    var currentDay: LocalDate = LocalDate.now()
    var defaultDatePattern : String = "yyyy-MM-dd HH:mm:ss"

    fun getParsedDate(date: String): LocalDate{
        val formatter = DateTimeFormatterBuilder().
            appendPattern(defaultDatePattern)
            .toFormatter()

        // The time part of the text must match the pattern, but only the date is kept; for
        // example, "2020-05-03 18:30:00" becomes 2020-05-03.
        return LocalDate.parse(date, formatter)
    }
}
