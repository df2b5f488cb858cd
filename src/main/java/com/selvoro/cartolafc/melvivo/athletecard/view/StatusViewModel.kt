package com.selvoro.cartolafc.melvivo.athletecard.view

/**
 * Pairs a status icon resource ID with its accessibility text, and bases equality and hashing on
 * both fields.
 */
class StatusViewModel(
    @JvmField val statusIconResId: Int,
    @JvmField val contentDescription: String
) {
    override fun toString(): String {
        return "StatusViewModel(" +
                "statusIconResId=$statusIconResId, " +
                "contentDescription=$contentDescription)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StatusViewModel) {
            return false
        }

        if (statusIconResId != other.statusIconResId) {
            return false
        }
        return contentDescription == other.contentDescription
    }

    override fun hashCode(): Int {
        // The icon ID seeds the hash; for example, icon 2 and text "a" give 31 × 2 + 97 = 159.
        var result = statusIconResId
        result = 31 * result + contentDescription.hashCode()
        return result
    }
}
