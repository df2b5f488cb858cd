/*
 * Carries a required title and body, plus optional helpPhrases and link strings.
 */
package com.selvoro.globovendassdk.data.remote.model.form

data class InformationDTO(
    val body: String,
    var helpPhrases: String? = null,
    var link: String? = null,
    val title: String
)
