/*
 * Describes one form field. Only id, title and type must be given, and every other property
 * defaults to null. page and userValue are read-only, while the rest can be reassigned after
 * construction.
 */
package com.selvoro.globovendassdk.data.remote.model.form

import com.google.gson.annotations.Expose

/**
 * Gson skips filter when reading JSON only if the Gson instance is built to honor the Expose
 * annotation.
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
