/*
 * Models the minimum-to-value box in two shapes: a locked one whose locker visibility is chosen by
 * the caller, and a value one that never shows the locker. Equality, hashing and toString use only
 * value and showLocker, together with the exact runtime class. The accessibility text is derived
 * once from value.
 */
package com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout

sealed class MinimumToValueViewModel(
    open val value: String?,
    val showLocker: Boolean
) {
    class LockedViewModel(value: String?, showLocker: Boolean) : MinimumToValueViewModel(
        value = value,
        showLocker = showLocker
    )

    class ValueViewModel(override val value: String) : MinimumToValueViewModel(
        value = value,
        showLocker = false
    )

    /**
     * Computed lazily on first access and then cached, which stays valid because value never
     * changes. For example, null gives "", the marker "---" gives a fixed phrase, and "12,5" is
     * returned as is.
     */
    val contentDescription by lazy {
        when (value) {
            null -> ""
            "---" -> "indisponível."
            else -> value.orEmpty()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the runtime classes are compared, LockedViewModel("5", false) never equals
        // ValueViewModel("5"), even though both of the compared fields match.
        if (javaClass != other?.javaClass) return false

        other as MinimumToValueViewModel

        if (showLocker != other.showLocker) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showLocker.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MinimumToValueViewModel(showLocker=$showLocker, value=$value)"
    }
}
