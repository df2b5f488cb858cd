/*
 * One input field of a form: id, title and type must always be given, while every other property
 * is optional and defaults to null.
 */
package com.selvoro.globovendassdk.core.domain.form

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
    val page: Int? = null,
    val userValue: String? = null,
    var filter: String? = null
)
