/*
 * Holds one challenge invitation linking a sender, a receiver and a challenge, compared by value.
 */
package app.challenge

data class ChallengeInvite(
    val id: Int,
    val senderId: Int,
    val senderName: String,
    val receiverId: Int,
    val challengeId: Int,
    val challengeName: String,
    val isOpponent: Boolean,
)
