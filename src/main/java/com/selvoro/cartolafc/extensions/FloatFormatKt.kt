/*
 * Formats a Float to two decimals with a dot separator, so 1.5f gives "1.50".
 */
@file:JvmName("FloatFormatKt")

package com.selvoro.cartolafc.extensions

import java.util.Locale

fun Float.formatFloat(): String = String.format(Locale.ENGLISH, "%.2f", this)
