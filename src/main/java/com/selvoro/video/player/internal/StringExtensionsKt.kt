/*
 * capitalize upper-cases only a lowercase first character in the default locale. urlEncode
 * form-encodes in UTF-8, turning spaces into '+'.
 */
package com.selvoro.video.player.internal

import java.net.URLEncoder
import java.util.Locale

internal fun String.capitalize(): String {
    return if (isNotEmpty()) {
        val first = this[0]
        if (first.isLowerCase()) first.titlecase(Locale.getDefault()) + substring(1) else this
    } else this
}

internal fun String.urlEncode(): String {
    return URLEncoder.encode(this, "utf-8")
}
