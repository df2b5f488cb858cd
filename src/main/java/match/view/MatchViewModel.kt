/*
 * Display values for one match: crest, crest name and score text for each club, plus a placeholder
 * drawable that defaults to ic_club_escudo.
 */
package match.view

import com.selvoro.cartolafc.R

data class MatchViewModel(
    val homeClubCrest: String,
    val homeClubCrestName: String,
    val homeClubScore: String,
    val guestClubCrest: String,
    val guestClubCrestName: String,
    val guestClubScore: String,
    val crestPlaceholderResId: Int = R.drawable.ic_club_escudo
)
