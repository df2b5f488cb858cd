/*
 * Turns loaded round-robin league invites into at most one view model and publishes it through
 * inviteState.
 */
package app.invite

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInvite
import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.InvitesListener
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite.RoundRobinLeagueInviteViewModel

class InviteStateHandler : InvitesListener {

    val inviteState = MutableLiveData<RoundRobinLeagueInviteViewModel>()

    override fun onInvitesLoaded(
        invites: List<RoundRobinLeagueInvite>,
        leagueSlug: String,
        leaguePosition: Int,
        leagueHasInvites: Boolean,
        applicantsCount: Int,
        acceptedCount: Int,
        skipInvite: Boolean
    ) {
        // Built only when skipInvite is false and an invite's league slug equals leagueSlug. The
        // flag is true when leaguePosition is below acceptedCount for a league with invites, and
        // otherwise below applicantsCount. For example, no invites, position 4 and 5 applicants
        // gives true.
        val inviteViewModel: RoundRobinLeagueInviteViewModel? =
            skipInvite.takeIf { !it }?.let {
                invites.firstOrNull { rrInvite -> rrInvite.league.slug == leagueSlug }
                    ?.let { invite ->
                        RoundRobinLeagueInviteViewModel(
                            invite.messageId,
                            leagueHasInvites && leaguePosition < acceptedCount ||
                                !leagueHasInvites && leaguePosition < applicantsCount
                        )
                    }
            }

        // A null result leaves the previous LiveData value in place rather than clearing it.
        inviteViewModel?.let { inviteState.value = it }
    }
}
