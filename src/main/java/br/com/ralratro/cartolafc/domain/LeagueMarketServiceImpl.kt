/*
 * Builds the league market list through a chain of repository events. requestMyLeagues starts it,
 * and each handler answers one reply by issuing the next request, passing along the origin, the
 * user's leagues and the invites. The chain ends in onLastLeaguesEvent, which turns highlight and
 * recent leagues into display items. Handlers listen on bus.repository, so register must run
 * before any request or the chain stalls. Results go out on bus.service as LeagueMarketListEvent
 * or LeagueMarketEmptyEvent, and invitation and participation replies are forwarded there
 * unchanged.
 */
package br.com.ralratro.cartolafc.domain

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent
import br.com.ralratro.cartolafc.model.event.HighlightLeaguesEvent
import br.com.ralratro.cartolafc.model.event.LastLeaguesEvent
import br.com.ralratro.cartolafc.model.event.LeagueInvitesRecovered
import br.com.ralratro.cartolafc.model.event.LeagueMarketEmptyEvent
import br.com.ralratro.cartolafc.model.event.LeagueMarketListEvent
import br.com.ralratro.cartolafc.model.event.ParticipationConfirmed
import br.com.ralratro.cartolafc.model.event.RecoveredMyLeaguesEvent
import br.com.ralratro.cartolafc.model.event.RequestForParticipationSent
import br.com.ralratro.cartolafc.repository.http.LeagueMarketRepositoryHttpImpl
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LeagueMarketServiceImpl : BaseServiceImpl() {

    private val leagueMarketRepositoryHttp = LeagueMarketRepositoryHttpImpl()
    private val leagueRepositoryHttp = LeagueRepositoryHttpImpl()
    /**
     * Used only on recent leagues, to format their status, their invite status and the item's
     * invite details.
     */
    private val leagueService = LeagueServiceImpl_.getInstance_(ElravexApplication_.getInstance())
    /**
     * Supplies the slugs of the user's own leagues, so highlights they already belong to can be
     * hidden.
     */
    private val myLeaguesService = MyLeaguesServiceImpl(ElravexApplication_.getInstance())

    fun register() {
        bus.repository.register(this)
    }

    fun unregister() {
        bus.repository.unregister(this)
    }

    /**
     * First step of the chain; its reply arrives as RecoveredMyLeaguesEvent.
     */
    fun requestMyLeagues(@BaseErrorEvent.Origin origin: Int) {
        leagueRepositoryHttp.recoverMyLeagues(origin)
    }

    fun requestHighlightleagues(@BaseErrorEvent.Origin origin: Int, leagueInviteVO: LeagueInviteVO, myLeaguesVO: MyLeaguesVO) {
        leagueMarketRepositoryHttp.recoveryHighlightLeague(origin, leagueInviteVO, myLeaguesVO)
    }

    fun requestLastLeagues(@BaseErrorEvent.Origin origin: Int, highlightLeagues: List<LeagueVO>?, leagueInviteVO: LeagueInviteVO, myLeaguesVO: MyLeaguesVO) {
        leagueMarketRepositoryHttp.recoveryLastLeagues(origin, highlightLeagues, leagueInviteVO, myLeaguesVO)
    }

    fun acceptInvitation(messageId: Int, @BaseErrorEvent.Origin origin: Int) {
        leagueRepositoryHttp.acceptInvitation(messageId, origin)
    }

    fun declineInvitation(messageId: Int, @BaseErrorEvent.Origin origin: Int) {
        leagueRepositoryHttp.declineInvitation(messageId, origin)
    }

    fun participate(slug: String, @BaseErrorEvent.Origin origin: Int) {
        leagueRepositoryHttp.participate(slug, origin)
    }

    fun requestInvite(slug: String, @BaseErrorEvent.Origin origin: Int) {
        leagueRepositoryHttp.requestInvite(slug, origin)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoveredMyLeaguesEvent(event: RecoveredMyLeaguesEvent) {
        // Second step: once the user's leagues are known, invites are fetched, and the reply comes
        // back as LeagueInvitesRecovered.
        leagueRepositoryHttp.recoverInvites(event.myLeaguesVO, event.origin)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueInvitesRecovered(event: LeagueInvitesRecovered) {
        // Third step: highlights are requested with the cached invites and the user's leagues,
        // which ride along to the final step.
        requestHighlightleagues(event.origin, event.cachedInvite, event.myLeaguesVO)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHighlightLeaguesEvent(event: HighlightLeaguesEvent) {
        // Fourth step: the highlights go into the recent-leagues request, so both lists arrive
        // together in LastLeaguesEvent.
        requestLastLeagues(event.origin, event.highlightLeague, event.leagueInviteVO, event.myLeaguesVO)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLastLeaguesEvent(event: LastLeaguesEvent) {
        // Empty is reported only when both lists are null. Two empty lists still produce a
        // LeagueMarketListEvent holding just the recent-leagues header.
        if (event.highlightLeagues == null && event.lastLeagues == null) {
            bus.service.post(LeagueMarketEmptyEvent())
            return
        }
        val items = ArrayList<LeagueItemVO>()

        // Drops highlights the user already joined; map is used only to append to items.
        event.highlightLeagues?.let {
            // remover as ligas de destaque que o usuário já participa
            it
                .filterNot { league -> league.slug in myLeaguesService.recoverSlugList(event.myLeaguesVO.leagueVOList) }
                .map { league ->
                    items.add(LeagueItemVO().apply {
                        // Highlight items get fixed type and state codes and always the streamer
                        // image, with no invite status or privacy.
                        setType(3249)
                        setSponsored(true)
                        setKnockout(league.isKnockout)
                        setLeagueId(league.leagueId)
                        setName(league.name)
                        setDescription(league.description)
                        setSlug(league.slug)
                        setImage(league.imageStreamer)
                        setTeamsQuantity(league.totalTeamsOnLeague)
                        setState(6060)
                    })
                }

            // cabeçalho da seção de destaques
            if (items.isNotEmpty()) {
                // The header goes to index 0 only when some highlight survived the filter, so a
                // list of joined leagues shows no highlight section.
                items.add(0, LeagueItemVO(2931))
            }
        }

        // The recent-leagues header is added whenever this list is non-null, even when it holds no
        // leagues.
        event.lastLeagues?.let {
            // cabeçalho da seção de últimas ligas
            items.add(LeagueItemVO(1247))
            for (league in it) {
                // These calls run before the item is built, so it copies league.status and
                // league.inviteStatus as they stand afterwards.
                leagueService.formatStatus(league, event.myLeaguesVO)
                leagueService.formatInviteStatus(league, event.leagueInviteVO)
                val leagueItem = LeagueItemVO().apply {
                    setType(3249)
                    setSponsored(false)
                    setKnockout(league.isKnockout)
                    setLeagueId(league.leagueId)
                    setName(league.name)
                    setDescription(league.description)
                    setSlug(league.slug)
                    setImage(if (league.isKnockout) league.imageCup else league.imageStreamer)
                    setState(league.status)
                    setInviteStatus(league.inviteStatus)
                    setPrivacy(formatPrivacy(league.privacy))
                }
                // Invite details are applied to the finished item, after all its fields are set.
                leagueService.insertInviteInformation(leagueItem, event.leagueInviteVO)
                items.add(leagueItem)
            }
        }
        // Resulting order: the highlight header and items, then the recent header and items.
        bus.service.post(LeagueMarketListEvent(items))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAcceptInvitationEvent(event: AcceptInvitationEvent) {
        // Repository replies are posted again unchanged on the service bus.
        bus.service.post(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeclineInvitationEvent(event: DeclineInvitationEvent) {
        bus.service.post(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onParticipationConfirmed(event: ParticipationConfirmed) {
        bus.service.post(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestForParticipationSent(event: RequestForParticipationSent) {
        bus.service.post(event)
    }

    /**
     * Matching ignores case: "a" or "A" means public, "M" means moderate, and any other value,
     * empty included, means private.
     */
    private fun formatPrivacy(privacy: String): String = when (privacy.uppercase()) {
        "A" -> ElravexApplication_.getInstance().getString(R.string.activity_classic_league_text_view_public)
        "M" -> ElravexApplication_.getInstance().getString(R.string.activity_classic_league_text_view_moderate)
        else -> ElravexApplication_.getInstance().getString(R.string.activity_classic_league_text_view_private)
    }

}
