/*
 * One form, with optional country data; an empty field list means there is nothing to fill in.
 */
package com.selvoro.globovendassdk.core.domain.form

data class Form(
    val country: String?,
    val countryCode: String?,
    val fields: List<Field>
)
