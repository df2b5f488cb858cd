package membersstate

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.TeamsListener
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team
import league.viewmodel.RoundRobinLeagueMembersViewModel
import league.viewmodel.RoundRobinMemberViewModel

/**
 * Holds the round-robin league's member cards: confirmed members, then invited teams still to
 * confirm, then an empty slot for each place left up to the league's size.
 */
class MembersStateHolder : TeamsListener {

    val membersState = MutableLiveData<RoundRobinLeagueMembersViewModel>()

    override fun onTeamsLoaded(members: List<Team>?, invitedTeams: List<Team>?, leagueSize: Int, isParticipant: Boolean) {
        val cards = members.orEmpty().map { it.toMember(true) } + invitedTeams.orEmpty().map { it.toMember(false) }
        membersState.value = RoundRobinLeagueMembersViewModel(
            leagueSize,
            cards + List((leagueSize - cards.size).coerceAtLeast(0)) { RoundRobinMemberViewModel.EmptySlot }
        )
    }

    private fun Team.toMember(isConfirmed: Boolean) =
        RoundRobinMemberViewModel.Member(playerName, name, isConfirmed, crestPng, id, playerPhoto, isPro)
}
