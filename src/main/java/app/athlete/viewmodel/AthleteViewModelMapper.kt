/*
 * Turns an Athlete domain object, plus optional next-match club names and crests and market flags,
 * into an AthleteViewModel. Status ids are looked up in a drawable table. Numeric values become
 * strings through the format extensions, with orDash used when a value is absent. The sign of
 * priceVariance separately chooses the colour, the arrow icon and the PriceVarianceState. The
 * market flags decide whether the minimum-to-value price is shown or locked.
 */
package app.athlete.viewmodel

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.view.athlete.PriceVarianceState
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orDash

object AthleteViewModelMapper {
    fun createViewModel(
        athlete: Athlete,
        houseClubName: String? = null,
        houseClubCrest: String? = null,
        visitingClubName: String? = null,
        visitingClubCrest: String? = null,
        isMarketLocked: Boolean,
        hasAthleteScores: Boolean,
        isAthleteInvalid: Boolean,
        priceMinimumToBeValued: Double?,
    ): AthleteViewModel {
        // Only these five status ids get an image; any other id leaves statusImageResId null.
        val statusImage = when (athlete.status.id) {
            2 -> R.drawable.ic_injured
            3 -> R.drawable.ic_threatened
            5 -> R.drawable.ic_not_played
            6 -> R.drawable.ic_suspended
            7 -> R.drawable.ic_doubtful
            else -> null
        }
        val nick = athlete.nickName
        // Kotlin's uppercase() is locale-independent, so the abbreviation does not change with the
        // device language.
        val positionAbbreviation = athlete.position.abbreviation.uppercase()
        val position = athlete.position.name
        val status = athlete.status.name
        val club = athlete.club.name
        val athletePhoto = athlete.photoUrl
        // A missing club name or crest becomes an empty string, so the view model never holds null
        // for these four fields.
        val houseClub = houseClubName.orEmpty()
        val houseClubBadge = houseClubCrest.orEmpty()
        val visitingClub = visitingClubName.orEmpty()
        val visitingClubBadge = visitingClubCrest.orEmpty()
        // Only score is nullable here. A null score skips formatFloat and falls through to orDash.
        val score = athlete.score?.formatFloat().orDash()
        val average = athlete.average.formatDecimal().orDash()
        val price = athlete.price.formatDecimal().orDash()
        val priceVariance = athlete.priceVariance.formatDecimal().orDash()
        // Zero selects the flat colour. Anything else that is not positive, including a NaN that
        // fails both comparisons, selects the down colour.
        val priceVarianceColor = when {
            athlete.priceVariance > 0.0 -> R.color.legacy_price_variance_large_up
            athlete.priceVariance == 0.0 -> R.color.legacy_price_variance_flat
            else -> R.color.legacy_price_variance_large_down
        }
        // The icon and the state below use the same sign tests, so zero gives no icon and EQUAL.
        // For example, -1.5 gives the down arrow and DEVALUED.
        val priceVarianceIcon = when {
            athlete.priceVariance < 0.0 -> R.drawable.ic_device_arrow_down_large
            athlete.priceVariance > 0.0 -> R.drawable.ic_device_arrow_up_large
            else -> null
        }
        val priceVarianceState = when {
            athlete.priceVariance < 0.0 -> PriceVarianceState.DEVALUED
            athlete.priceVariance > 0.0 -> PriceVarianceState.VALUED
            else -> PriceVarianceState.EQUAL
        }
        // When the market is locked or the athlete has scores, the price is shown, with orDash
        // used if priceMinimumToBeValued is null. Both branches build the same value, so only the
        // case where both flags are false differs.
        val minimumToBeValued = when {
            isMarketLocked -> {
                val priceMinimumToBeValuedFormatted = priceMinimumToBeValued?.formatDecimal().orDash()
                MinimumToValueViewModel.ValueViewModel(priceMinimumToBeValuedFormatted)
            }

            hasAthleteScores -> {
                val priceMinimumToBeValuedFormatted = priceMinimumToBeValued?.formatDecimal().orDash()
                MinimumToValueViewModel.ValueViewModel(priceMinimumToBeValuedFormatted)
            }

            else -> {
                // A null value with the locker shown makes AthleteViewModel describe the field as
                // pro-only content.
                MinimumToValueViewModel.LockedValue(value = null, showLocker = true)
            }
        }
        return AthleteViewModel(
            statusImageResId = statusImage,
            nickName = nick,
            positionAbbreviation = positionAbbreviation,
            positionName = position,
            statusName = status,
            clubName = club,
            athletePhoto = athletePhoto,
            houseClubName = houseClub,
            houseClubCrest = houseClubBadge,
            visitingClubName = visitingClub,
            visitingClubCrest = visitingClubBadge,
            score = score,
            average = average,
            price = price,
            priceVariance = priceVariance,
            priceVarianceColorResId = priceVarianceColor,
            priceVarianceIcon = priceVarianceIcon,
            priceVarianceState = priceVarianceState,
            isInvalid = isAthleteInvalid,
            minimumToValueViewModel = minimumToBeValued,
        )
    }
}
