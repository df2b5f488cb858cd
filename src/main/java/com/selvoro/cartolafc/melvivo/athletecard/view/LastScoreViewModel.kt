/*
 * Holds the last-score display strings and the minimum-to-value model, with equality, hashing and
 * text form written by hand over all four fields.
 */
package com.selvoro.cartolafc.melvivo.athletecard.view

class LastScoreViewModel(
    @JvmField val averageValue: String,
    @JvmField val lastScoreValue: String,
    @JvmField val minimumToValueViewModel: MinimumToValueViewModel,
    @JvmField val tooltipMessage: String
) {
    override fun toString(): String {
        return "LastScoreViewModel(" +
                "averageValue=$averageValue, " +
                "lastScoreValue=$lastScoreValue, " +
                "minimumToValueViewModel=$minimumToValueViewModel, " +
                "tooltipMessage=$tooltipMessage)"
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false;
     * minimumToValueViewModel uses its own equals, which also compares runtime class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LastScoreViewModel) {
            return false
        }

        if (averageValue != other.averageValue) {
            return false
        }
        if (lastScoreValue != other.lastScoreValue) {
            return false
        }
        if (minimumToValueViewModel != other.minimumToValueViewModel) {
            return false
        }
        return tooltipMessage == other.tooltipMessage
    }

    /**
     * Every field is non-null, so no zero fallback is needed; for example, a single field "a"
     * contributes 97 before the following fields are folded in with a factor of 31.
     */
    override fun hashCode(): Int {
        var result = averageValue.hashCode()
        result = 31 * result + lastScoreValue.hashCode()
        result = 31 * result + minimumToValueViewModel.hashCode()
        result = 31 * result + tooltipMessage.hashCode()
        return result
    }
}
