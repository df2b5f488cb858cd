package app.roundrobin.detail

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.RoundRobinLeagueDetailUpdateListener
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ActionButtonState
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail

/**
 * Picks the round-robin league screen's action button from the league detail and the user's team:
 * the owner invites, a member may leave, and anyone else may join while the market is open and
 * the league has not started.
 */
class RoundRobinActionPresenter : RoundRobinLeagueDetailUpdateListener {

    internal val actionButtonState = MutableLiveData<ActionButtonState>()

    override fun onDetailUpdated(
        newDetail: RoundRobinLeagueDetail,
        myTeamId: Int,
        isMarketOpen: Boolean,
        initialRound: Int,
        finalRound: Int,
        currentRound: Int
    ) {
        actionButtonState.value = when {
            newDetail.hasEnded -> ActionButtonState.ParticipateEmpty
            newDetail.ownerTeamId == myTeamId -> ActionButtonState.UserOwner(newDetail.slug)
            newDetail.members.orEmpty().any { it.id == myTeamId } ->
                ActionButtonState.UserParticipating(newDetail.slug, newDetail.name)
            isMarketOpen && currentRound < initialRound -> ActionButtonState.UserLeagueParticipate(newDetail.slug)
            else -> ActionButtonState.ParticipateDefault
        }
    }
}
