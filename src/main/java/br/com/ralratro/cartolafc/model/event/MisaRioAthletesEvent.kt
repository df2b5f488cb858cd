/*
 * Carries nullable, mutable athlete and report lists, a non-null match-info list and a plain Int
 * origin; all four references are read-only.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.MisaRioAthleteVO
import br.com.ralratro.cartolafc.model.entities.ReportVO

class MisaRioAthletesEvent(
        val misaRioAthletesList: MutableList<MisaRioAthleteVO>?,
        val reportsList: MutableList<ReportVO>?,
        val matchInfoVOList: List<MatchInfoVO>,
        val origin: Int)
