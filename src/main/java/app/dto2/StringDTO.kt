package app.dto2

/**
 * Equality and hashing use both id and value, not id alone.
 */
data class StringDTO(val id: String, val value: String) {
}
