/*
 * Immutable value record for one challenge invitation, which Gson serializes to and from JSON.
 */
package com.selvoro.cartolafc.challenge.invitation

data class ChallengeInvitation(
    val id: Int,
    val senderId: Int,
    val senderName: String,
    val receiverId: Int,
    val challengeId: Int,
    val challengeName: String,
    val isOpponent: Boolean
)
