/*
 * Carries the minimum-to-value text together with a flag for showing a locker icon. Exactly two
 * subclasses exist: a shown value, whose locker is always off, and a locked value, where both
 * fields are given by the caller. Equality, hashing and text form are fixed in the base class.
 */
package app.athlete.viewmodel

sealed class MinimumToValueViewModel(open val value: String?, val showLocker: Boolean) {
    class ValueViewModel(override val value: String) : MinimumToValueViewModel(value = value, showLocker = false)
    class LockedValue(value: String?, showLocker: Boolean) : MinimumToValueViewModel(value = value, showLocker = showLocker)

    /**
     * Comparing javaClass keeps a ValueViewModel and a LockedValue unequal even when they hold the
     * same value and flag.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MinimumToValueViewModel
        if (showLocker != other.showLocker) return false
        if (value != other.value) return false
        return true
    }

    final override fun hashCode(): Int {
        var result = showLocker.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    final override fun toString(): String {
        return "MinimumToValueViewModel(showLocker=$showLocker, value=$value)"
    }
}
