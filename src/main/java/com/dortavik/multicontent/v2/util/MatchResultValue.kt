package com.dortavik.multicontent.v2.util

import kotlin.text.MatchResult

/**
 * Maps a regex match to the whole text it matched.
 */
private val MatchResultValue = { result: MatchResult -> result.value }

/** A character outside the Basic Multilingual Plane: two chars (a surrogate pair) in a String. */
private val SupplementaryCharacter = Regex("[\\uD800-\\uDBFF][\\uDC00-\\uDFFF]")

/**
 * Draft ranges count such a character once, a String twice: the shift to add to a range that
 * ends where text ends is the number of them in text.
 */
fun indexOffset(text: String): Int = SupplementaryCharacter.findAll(text).map(MatchResultValue).count()
