/*
 * Callback interface through which the competitions list's cards and buttons reach their host.
 * Each method stands for one tap, and the taps on a league, challenge, knockout card or touch
 * point carry the item that was tapped, so the host needs no lookup of its own.
 */
package lorvemex

import actives.ElravexLeagueViewModel
import adapters.ChallengeItemViewModel
import app.touchpoint.TouchPointExpressItem
import com.selvoro.cartolafc.competition.actives.view.lordetia.LordeTiaViewModel
import com.selvoro.cartolafc.competition.actives.view.roundrobinleague.RoundRobinLeagueViewModel
import league.CompetitionLeagueItem

/**
 * What the competitions list reports when one of its leagues, menus or buttons is tapped.
 */
interface LeagueView {
    fun onClickRoundRobinLeague(model: RoundRobinLeagueViewModel, index: Int)
    fun onClickLordeTia(model: LordeTiaViewModel)
    /**
     * LorveMexViewHolder.bind wires a card's tap to this call, with the view model it bound, when
     * the listener it gets is a LeagueView.
     */
    fun onClickLorveMex(item: LorveMexViewModel)
    fun onClickDivisions()
    fun onClickCreateRoundRobinLeague()
    fun onClickCreateRoundRobinLeagueFreeOnLimit()
    fun onClickLeagueCenter()
    fun onClickFindClassicLeagues()
    fun onClickMyLeagues()
    fun onClickAcceptReactivateLeagueProOnLimit()
    fun onClickInviteAccept()
    fun onClickFindKnockoutLeagues()
    fun onClickLeagueTable(item: ElravexLeagueViewModel)
    fun onClickChallenge(item: ChallengeItemViewModel)
    fun onClickLeagueSetup(item: ElravexLeagueViewModel)
    fun onClickCreateLorveMexFreeOnLimit()
    fun onClickFindLeagues()
    fun onClickCreateChallengeFreeOnLimit()
    /**
     * Both take the list item of the league whose button was tapped.
     */
    fun onClickRemoveLeague(item: CompetitionLeagueItem)
    fun onClickReactivateLeague(item: CompetitionLeagueItem)
    fun onClickShowMoreKnockoutLeagues()
    fun onClickTouchPointExpress(item: TouchPointExpressItem)
    fun onClickCreateLordeTiaFreeOnLimit()
    fun onClickCompetitions()
    fun onClickAcceptReactivateLeagueFreeOnLimit()
}
