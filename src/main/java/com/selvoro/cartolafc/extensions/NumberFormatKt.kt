@file:JvmName("NumberFormatKt")

package com.selvoro.cartolafc.extensions

import java.util.Locale

/**
 * Locale.ENGLISH keeps a dot separator, so 1234.5 gives "1234.50".
 */
fun Double.formatDecimal(): String = String.format(Locale.ENGLISH, "%.2f", this)

/**
 * Brazilian grouping turns 1234.5 into "1.234,50".
 */
fun Double.formatGroupedPtBr(): String = String.format(Locale("pt", "BR"), "%,.2f", this)

/**
 * Pads to two digits for clocks, so 5 gives "05".
 */
fun formatTwoDigits(value: Int): String = String.format(Locale.ENGLISH, "%02d", value)
