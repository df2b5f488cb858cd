/*
 * Groups one head-to-head with three team records for the competition screen. build passes every
 * argument straight to the private constructor, so any of the four fields may be null and build
 * never checks them.
 */
package com.selvoro.cartolafc.competition.ui.entity

import com.selvoro.domain.HeadToHeadEntity
import com.selvoro.domain.TeamInfoEntity

class HeadToHeadDetailsEntity private constructor(val headToHead: HeadToHeadEntity?,
                                                  val creatorTeam: TeamInfoEntity?,
                                                  val creatorFriend: TeamInfoEntity?,
                                                  val opponentLeader: TeamInfoEntity?) {

    companion object {
        fun build(headToHead: HeadToHeadEntity?,
                  creatorTeam: TeamInfoEntity?,
                  creatorFriend: TeamInfoEntity?,
                  opponentLeader: TeamInfoEntity?): HeadToHeadDetailsEntity? = HeadToHeadDetailsEntity(headToHead, creatorTeam, creatorFriend, opponentLeader)
    }
}
