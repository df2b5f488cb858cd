/*
 * An immutable id and value string pair whose fields @JvmField exposes as plain Java fields.
 */
package app.dto2

data class StringDTO(@JvmField val id: String, @JvmField val value: String) {
}
