/*
 * Holds a nullable list of finished head-to-head disputes and an integer origin constrained by the
 * BaseErrorEvent.Origin annotation.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.HeadToHeadVO

class RecoverAllFinishedHeadToHeadDisputes(private val headToHeadDisputeList: List<HeadToHeadVO>?,
                                           @param:BaseErrorEvent.Origin private val origin: Int) {

    /**
     * Null is possible and differs from an empty list, so callers must check before iterating.
     */
    fun getHeadToHeadDisputeList(): List<HeadToHeadVO>? {
        return this.headToHeadDisputeList
    }

    fun getOrigin(): Int {
        return this.origin
    }
}
