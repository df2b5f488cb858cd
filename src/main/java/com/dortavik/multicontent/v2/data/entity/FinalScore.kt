/*
 * A final score takes one of two forms: a number, or a label paired with a string value.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

sealed class FinalScore {

    @JsonClass(generateAdapter = true)
    data class DoubleValue(val value: Double): FinalScore()

    @JsonClass(generateAdapter = true)
    data class EmojiValue(val label: String, val value: String): FinalScore()
}
