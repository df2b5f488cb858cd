/*
 * Pairs a non-null list of finished leagues with a nullable IOException, so both arrive together.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.LeagueVO

import java.io.IOException

class FinishedCompetitionsEvent(
        val finishedCompetitionList: List<LeagueVO>,
        val finishedCompetitionsInvalidCacheException: IOException?)
