/*
 * Holds title and body text plus optional help phrases and link, both mutable and null by default.
 */
package com.selvoro.globovendassdk.core.data.form

data class InformationDTO(
    val body: String,
    var helpPhrases: String? = null,
    var link: String? = null,
    val title: String,
)
