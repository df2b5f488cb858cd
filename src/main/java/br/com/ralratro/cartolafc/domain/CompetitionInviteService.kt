/*
 * Forwards accept and decline requests for league and head-to-head invites to the matching HTTP
 * repository, passing along the caller's current invite list and error origin. Replies arrive as
 * events on the repository bus and are handled on the main thread. Each handler removes the
 * answered invite from the list carried by the event, then reposts on the service bus either that
 * event or an empty event. register must be called before replies can be received, and unregister
 * stops them.
 */
package br.com.ralratro.cartolafc.domain

import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.CompetitionInviteEmptyEvent
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent
import br.com.ralratro.cartolafc.repository.http.HeadToHeadInviteRepositoryHttpImpl
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompetitionInviteService : BaseServiceImpl() {

    /**
     * Each service instance builds its own repository instances; league and head-to-head calls go
     * to separate repositories.
     */
    private val leagueRepositoryHttp = LeagueRepositoryHttpImpl()
    private val headToHeadInviteRepositoryHttp = HeadToHeadInviteRepositoryHttpImpl()

    fun register() {
        bus.repository.register(this)
    }

    fun unregister() {
        bus.repository.unregister(this)
    }

    /**
     * The list is handed to the repository unchanged so that it can come back inside the reply
     * event for trimming.
     */
    fun acceptLeagueInvitation(
        inviteId: Int,
        competitionInviteList: List<CompetitionInviteVO>,
        @BaseErrorEvent.Origin origin: Int
    ) {
        leagueRepositoryHttp.acceptInvitation(inviteId, competitionInviteList, origin)
    }

    fun acceptHeadToHeadInvitation(
        inviteId: Int,
        competitionInviteList: List<CompetitionInviteVO>,
        @BaseErrorEvent.Origin origin: Int
    ) {
        headToHeadInviteRepositoryHttp.acceptInvitation(inviteId, competitionInviteList, origin)
    }

    fun declineLeagueInvitation(
        inviteId: Int,
        competitionInviteList: List<CompetitionInviteVO>,
        @BaseErrorEvent.Origin origin: Int
    ) {
        leagueRepositoryHttp.declineInvitation(inviteId, competitionInviteList, origin)
    }

    fun declineHeadToHeadInvitation(
        inviteId: Int,
        competitionInviteList: List<CompetitionInviteVO>,
        @BaseErrorEvent.Origin origin: Int
    ) {
        headToHeadInviteRepositoryHttp.declineInvitation(inviteId, competitionInviteList, origin)
    }

    /**
     * Removes every invite whose inviteId equals event.messageId, e.g. inviteIds [4, 9] with
     * messageId 9 leave [4] and the same event is reposted; [9] leaves nothing, so an empty event
     * is posted instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAcceptInvitationEvent(event: AcceptInvitationEvent) {
        event.competitionInviteList?.let {
            val newList = ArrayList<CompetitionInviteVO>()
            newList.addAll(it.filter { invite -> invite.inviteId != event.messageId })

            // The trimmed copy replaces the event's list, so subscribers to the reposted event see
            // only the remaining invites.
            event.competitionInviteList = newList

            val competitionInviteEvent = if (newList.isEmpty()) {
                CompetitionInviteEmptyEvent()
            } else {
                event
            }

            bus.service.post(competitionInviteEvent)

        } ?: bus.service.post(CompetitionInviteEmptyEvent())
    }

    /**
     * Mirrors the accept handler, keeping the same filter, replacement and empty-event rules for
     * declined invites.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeclineInvitationEvent(event: DeclineInvitationEvent) {
        event.competitionInviteList?.let {
            val newList = ArrayList<CompetitionInviteVO>()
            newList.addAll(it.filter { invite -> invite.inviteId != event.messageId })

            event.competitionInviteList = newList

            val competitionInviteEvent = if (newList.isEmpty()) {
                CompetitionInviteEmptyEvent()
            } else {
                event
            }

            bus.service.post(competitionInviteEvent)

        } ?: bus.service.post(CompetitionInviteEmptyEvent())
    }
}
