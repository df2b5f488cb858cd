/*
 * Holds a score string and its color resource ID, compared and hashed field by field.
 */
package com.selvoro.cartolafc.melvivo.athletecard.view

class ScoreViewModel(
    val scoreValue: String,
    val scoreColorResId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScoreViewModel) {
            return false
        }

        if (scoreValue != other.scoreValue) {
            return false
        }
        return scoreColorResId == other.scoreColorResId
    }

    override fun hashCode(): Int {
        var result = scoreValue.hashCode()
        // Example: scoreValue "a" hashes to 97, and a color ID of 5 gives 31 × 97 + 5 = 3012.
        result = 31 * result + scoreColorResId
        return result
    }

    override fun toString(): String {
        return "ScoreViewModel(scoreValue=$scoreValue, scoreColorResId=$scoreColorResId)"
    }

}
