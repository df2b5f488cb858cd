package app.dto

/**
 * Pairs a string id with its flag; equality compares both fields.
 */
data class BooleanDTO(val id: String, val value: Boolean)
