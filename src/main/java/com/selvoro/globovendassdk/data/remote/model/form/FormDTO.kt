package com.selvoro.globovendassdk.data.remote.model.form

/**
 * country and countryCode are nullable independently; fields is required but may be empty.
 */
internal data class FormDTO(
    val country: String?,
    val countryCode: String?,
    val fields: List<FieldDTO>
)
