/*
 * Holds formatted price text plus the variance color and optional icon resource IDs, with
 * equality, hashing and text form written by hand over all four fields.
 */
package com.selvoro.cartolafc.melvivo.athletecard.view

class PriceViewModel(
    @JvmField val priceValue: String,
    @JvmField val varianceValue: String,
    @JvmField val varianceColorResId: Int,
    @JvmField val varianceIconResId: Int?
) {
    override fun toString(): String {
        return "PriceViewModel(" +
                "priceValue=$priceValue, " +
                "varianceValue=$varianceValue, " +
                "varianceColorResId=$varianceColorResId, " +
                "varianceIconResId=$varianceIconResId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PriceViewModel) {
            return false
        }

        if (priceValue != other.priceValue) {
            return false
        }
        if (varianceValue != other.varianceValue) {
            return false
        }
        if (varianceColorResId != other.varianceColorResId) {
            return false
        }
        // Int? values compare by value, so two boxed equal IDs match, and two nulls also match.
        return varianceIconResId == other.varianceIconResId
    }

    override fun hashCode(): Int {
        var result = priceValue.hashCode()
        result = 31 * result + varianceValue.hashCode()
        result = 31 * result + varianceColorResId
        // A null icon adds 0, the same as an icon ID of 0, so those two cases share a hash while
        // equals still tells them apart.
        result = 31 * result + (varianceIconResId?.hashCode() ?: 0)
        return result
    }
}
