/*
 * Gson-mapped help content, with helpPhrases read from the JSON key help_phrases.
 */
package com.selvoro.globovendassdk.domain.model

import com.google.gson.annotations.SerializedName

data class Information (
    val body: String,
    @SerializedName("help_phrases")
    var helpPhrases: String? = null,
    var link: String? = null,
    val title: String
) {
    /**
     * True when any field is empty, and a null helpPhrases or link also counts, so a missing link
     * alone marks it incomplete.
     */
    val isIncomplete: Boolean
        get() = title.isEmpty() || body.isEmpty() || helpPhrases.isNullOrEmpty() || link.isNullOrEmpty()
}
