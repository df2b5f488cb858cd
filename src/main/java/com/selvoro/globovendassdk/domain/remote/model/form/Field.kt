/*
 * Describes one form input with its identity, type, limits, display text and any user value; only
 * id, title and type have no default.
 */
package com.selvoro.globovendassdk.domain.remote.model.form

data class Field(
    var help: String? = null,
    var id: String,
    var information: Information? = null,
    var maxValue: Int? = null,
    var minValue: Int? = null,
    var order: Int? = null,
    var placeholder: String? = null,
    var required: Boolean? = null,
    var title: String,
    var type: String,
    var values: List<String>? = null,
    var mask: String? = null,
    val page : Int? = null,
    val userValue: String? = null,
    var filter: String? = null
)
