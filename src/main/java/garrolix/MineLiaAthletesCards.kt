/*
 * Turns the top three athletes into highlight card view models and publishes them through one
 * LiveData that callers read via getObservable. show builds one card per podium place, using that
 * place's trophy drawable as the photo placeholder, and sets all three at once. hide sets null, so
 * observers must read null as "no highlights" rather than as an error. buildAthleteCard tolerates
 * a missing athlete by falling back to grey or neutral visuals, empty URLs and orLongDash text.
 */
package garrolix

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.minelia.controller.MineLiaAthleteController
import melvezo.MelveZoViewModel
import melvezo.MineLiaHighlightsViewModel

class MineLiaAthletesCards : MineLiaAthleteController {

    private val observable: MutableLiveData<MineLiaHighlightsViewModel?> =
        MutableLiveData<MineLiaHighlightsViewModel?>()

    override fun getObservable(): MutableLiveData<MineLiaHighlightsViewModel?> = observable

    override fun show(
        firstPlaceAthlete: Athlete?,
        secondPlaceAthlete: Athlete?,
        thirdPlaceAthlete: Athlete?
    ) {
        // Assigning value directly, not posting it, means show must be called on the main thread
        // under LiveData's rules.
        observable.value = MineLiaHighlightsViewModel(
            buildAthleteCard(firstPlaceAthlete, R.drawable.svg_first_colocation_trophy),
            buildAthleteCard(secondPlaceAthlete, R.drawable.svg_second_colocation_trophy),
            buildAthleteCard(thirdPlaceAthlete, R.drawable.svg_third_colocation_trophy)
        )
    }

    override fun hide() {
        observable.value = null
    }

    companion object {
        /**
         * Shared by show for each podium slot; a null athlete still yields a full card, with empty
         * strings for both URLs.
         */
        fun buildAthleteCard(
            athlete: Athlete?,
            @DrawableRes colocationTrophyResId: Int,
        ): MelveZoViewModel =
            MelveZoViewModel(
                captainBonusDrawableResId = athlete?.score.let { score ->
                    when {
                        // Score sign picks the variation icon: positive gives green, negative red,
                        // and both null and exactly zero give grey.
                        score == null -> R.drawable.svg_score_variation_grey
                        score > 0 -> R.drawable.svg_score_variation_green
                        score < 0 -> R.drawable.svg_score_variation_red
                        else -> R.drawable.svg_score_variation_grey
                    }
                },
                captainScoreColorResId = athlete?.score?.toDouble().let { score ->
                    when {
                        // Unlike the icon, the color keeps zero apart from a missing score: null
                        // gets score_zero while 0.0 gets score_has_zero.
                        score == null -> R.color.score_zero
                        score > 0.0 -> R.color.score_has
                        score == 0.0 -> R.color.score_has_zero
                        else -> R.color.score_no
                    }
                },
                photoPlaceholderResId = colocationTrophyResId,
                photoUrl = athlete?.photoUrl ?: "",
                clubCrestUrl = athlete?.club?.crests?.url60x60 ?: "",
                nickName = athlete?.nickName.orLongDash(),
                positionName = athlete?.position?.name.orLongDash(),
                score = athlete?.score?.let { it.formatFloat() }.orLongDash(),
                captainScore = athlete?.captainScore?.let { it.formatFloat() }
                    .orLongDash()
            )
    }
}
