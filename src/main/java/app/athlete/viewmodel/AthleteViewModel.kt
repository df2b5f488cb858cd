/*
 * Holds the formatted, display-ready fields of one athlete, as produced by AthleteViewModelMapper,
 * plus a few fixed resource ids. It also builds a single Portuguese summary sentence from those
 * fields. The sentence depends on two other inputs. One is the value carried by
 * MinimumToValueViewModel, and the other is the three-way PriceVarianceState.
 */
package app.athlete.viewmodel

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.athlete.view.athlete.PriceVarianceState

data class AthleteViewModel(
    val statusImageResId: Int?,
    val nickName: String,
    val positionAbbreviation: String,
    val positionName: String,
    val statusName: String,
    val clubName: String,
    val athletePhoto: String,
    val houseClubName: String,
    val houseClubCrest: String,
    val visitingClubName: String,
    val visitingClubCrest: String,
    val score: String,
    val average: String,
    val price: String,
    val priceVariance: String,
    @ColorRes val priceVarianceColorResId: Int,
    @DrawableRes val priceVarianceIcon: Int?,
    val priceVarianceState: PriceVarianceState,
    val isInvalid: Boolean,
    val minimumToValueViewModel: MinimumToValueViewModel,
    @DrawableRes
    val athletePhotoPlaceholderResId: Int = R.drawable.ic_player_placeholder,
    @DrawableRes
    val clubCrestPlaceholderResId: Int = R.drawable.ic_club_placeholder,
) {
    /**
     * Simply exposes isInvalid under another name, so both always agree.
     */
    val isLockedState: Boolean
        get() {
            return isInvalid
        }

    /**
     * Body properties like this one are not constructor parameters, so they are left out of the
     * data class equals, hashCode and copy.
     */
    @AttrRes
    val colorOnBackgroundResId: Int = com.google.android.material.R.attr.colorOnBackground

    @ColorRes
    val descriptionColorResId: Int = R.color.white_opacity_60

    /**
     * Computed once per instance at construction. A copy() reruns the constructor and so rebuilds
     * it from the new values. It is excluded from equality because it is declared in the body.
     */
    val athleteDescription: String = run {
        // A null value yields the pro-only text. This is what LockedValue(null) from the mapper
        // produces. The literal "---" yields the unavailable text. Any other value gets a period
        // appended, so "1,23" becomes "1,23.".
        val minimumToBeValuedDescription = minimumToValueViewModel.value.let { minimumToBeValued ->
            when (minimumToBeValued) {
                null -> {
                    "conteúdo exclusivo para usuário pró."
                }

                "---" -> {
                    "indisponível."
                }

                else -> {
                    "$minimumToBeValued."
                }
            }
        }
        // The when has no else, so it must cover every PriceVarianceState; adding a new state
        // makes this fail to compile until it is handled.
        val priceVarianceDescription = when (priceVarianceState) {
            PriceVarianceState.EQUAL -> {
                "Não teve variação de preço."
            }

            PriceVarianceState.VALUED -> {
                "Valorizou $priceVariance."
            }

            PriceVarianceState.DEVALUED -> {
                "Desvalorizou $priceVariance."
            }
        }
        "$nickName, $positionName do $clubName. " +
            "Status: $statusName. " +
            "Próximo jogo: $houseClubName contra $visitingClubName. " +
            "Última pontuação: $score. " +
            "Pontuação média: $average. " +
            "Mínimo para valorizar: $minimumToBeValuedDescription " +
            "Preço $price cartoletas. " +
            priceVarianceDescription
    }
}
