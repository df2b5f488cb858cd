/*
 * Display-ready strings and resource ids for one athlete in a comparison. Text fields are nullable
 * and already formatted, and the photo placeholder defaults to the generic athlete image when none
 * is given.
 */
package mivolio

import androidx.annotation.DrawableRes

import com.selvoro.cartolafc.R

data class SelectedAthletesViewModel(
    val nameAthlete: String?,
    val athleteId: Int?,
    val clubNameAthlete: String?,
    val positionAbbreviationAthlete: String?,
    val athletePhotoUrl: String?,
    val minimumToValueAthlete: String?,
    val scoreAthlete: String?,
    val partialValorizationAthlete: String?,
    val partialValorizationSymbol: String?,
    @DrawableRes val valuationIndicatorAthlete1ResId: Int,
    val scoreColorAthlete1ResId: Int,
    @DrawableRes val athletePhotoPlaceholderResId: Int = R.drawable.img_athlete_placeholder
)
