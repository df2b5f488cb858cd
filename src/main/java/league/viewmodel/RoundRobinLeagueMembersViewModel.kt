/*
 * Holds a league's member capacity and the member cards to show.
 */
package league.viewmodel

data class RoundRobinLeagueMembersViewModel(
    val maxAllowedMembers: Int,
    val invitedTeams: List<RoundRobinMemberViewModel>
)
