/*
 * Holds a head-to-head with its creator team, creator friend and opponent leader, each of which
 * may be null. build passes every argument straight to the private constructor and never returns
 * null.
 */
package com.selvoro.cartolafc.challenge.ui.entity

import com.selvoro.domain.HeadToHeadEntity
import com.selvoro.domain.TeamInfoEntity

class HeadToHeadDetailsEntity private constructor(
	val headToHead: HeadToHeadEntity?,
	val creatorTeam: TeamInfoEntity?,
	val creatorFriend: TeamInfoEntity?,
	val opponentLeader: TeamInfoEntity?
) {
	companion object {

		fun build(
			headToHead: HeadToHeadEntity?,
			creatorTeam: TeamInfoEntity?,
			creatorFriend: TeamInfoEntity?,
			opponentLeader: TeamInfoEntity?
		): HeadToHeadDetailsEntity {
			return HeadToHeadDetailsEntity(headToHead, creatorTeam, creatorFriend, opponentLeader)
		}

	}

}
