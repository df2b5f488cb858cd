/*
 * Holds an integer value paired with a string id.
 */
package app.ralsatec

data class IntDTO(
        @JvmField val id: String,
        @JvmField val value: Int
)
