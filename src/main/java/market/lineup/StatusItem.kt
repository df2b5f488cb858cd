/*
 * Sealed status models for the market header: an open item built from a description, plus closed
 * and maintenance items built from explicit fields. Equality and hashing are written by hand and
 * differ between the base class and the open item.
 */
package market.lineup

import androidx.annotation.StringRes
import com.selvoro.cartolafc.R

/**
 * Base equality compares labelResId, label and isActive only, so isEnabled and the concrete
 * subclass are ignored; a closed and a maintenance item with equal fields are equal.
 */
sealed class StatusItem(
    @StringRes
    val labelResId: Int,
    open val label: String,
    val isActive: Boolean,
    val isEnabled: Boolean
) {

    /**
     * Always uses the open label resource and sets both isActive and isEnabled to true.
     */
    class OpenStatusItem(
        val description: String,
    ): StatusItem(R.string.market_status_open, description, true, true) {
        /**
         * Returns the description, or an empty string when it is empty; base equals and hashCode
         * read this override.
         */
        override val label: String
            get() = description.takeIf { it.isNotEmpty() }.orEmpty()

        /**
         * Compares only the description and is false for any non-open item, even one with matching
         * base fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if ((other is OpenStatusItem).not()) {
                return false
            }

            other as OpenStatusItem

            return description == other.description
        }

        override fun hashCode(): Int = description.hashCode()

        override fun toString(): String = "Open(description=$description)"
    }

    class ClosedStatusItem(@StringRes labelResId: Int, label: String, isActive: Boolean, isEnabled: Boolean): StatusItem(labelResId, label, isActive, isEnabled)
    class MaintenanceStatusItem(@StringRes labelResId: Int, label: String, isActive: Boolean, isEnabled: Boolean): StatusItem(labelResId, label, isActive, isEnabled)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if ((other is StatusItem).not()) {
            return false
        }

        other as StatusItem

        if (labelResId != other.labelResId) {
            return false
        }

        if (label != other.label) {
            return false
        }

        if (isActive != other.isActive) {
            return false
        }

        return true
    }

    /**
     * Hashes the same three fields as equals; 1231 and 1237 are the values Java's Boolean.hashCode
     * uses for true and false.
     */
    override fun hashCode(): Int {
        var result = labelResId
        result = 31 * result + (label.hashCode())
        result = 31 * result + (if (isActive) 1231 else 1237)
        return result
    }
}
