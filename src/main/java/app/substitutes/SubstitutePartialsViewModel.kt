/*
 * Holds the display values for one bench athlete's partial score and builds a Portuguese summary
 * sentence from them at construction. The summary depends only on name, position name, club, the
 * substituted flag and the score. equals and hashCode cover every constructor value plus the two
 * fixed colour ids but leave the summary out, so two instances that compare equal also carry the
 * same summary.
 */
package app.substitutes

import androidx.annotation.ColorRes
import com.selvoro.cartolafc.R

class SubstitutePartialsViewModel(
    val athleteId: Int,
    val name: String,
    val positionAbbreviation: String,
    val positionName: String,
    val clubName: String,
    val picture: String,
    val score: String?,
    val showCaptainEnabled: Boolean,
    val canBeCaptain: Boolean,
    val showSubstitutedIndicator: Boolean,
    val isTextStrikedout: Boolean,
    val isImageBlackAndWhite: Boolean,
    val imageAlpha: Int,
    val shouldShowValuation: Boolean,
    val valuationValue: String,
    @ColorRes val valuationIndicatorResId: Int,
    val didValue: Boolean?
) {
    /**
     * Both score colours are fixed to the yellow receipt colour whatever the score is.
     */
    val scoreColorResId: Int = R.color.text_receipt_yellow
    val captainScoreColorResId: Int = R.color.text_receipt_yellow
    val substituteSummary: String

    init {
        val substitutionSuffix: String

        // The substituted flag takes precedence over the score. When the flag is not set, a score
        // of "---" is reported as undefined. Any other score, null included, is interpolated into
        // the sentence saying it does not count toward the team total, for example "4.5" becomes
        // "Sua pontuação de 4.5 ...".
        if (this.showSubstitutedIndicator) {
            substitutionSuffix = " Substituído."
        } else {
            if (this.score == "---") {
                substitutionSuffix = " Pontuação indefinida."
            } else {
                substitutionSuffix = " Sua pontuação de ${this.score} não é contada para o total do seu time."
            }
        }

        // For name N, position P and club C with the flag set, this gives "N, P do C.
        // Substituído."
        this.substituteSummary = "$name, $positionName do $clubName.$substitutionSuffix"
    }

    // The summary text is derived and therefore not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubstitutePartialsViewModel) return false
        // Every comparison is a value comparison; the nullable score and didValue are equal when
        // both are null.
        return athleteId == other.athleteId &&
                name == other.name &&
                positionAbbreviation == other.positionAbbreviation &&
                positionName == other.positionName &&
                clubName == other.clubName &&
                picture == other.picture &&
                score == other.score &&
                scoreColorResId == other.scoreColorResId &&
                captainScoreColorResId == other.captainScoreColorResId &&
                showCaptainEnabled == other.showCaptainEnabled &&
                canBeCaptain == other.canBeCaptain &&
                showSubstitutedIndicator == other.showSubstitutedIndicator &&
                isTextStrikedout == other.isTextStrikedout &&
                isImageBlackAndWhite == other.isImageBlackAndWhite &&
                imageAlpha == other.imageAlpha &&
                shouldShowValuation == other.shouldShowValuation &&
                valuationValue == other.valuationValue &&
                valuationIndicatorResId == other.valuationIndicatorResId &&
                didValue == other.didValue
    }

    /**
     * Uses the same fields in the same order as equals, each multiplied by 31, so equal objects
     * hash alike. Null score or didValue adds 0, and the Int resource ids and alpha are added
     * directly.
     */
    override fun hashCode(): Int {
        var result = athleteId
        result = 31 * result + name.hashCode()
        result = 31 * result + positionAbbreviation.hashCode()
        result = 31 * result + positionName.hashCode()
        result = 31 * result + clubName.hashCode()
        result = 31 * result + picture.hashCode()
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + scoreColorResId
        result = 31 * result + captainScoreColorResId
        result = 31 * result + showCaptainEnabled.hashCode()
        result = 31 * result + canBeCaptain.hashCode()
        result = 31 * result + showSubstitutedIndicator.hashCode()
        result = 31 * result + isTextStrikedout.hashCode()
        result = 31 * result + isImageBlackAndWhite.hashCode()
        result = 31 * result + imageAlpha
        result = 31 * result + shouldShowValuation.hashCode()
        result = 31 * result + valuationValue.hashCode()
        result = 31 * result + valuationIndicatorResId
        result = 31 * result + (didValue?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same fields as equals, leaving out the derived summary.
     */
    override fun toString(): String {
        return "SubstitutePartialsViewModel(athleteId=$athleteId, name=$name, " +
                "positionAbbreviation=$positionAbbreviation, positionName=$positionName, " +
                "clubName=$clubName, picture=$picture, score=$score, scoreColorResId=$scoreColorResId, " +
                "captainScoreColorResId=$captainScoreColorResId, showCaptainEnabled=$showCaptainEnabled, " +
                "canBeCaptain=$canBeCaptain, showSubstitutedIndicator=$showSubstitutedIndicator, " +
                "isTextStrikedout=$isTextStrikedout, isImageBlackAndWhite=$isImageBlackAndWhite, " +
                "imageAlpha=$imageAlpha, shouldShowValuation=$shouldShowValuation, " +
                "valuationValue=$valuationValue, valuationIndicatorResId=$valuationIndicatorResId, " +
                "didValue=$didValue)"
    }
}
