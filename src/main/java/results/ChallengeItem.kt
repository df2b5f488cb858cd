package results

/**
 * One finished challenge on the results pager: the challenger pair on top and the opponent pair
 * below, each with its crests, team names, score, highlight and fade; backgroundRes is the string
 * shown on the badge. No placeholder is set unless one is given.
 */
data class ChallengeItem(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val challengeLeaderAlpha: Float,
    @JvmField val isMyTeamChallengeLeader: Boolean,
    @JvmField val challengeLeaderCrest: String,
    @JvmField val challengeMemberCrest: String,
    @JvmField val challengeLeaderTeamName: String,
    @JvmField val challengeMemberTeamName: String,
    @JvmField val challengerScore: String,
    @JvmField val opponentScore: String,
    @JvmField val opponentLeaderCrest: String,
    @JvmField val opponentMemberCrest: String,
    @JvmField val opponentLeaderTeamName: String,
    @JvmField val opponentMemberTeamName: String,
    @JvmField val isMyTeamChallengeOpponent: Boolean,
    @JvmField val opponentAlpha: Float,
    @JvmField val isChallengeOwner: Boolean,
    @JvmField val backgroundRes: Int,
    @JvmField val placeholderColor: Int? = null
)
