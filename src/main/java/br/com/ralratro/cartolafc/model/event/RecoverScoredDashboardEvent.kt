/*
 * Read-only event that groups a nullable ScoredVO, a warn flag, report and match-info lists, and
 * an integer origin.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.model.entities.ScoredVO

/**
 * Not a data class, so equals compares references and there is no copy().
 */
class RecoverScoredDashboardEvent(
	val scoredVO: ScoredVO?,
	val isAbleToWarn: Boolean,
	val reportsList: List<ReportVO>?,
	val matchInfoVOList: List<MatchInfoVO>,
	val origin: Int
)
