/*
 * Minimum-to-value data in two sealed forms, one that fixes showLocker to false and one that takes
 * it as given. The accessibility text is derived lazily from value, and equality requires the same
 * runtime class.
 */
package com.selvoro.cartolafc.melvivo.athletecard.view

sealed class MinimumToValueViewModel(
    open val value: String?,
    @JvmField val showLocker: Boolean
) {
    /**
     * Lazy, so the lookup reads value on first access, after a subclass has set its overriding
     * property; null maps to an empty string and the "---" dash maps to a fixed phrase.
     */
    val contentDescription: String? by lazy {
        when (value) {
            null -> ""
            "---" -> "indisponível."
            else -> value
        }
    }

    /**
     * Overrides value as non-null and always passes false for showLocker.
     */
    class LockedMinimumToValueViewModel(override val value: String) :
        MinimumToValueViewModel(
            value,
            false
        )

    class ValueMinimumToValueViewModel(value: String?, showLocker: Boolean) :
        MinimumToValueViewModel(value, showLocker)

    override fun toString(): String {
        return "MinimumToValueViewModel(showLocker=$showLocker, value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Locked and Value instances with the same fields are unequal here but share a hash.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as MinimumToValueViewModel

        if (showLocker != other.showLocker) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int {
        var result = showLocker.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
