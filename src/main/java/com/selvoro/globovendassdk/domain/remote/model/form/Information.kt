/*
 * Holds a field's help content.
 */
package com.selvoro.globovendassdk.domain.remote.model.form

data class Information(
    val body: String,
    var helpPhrases: String?,
    var link: String?,
    val title: String
) {

    /**
     * True if any part is empty; a null helpPhrases or link also counts.
     */
    fun isIncomplete() =
        title.isEmpty() || body.isEmpty() || helpPhrases.isNullOrEmpty() || link.isNullOrEmpty()
}
