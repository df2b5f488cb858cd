/*
 * Carries the display values for one open-market athlete, mostly as nullable preformatted strings
 * with sample defaults. It also holds two drawable resource ids used as placeholders for the
 * athlete photo and the club image. Unlike the other fields, those two ids are non-null and
 * default to app drawables.
 */
package app.athletes.model

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.R

data class SelectedAthletesOpenMarketViewModel(
    val nameAthlete: String? = "Adriano",
    val athleteId : Int? = 1,
    val clubNameAthlete: String? = "FLA",
    val positionAbbreviationAthlete: String? = "ATA",
    val athletePhotoUrl: String? = "",
    val minimumToValueAthlete: String? = "1.50",
    val lastScoreAthlete: String? = "24.00",
    val averageScoreAthlete: String? = " 0.10",
    val statusAthleteIcon: Int? = null,
    val athletePrice: String? = "15.00",
    val athleteClubImage: String? = "",
    val athleteNextGameClubImage: String? = "",
    val statusAthlete: String? = "DUVIDA",
    @DrawableRes val athletePhotoPlaceholderResId: Int = R.drawable.epts_placeholder_atleta,
    @DrawableRes val athleteClubPlaceholderResId: Int = R.drawable.epts_placeholder_clube
)
