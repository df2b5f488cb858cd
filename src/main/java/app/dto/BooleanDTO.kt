/*
 * Pairs a string identifier with a boolean value as immutable data.
 */
package app.dto

data class BooleanDTO(@JvmField val id: String, @JvmField val value: Boolean)
