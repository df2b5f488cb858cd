/*
 * Wraps the list of FormDTO objects, each carrying its own field list.
 */
package com.selvoro.globovendassdk.data.remote.model.form

data class FormsDTO(
    val forms: List<FormDTO>
)
