/*
 * Pairs a team with its status; only exactly "A" counts as confirmed.
 */
package com.selvoro.domain

data class HeadToHeadParticipantEntity(
    val teamId: Int,
    val status: String,
    val teamInfo: TeamInfoEntity
) {

    fun isConfirmed(): Boolean {
        return status == "A"
    }
}
