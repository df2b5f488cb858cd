/*
 * Top-level object whose forms key holds a list of country forms.
 */
package com.selvoro.globovendassdk.domain.model

data class FormsResponse(
    val forms: List<Form>
)
