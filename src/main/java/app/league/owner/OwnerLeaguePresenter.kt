package app.league.owner

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRoundView
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail
import settings.ClassicLeagueSettingsViewModel

/**
 * Publishes the classic league's settings entry: the league's slug when the user's team is the
 * owner's team, no slug otherwise.
 */
class OwnerLeaguePresenter : ClassicRoundView {

    private val observable = MutableLiveData<ClassicLeagueSettingsViewModel>()

    override fun getObservable(): MutableLiveData<ClassicLeagueSettingsViewModel> = observable

    override fun showRound(leagueDetail: LeagueDetail, round: Int) {
        observable.value = ClassicLeagueSettingsViewModel(if (leagueDetail.userTeamOwnsLeague()) leagueDetail.league.slug else null)
    }
}

/** Whether the user's team is the league's owner team (both known, with the same id). */
fun LeagueDetail.userTeamOwnsLeague(): Boolean {
    val ownerId = ownerTeam?.id
    return ownerId != null && ownerId == classicPlayerTeam?.id
}
