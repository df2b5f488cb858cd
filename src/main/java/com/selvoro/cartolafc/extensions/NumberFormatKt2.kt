@file:JvmName("NumberFormatKt2")

package com.selvoro.cartolafc.extensions

import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Two digits, so hours, minutes, days and months read "09:05" and "20/12".
 */
fun Int.format(): String = String.format(Locale.ENGLISH, "%02d", this)

/**
 * A round number as the summaries and round lists show it, in the same two digits as format().
 */
fun Int.formatRound(): String = format()

/**
 * A month number from 1 to 12 as its Brazilian name, capitalised: 3 gives "Março".
 */
fun Int.formatMonth(): String =
    DateFormatSymbols(Locale("pt", "BR")).months[this - 1].replaceFirstChar { it.titlecase(Locale("pt", "BR")) }
