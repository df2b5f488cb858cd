package com.selvoro.globovendassdk.data.dto

/**
 * Agreement content as HTML; the JSON key is "html" since no SerializedName.
 */
internal data class AgreementDTO(
    val html: String
)
