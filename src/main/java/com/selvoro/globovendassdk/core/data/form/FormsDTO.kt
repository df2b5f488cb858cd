/*
 * Response body holding a product's forms; the repository treats an empty list as an error.
 */
package com.selvoro.globovendassdk.core.data.form

data class FormsDTO (
    val forms: List<FormDTO>
)
