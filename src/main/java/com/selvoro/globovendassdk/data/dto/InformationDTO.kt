/*
 * Holds help text; the JSON key help_phrases maps to helpPhrases.
 */
package com.selvoro.globovendassdk.data.dto

import com.google.gson.annotations.SerializedName

data class InformationDTO(
    val body: String,
    @SerializedName("help_phrases")
    val helpPhrases: String,
    val link: String,
    val title: String
) {
    /**
     * True when any of the four strings is empty.
     */
    fun isIncomplete() = title.isEmpty() || body.isEmpty() || helpPhrases.isEmpty() || link.isEmpty()
}
