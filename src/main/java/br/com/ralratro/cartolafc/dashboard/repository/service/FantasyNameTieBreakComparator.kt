/*
 * Puts the chosen club first, then orders the remaining clubs by fantasy name.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import com.selvoro.cartolafc.clubs.Club
import kotlin.comparisons.compareValues

class FantasyNameTieBreakComparator constructor(private val clubIdComparator: ClubIdFirstComparator) :
    Comparator<Club> {
    override fun compare(club1: Club, club2: Club): Int {
        val clubIdCompare = clubIdComparator.compare(club1, club2)
        // Zero means neither club matches the id, or both do, and only then does fantasyName break
        // the tie.
        return if (clubIdCompare == 0) {
            compareValues(club1.fantasyName, club2.fantasyName)
        } else clubIdCompare
    }
}
