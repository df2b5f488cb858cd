/*
 * Groups a form's FieldDTO list with nullable country and countryCode strings.
 */
package com.selvoro.globovendassdk.data.remote.model.form

data class FormDTO(
    val country: String?,
    val countryCode: String?,
    val fields: List<FieldDTO>
)
