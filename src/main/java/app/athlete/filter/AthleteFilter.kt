/*
 * Narrows lists of athletes by price range, club and status, and normalises text by trimming,
 * lowercasing and stripping accents. Each filter is an immutable value built from the user's
 * selections, and its filter call returns a new list or the input unchanged.
 */
package app.athlete.filter

import com.selvoro.cartolafc.athlete.Athlete
import java.text.Normalizer
import java.util.Locale

sealed class AthleteFilter {
    object TextNormalizer : AthleteFilter() {
        /**
         * Lowercases with the default locale, decomposes with NFD, then deletes combining marks,
         * so "  Ávila " becomes "avila".
         */
        fun removeAccents(text: String): String {
            val normalized = Normalizer.normalize(
                text.trim().lowercase(Locale.getDefault()),
                Normalizer.Form.NFD
            )
            val regex = Regex("[\\p{InCombiningDiacriticalMarks}]")

            return regex.replace(normalized, "")
        }
    }

    data class PriceFilter(val selectedMin: Float, val selectedMax: Float, val priceThresholdChecked: Boolean) :
        AthleteFilter() {
        fun filter(list: List<Athlete>): List<Athlete> {
            // Once the maximum reaches 25 there is no upper bound: min 5 and max 30 keep every
            // price from 5 upward. Both bounds are inclusive.
            return if (selectedMax >= 25f) list.filter { it.price >= selectedMin }
            else list.filter { selectedMin <= it.price && it.price <= selectedMax }
        }
    }

    data class ClubFilter(val clubdIds: List<Int>) : AthleteFilter() {
        fun filter(list: List<Athlete>): List<Athlete> {
            // An empty id list means no club restriction, so the same list comes back unfiltered.
            return if (clubdIds.isNotEmpty()) list.filter { it.club.id in clubdIds } else list
        }
    }

    data class StatusFilter(val statusIds: List<Int>) : AthleteFilter() {
        fun filter(list: List<Athlete>): List<Athlete> {
            // As with clubs, an empty selection returns the input list as is.
            return if (statusIds.isNotEmpty()) list.filter { it.status.id in statusIds } else list
        }
    }
}
