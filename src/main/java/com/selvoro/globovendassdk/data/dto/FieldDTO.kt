/*
 * Holds one form field as Gson reads it from JSON, renaming the snake_case max_value and min_value
 * keys.
 */
package com.selvoro.globovendassdk.data.dto

import com.selvoro.globovendassdk.domain.model.Information
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson can leave id, title and type null despite their non-null types when the JSON omits them.
 */
data class FieldDTO(
    var help: String? = null,
    var id: String,
    var information: Information? = null,
    @SerializedName("max_value")
    var maxValue: Int? = null,
    @SerializedName("min_value")
    var minValue: Int? = null,
    var order: Int? = null,
    var placeholder: String? = null,
    var required: Boolean? = null,
    var title: String,
    var type: String,
    var values: List<String>? = null,
    var mask: String? = null,
    val page: Int? = null,
    @Expose(deserialize = false)
    var filter: String? = null
)
