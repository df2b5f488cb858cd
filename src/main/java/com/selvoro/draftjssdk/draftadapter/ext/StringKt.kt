package com.selvoro.draftjssdk.draftadapter.ext

/**
 *
 * Counts the explicit left-to-right marks and the emojis made of more than one char.
 *
 */
internal fun String.measureWidth(): Int {

    val numberOfExplicitlyLTRCharacters = "\\u200E".toRegex().findAll(this).count()

    // A \p{So} match is one code point, so length 2 means a surrogate pair, e.g. most emoji.
    val numberOfEmojiCharacters = extractEmojis().count { it.length > 1 }

    return numberOfExplicitlyLTRCharacters + numberOfEmojiCharacters
}

internal fun String.extractEmojis(): List<String> {
    return "\\p{So}".toRegex().findAll(this)
        .map { it.value }
        .toList()
}
