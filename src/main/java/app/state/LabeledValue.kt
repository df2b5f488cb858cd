/*
 * Pairs a label with a nullable value of any type, and compares and hashes instances by both.
 */
package app.state

class LabeledValue<T>(
    val label: String,
    val value: T?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabeledValue<*>) return false

        if (label != other.label) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Text output shows only the value, never the label, and a null value prints as an empty
        // string.
        return value?.toString() ?: ""
    }
}
