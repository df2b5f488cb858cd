/*
 * Wraps one non-null MatchInfoVO, exposed read-only as updatedMatchInfoVO.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.MatchInfoVO

class MatchInfoRecoveredEvent(val updatedMatchInfoVO: MatchInfoVO)
