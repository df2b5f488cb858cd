/*
 * Holds a named preference whose value is an optional long number.
 */
package app.work.model

data class Preference (
    val key: String,
    val value: Long?,
)
