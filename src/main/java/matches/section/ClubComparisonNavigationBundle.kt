/*
 * Carries a match, its round and a validity flag for club-comparison navigation.
 */
package matches.section

import com.selvoro.cartolafc.matches.matches.repository.Match

data class ClubComparisonNavigationBundle(
    val isValid: Boolean,
    val match: Match,
    val round: Int
)
