/*
 * Data-class event with a nullable, reassignable report list and an annotated origin.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.ReportVO

data class RecoverReportsEvent(
	var reportList: List<ReportVO>?,
	@BaseErrorEvent.Origin val origin: Int
)
