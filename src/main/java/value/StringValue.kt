/*
 * Wraps a String as an inline value class; toString returns the raw string.
 */
package value

@JvmInline
value class StringValue(val value: String) {
    override fun toString(): String = value
}
