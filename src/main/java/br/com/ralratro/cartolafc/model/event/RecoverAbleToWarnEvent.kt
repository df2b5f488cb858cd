/*
 * Plain class that holds a report list, a match-info list and an integer origin in mutable
 * properties.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.ReportVO

class RecoverAbleToWarnEvent {
	var reportsList: List<ReportVO>?
	var matchInfoVOList: List<MatchInfoVO>
	var origin: Int

	/**
	 * This secondary constructor is the only way to build the event, and equality compares
	 * references because it is not a data class.
	 */
	constructor(reportsList: List<ReportVO>?, matchInfoVOList: List<MatchInfoVO>, origin: Int) : super() {
		this.reportsList = reportsList
		this.matchInfoVOList = matchInfoVOList
		this.origin = origin
	}
}
