/*
 * Wraps the list of forms returned for one product.
 */
package com.selvoro.globovendassdk.core.domain.form

data class Forms(
    val forms: List<Form>
)
