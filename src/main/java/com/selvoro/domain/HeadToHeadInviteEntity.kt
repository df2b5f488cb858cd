/*
 * Describes an invite from sender to receiver for a competition, with status, timestamps and
 * optional message details.
 */
package com.selvoro.domain

data class HeadToHeadInviteEntity(
    val inviteId: Int,
    val senderId: Int,
    val receiverId: Int,
    val competitionId: Int,
    val status: String,
    val createDate: String?,
    val lastUpdateDate: String?,
    val inviteMessageEntity: InviteMessageEntity?
)
