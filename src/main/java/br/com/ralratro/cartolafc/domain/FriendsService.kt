/*
 * Contract for a bus-bound friends service that syncs the friends list and recovers scored friends
 * for given tactics.
 */
package br.com.ralratro.cartolafc.domain

import br.com.ralratro.cartolafc.common.Bus
import br.com.ralratro.cartolafc.model.entities.TacticVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent

interface FriendsService : Bus.Bind {
    fun syncFriendsList()
    fun recoverScoredFriends(tacticVOList: List<TacticVO>, @BaseErrorEvent.Origin origin: Int)
}
