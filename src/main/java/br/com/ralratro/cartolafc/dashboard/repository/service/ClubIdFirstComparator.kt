/*
 * Sorts the club whose id equals clubId ahead of every other club.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import com.selvoro.cartolafc.clubs.Club
import kotlin.comparisons.compareValues

class ClubIdFirstComparator(private val clubId: Int) :
    Comparator<Club> {
    override fun compare(club1: Club, club2: Club): Int {
        // Arguments are swapped, so if only club1 matches, compareValues(false, true) is negative
        // and club1 sorts first.
        return compareValues(club2.id == clubId, club1.id == clubId)
    }
}
