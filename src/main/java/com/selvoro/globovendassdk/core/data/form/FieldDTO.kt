/*
 * Holds one form field as Gson reads it, with labels, limits, allowed values, mask, page and
 * entered value.
 */
package com.selvoro.globovendassdk.core.data.form

import com.google.gson.annotations.Expose

/**
 * Gson honors the Expose on filter only when built to exclude unannotated fields; otherwise filter
 * is read like any other field.
 */
data class FieldDTO(
    var help: String? = null,
    var id: String,
    var information: InformationDTO? = null,
    var maxValue: Int? = null,
    var minValue: Int? = null,
    var order: Int? = null,
    var placeholder: String? = null,
    var required: Boolean? = null,
    var title: String,
    var type: String,
    var values: List<String>? = null,
    var mask: String? = null,
    val page: Int? = null,
    val userValue: String? = null,
    @Expose(deserialize = false)
    var filter: String? = null
)
