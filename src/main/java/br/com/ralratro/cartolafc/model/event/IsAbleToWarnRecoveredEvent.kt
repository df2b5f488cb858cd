/*
 * All four properties are var, so receivers can overwrite the warning flag, reports, match infos
 * or origin after creation.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.ReportVO

class IsAbleToWarnRecoveredEvent(
        var isAbleToWarn: Boolean,
        var reportsList: MutableList<ReportVO>?,
        var matchInfoVOList: List<MatchInfoVO>,
        var origin: Int)
