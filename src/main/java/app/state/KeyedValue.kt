package app.state

class KeyedValue(
    val key: String,
    val value: Any? = null,
    val flag: Boolean = false
) {
    // Equal to another KeyedValue with the same key and value, or to a plain String equal to the key.
    override fun equals(other: Any?): Boolean {
        return if (other != null && (other is KeyedValue || other is String)) {
            if (other is KeyedValue)
                other.key == key && other.value == value
            else
                other == key
        } else {
            false
        }
    }

    /**
     * Built from key and value only, matching equals; flag takes no part in either.
     */
    override fun hashCode(): Int = key.hashCode() + (value?.hashCode() ?: 0)

    /**
     * Shows only the key.
     */
    override fun toString(): String = key
}
