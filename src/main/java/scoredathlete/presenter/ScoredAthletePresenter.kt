/*
 * Turns athletes into row view models for a scored-athletes screen and publishes them through two
 * LiveData fields. showAthletes gives each athlete a score color, price variation text and a trend
 * icon. It may then insert advertisement rows and prepends a header item before posting the list.
 * Loading is set to true whenever the incoming list is empty, and hide clears both fields.
 * LiveData.setValue throws off the main thread, so these methods must be called there.
 */
package scoredathlete.presenter

import androidx.lifecycle.MutableLiveData
import app.push.tasks.ScoredAthleteViewModel
import app.viewmodel2.MinimumToValueItemViewModel
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.scoredathleteview.controller.ScoredAthletesView
import kotlin.math.absoluteValue

class ScoredAthletePresenter : ScoredAthletesView {
    val loading = MutableLiveData<Boolean>()
    val athletes = MutableLiveData<List<Any>>()

    override fun getScoredAthletes(): MutableLiveData<Boolean> = loading

    override fun showAthletes(
        athletes: List<Athlete>,
        config: AdvertisementConfig?,
        showPriceVariation: Boolean?,
        priceVariationById: Map<Int, Double>?
    ) {
        loading.setValue(athletes.isEmpty())
        val athleteViewModels: MutableList<Any> = athletes.map { athleteData ->
            val priceVariationValue = priceVariationById?.get(athleteData.id)
            val score = athleteData.score?.toDouble()
            // A null score gets its own color, so zero and missing scores look different. For
            // example, 3.5 picks the positive color and -1.2 the negative one.
            val scoreColor =
                when {
                    score == null -> {
                        R.color.scored_athlete_no_score
                    }
                    score > 0.0 -> {
                        R.color.scored_athlete_positive_score
                    }
                    score == 0.0 -> {
                        R.color.scored_athlete_zero_score
                    }
                    else -> { // score < 0
                        R.color.scored_athlete_negative_score
                    }
                }
            val hasPriceVariation = showPriceVariation == true
            // Only the absolute value is shown, since the trend icon carries the direction. When
            // variation is not shown, the text is empty rather than a dash.
            val priceVariationText =
                if (showPriceVariation == true) {
                    priceVariationValue?.absoluteValue?.formatDecimal().orLongDash()
                } else {
                    ""
                }
            // 0 means no icon when the athlete has no entry in priceVariationById. A variation of
            // exactly zero counts as up.
            val trendIcon =
                when {
                    priceVariationValue == null -> {
                        0
                    }
                    priceVariationValue >= 0.0f -> {
                        R.drawable.ico_tendencia_up
                    }
                    else -> {
                        R.drawable.ico_tendencia_down
                    }
                }
            // Stays null when there is no variation, so the direction is unknown instead of down.
            val isUp =
                priceVariationValue?.let {
                    it >= 0.0f
                }
            ScoredAthleteViewModel(
                athleteId = athleteData.id,
                showCaptainFlag = false,
                canBeCaptain = false,
                athletePhoto = athleteData.photoUrl,
                isImageBlackAndWhite = false,
                imageAlpha = 255,
                athleteName = athleteData.nickName,
                positionAbbreviation = athleteData.position.abbreviation,
                positionName = athleteData.position.name,
                clubName = athleteData.club.name,
                average = athleteData.average.formatDecimal(),
                price = athleteData.price.formatDecimal(),
                variation = athleteData.priceVariance.formatDecimal(),
                score =
                    athleteData.score?.formatFloat()
                        .orLongDash(),
                captainScore = null,
                scoreColorResId = scoreColor,
                captainScoreColorResId = null,
                scoreImageResId = null,
                showSubstitutedIndicator = false,
                didNotPlay = false,
                showValuationInformation = hasPriceVariation,
                valuationValue = priceVariationText,
                valuationIndicatorResId = trendIcon,
                didValue = isUp
            )
        }.toMutableList<Any>()
        // Ads are added only when showPriceVariation is explicitly false. A null flag skips them,
        // and so does an empty list.
        if (config != null && showPriceVariation == false && athleteViewModels.isNotEmpty()) {
            (config.position ?: 2).let { defaultPosition ->
                val listSize = athleteViewModels.size
                // One ad at the configured position, then one every 11 rows
                ((if (listSize < defaultPosition) listOf(listSize) else (defaultPosition..listSize step 11)).toList())
                    .forEach {
                        // With 25 athletes and position 2, the indices are 2, 13 and 24. Each
                        // insert shifts later rows, leaving 10 athletes between ads. With fewer
                        // athletes than the position, a single ad goes at the end.
                        val builder = AdvertisementViewModel.AdvertisementViewModelBuilder()
                        builder.marginBottomResId = R.dimen.ads_middle_list_margin_bottom
                        builder.config = config
                        athleteViewModels.add(
                            it,
                            builder.build()
                        )
                    }
            }
        }
        // The header flag is true unless variation is shown, so both null and false give true.
        val minimumScoredAthletesToValue =
            MinimumToValueItemViewModel((showPriceVariation == true).not())
        // The header goes in at index 0 after the ads, so the ad indices above count from the
        // first athlete, not from the header.
        if (athleteViewModels.isNotEmpty()) {
            athleteViewModels.add(0, minimumScoredAthletesToValue)
        }
        this@ScoredAthletePresenter.athletes.setValue(athleteViewModels)
    }

    override fun getObservable(): MutableLiveData<List<Any>> = athletes

    override fun hide() {
        athletes.setValue(emptyList())
        loading.setValue(false)
    }
}
