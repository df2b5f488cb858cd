package app.friends3

/**
 * What a friend row opens: the comparison of the user's team with the friend's team in a round.
 */
data class FriendNavigationBundle(val myTeamId: Int,
                                  val friendId: Int,
                                  val currentRound: Int)
