/*
 * Holds home and visiting athlete lists, their point totals (either may be null) and a list
 * pairing athletes.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.AthleteVO

/**
 * pairClub is a MutableList, so anyone holding this object can change the pairs after
 * construction.
 */
class ClubsComparisonEvent(val houseAthletesList: List<AthleteVO>,
                           val visitingAthletesList: List<AthleteVO>,
                           val totalPointsHouse: Double?,
                           val totalPointsVisiting: Double?,
                           val pairClub: MutableList<Pair<AthleteVO, AthleteVO>>)
