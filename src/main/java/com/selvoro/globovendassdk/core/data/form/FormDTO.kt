/*
 * Holds one country's form as read from JSON; FormConverter turns it and its fields into domain
 * models.
 */
package com.selvoro.globovendassdk.core.data.form

data class FormDTO(
    val country: String?,
    val countryCode: String?,
    val fields: List<FieldDTO>
)
