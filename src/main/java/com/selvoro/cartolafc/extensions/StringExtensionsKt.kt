package com.selvoro.cartolafc.extensions

/**
 * The Kotlin callers' form of StringExtensions: a missing or empty text shows as a dash.
 */
fun String?.orLongDash(): String = StringExtensions.orLongDash(this)

fun String?.orDash(): String = StringExtensions.orDash(this)

/** The text with its first character in upper case (the line-up sheets' name previews). */
fun String.firstCharUppercase(): String = replaceFirstChar { it.uppercase() }
