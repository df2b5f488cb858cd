/*
 * Carries the display values for one scored athlete row and builds a Portuguese spoken description
 * once, at construction, from those values. Captain, score, valuation and substitution flags each
 * add a fragment to the name, position and club line.
 */
package app.push.tasks

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ScoredAthleteViewModel(
    val athleteId: Int,
    val showCaptainFlag: Boolean,
    val canBeCaptain: Boolean,
    val athletePhoto: String,
    val isImageBlackAndWhite: Boolean,
    val imageAlpha: Int,
    val athleteName: String,
    val positionAbbreviation: String,
    val positionName: String,
    val clubName: String,
    val average: String,
    val price: String,
    val variation: String,
    val score: String?,
    val captainScore: String?,
    @ColorRes val scoreColorResId: Int,
    @ColorRes val captainScoreColorResId: Int?,
    @DrawableRes val scoreImageResId: Int?,
    val showSubstitutedIndicator: Boolean,
    val didNotPlay: Boolean,
    val showValuationInformation: Boolean,
    val valuationValue: String,
    @DrawableRes val valuationIndicatorResId: Int,
    val didValue: Boolean?
) {
    /**
     * Declared in the class body, so equals, hashCode and toString ignore it; copy recomputes it.
     */
    val description: String

    init {
        // Each fragment either is empty or starts with a space, so joining them needs no
        // separators.
        val captainFlagDescription = when {
            showCaptainFlag -> " Capitão do seu time."
            else -> ""
        }

        val scoreDescription = when {
            didNotPlay -> " Não entrou em campo."
            // didNotPlay is checked first, so a "---" score for an absent player still reads as
            // not played.
            score == "---" -> " Pontuação indefinida."
            else -> {
                // When the captain flag is shown, captainScore stands in for score.
                val scoreDesc = " Pontuação: ${if (showCaptainFlag) captainScore else score}."

                val valuationDescription = when {
                    // Valuation text appears only if showValuationInformation is set and didValue
                    // is non-null: true reads as a gain, false as a loss.
                    showValuationInformation -> when (didValue) {
                        true -> " Valorização: $valuationValue cartoletas."
                        false -> " Desvalorização: $valuationValue cartoletas."
                        else -> ""
                    }
                    else -> ""
                }

                scoreDesc + valuationDescription
            }
        }

        val replacementDescription = when {
            showSubstitutedIndicator -> " Substituiu jogador."
            else -> ""
        }

        // Example: athleteName "Ana", positionName "Goleiro", clubName "Time", with didNotPlay set
        // and no captain or substitution flag, gives "Ana, Goleiro do Time. Não entrou em campo."
        description = "$athleteName, $positionName do $clubName" + "." +
                captainFlagDescription + scoreDescription + replacementDescription
    }
}
