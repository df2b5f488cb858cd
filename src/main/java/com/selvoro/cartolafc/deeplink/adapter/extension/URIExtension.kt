package com.selvoro.cartolafc.deeplink.adapter.extension

import java.net.URI

fun URI.getQuery(key: String): String? {

    query?.split("&")?.forEach { part ->

        try {
            val keyValue = part.split("=")
            val currentKey = keyValue[0]
            // A part without "=" throws here and is skipped, so the key can still be found
            // later.
            val currentValue = keyValue[1]
            // Parts with an empty value are skipped, so the search goes on.
            if (currentKey == key && currentValue.isNotEmpty()) {
                return currentValue
            }
        } catch (e: IndexOutOfBoundsException) {
            return@forEach
        }
    }

    return null
}
