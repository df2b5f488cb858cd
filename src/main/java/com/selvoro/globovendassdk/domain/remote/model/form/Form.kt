/*
 * Groups the fields of one form with an optional country and country code.
 */
package com.selvoro.globovendassdk.domain.remote.model.form

data class Form(
    val country: String?,
    val countryCode: String?,
    val fields: List<Field>
)
