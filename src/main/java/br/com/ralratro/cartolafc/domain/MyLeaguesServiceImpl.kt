/*
 * Builds the user's competitions list and posts it on the event bus as one ordered list of
 * LeagueVO rows, with header and ad rows between the groups of leagues and challenges.
 * recoverReactivateLeagues either asks the HTTP repository for leagues that can be reactivated or
 * goes straight to loading challenge invitations. The RecoveredReactivateLeaguesEvent subscriber
 * also leads to the invitation load, and that load posts a HeadToHeadInvitesEvent.
 * recoverChallengeDisputes fetches challenges in a coroutine and hands everything to
 * postRecoveredMyLeaguesEvent, which sorts the leagues into sections, mutating each LeagueVO's
 * type and the section lists in place. Subscribers receive repository events only after
 * register(); failures inside coroutines go to the request error service with the caller's origin.
 */
package br.com.ralratro.cartolafc.domain

import android.content.Context

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.common.Bus
import br.com.ralratro.cartolafc.common.Bus_
import br.com.ralratro.cartolafc.common.Elravex
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO
import br.com.ralratro.cartolafc.model.entities.InviteMessageVO
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.HeadToHeadInvitesEvent
import br.com.ralratro.cartolafc.model.event.ReactivatedLeagueEvent
import br.com.ralratro.cartolafc.model.event.RecoveredMyLeaguesEmptyEvent
import br.com.ralratro.cartolafc.model.event.RecoveredMyLeaguesEvent
import br.com.ralratro.cartolafc.model.event.RecoveredReactivateLeaguesEvent
import br.com.ralratro.cartolafc.model.event.RemoveReactivateLeagueEvent
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDisk
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_
import br.com.ralratro.cartolafc.repository.http.HeadToHeadInviteRepositoryHttpImpl
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.challenge.invitation.ChallengeInvitation
import com.selvoro.cartolafc.challenge.invitation.repository.ChallengeInvitationRepository
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import com.selvoro.cartolafc.entities.CompetitionType
import com.selvoro.cartolafc.error.ElravexException
import com.selvoro.cartolafc.repository.advertisement.AdvertisementRepository
import com.selvoro.domain.AdvertisementEntity

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Collaborators are created lazily, so the constructor touches none of them; the disk repository,
 * bus and Elravex are obtained through getInstance_ with the constructor's context.
 */
class MyLeaguesServiceImpl(context: Context) : MyLeaguesService, KoinComponent {

    private val leagueRepositoryHttp by lazy {
        LeagueRepositoryHttpImpl()
    }

    private val leagueRepositoryDisk: LeagueRepositoryDisk by lazy {
        LeagueRepositoryDiskImpl_.getInstance_(context)
    }

    private val bus: Bus by lazy {
        Bus_.getInstance_(context)
    }

    private val elravex: Elravex by lazy {
        Elravex_.getInstance_(context)
    }

    private val headToHeadInviteRepositoryHttp by lazy {
        HeadToHeadInviteRepositoryHttpImpl()
    }

    /**
     * Resolved through Koin on first access, which happens only when a non-empty list is posted,
     * so a Koin definition for AdvertisementRepository must exist by then.
     */
    private val advertisementRepository: AdvertisementRepository by inject()

    override fun register() {
        // Subscribing on bus.repository is what lets the @Subscribe methods below receive events;
        // results are re-posted on bus.service, a separate channel.
        bus.repository.register(this)
    }

    override fun unregister() {
        bus.repository.unregister(this)
    }

    override fun reactivateLeague(slug: String, origin: Int, isWithoutCaptain: Boolean?) {
        // The nullable flag is forced non-null with !!, so a null isWithoutCaptain throws
        // NullPointerException before any request is made.
        reactivateLeague(slug, origin, isWithoutCaptain!!)
    }

    override fun recoverChallengeDisputes(
        myLeaguesVO: MyLeaguesVO?,
        leagueInviteVO: LeagueInviteVO?,
        headToHeadInviteVOList: List<HeadToHeadInviteVO>?,
        leagueVOListReactivate: List<LeagueVO>?,
        @BaseErrorEvent.Origin origin: Int
    ) {
        // Launched on GlobalScope with the default dispatcher, so the call returns at once, the
        // work is tied to no lifecycle, and results reach callers only through the bus.
        GlobalScope.launch {

            // The error service is fetched through the application instance rather than the
            // constructor's context.
            val requestErrorService = RequestErrorServiceImpl_.getInstance_(ElravexApplication_.getInstance())

            try {
                val challengeRepository = ChallengesRepository.Factory()
                    .apply { auth = Auth.Factory.make() }
                    .create()

                // The result carries both data and a nullable exception; that exception is
                // forwarded inside the event instead of being thrown, so partial data still gets
                // posted.
                val result = challengeRepository.getChallenges()
                postRecoveredMyLeaguesEvent(
                    result.data,
                    myLeaguesVO,
                    leagueVOListReactivate,
                    leagueInviteVO,
                    headToHeadInviteVOList, result.exception
                )
            } catch (exception: ElravexException) {
                // Only ElravexException and IOException are routed to the error service; any other
                // exception escapes the coroutine.
                requestErrorService.failureHttp(
                    exception.code,
                    origin
                )
            } catch (exception: IOException) {
                requestErrorService.failure(exception, origin)
            }
        }
    }

    fun reactivateLeague(slug: String, @BaseErrorEvent.Origin origin: Int, isWithoutCaptain: Boolean) {
        leagueRepositoryHttp.reactivate(slug, origin, isWithoutCaptain)
    }

    override fun removeReactivate(slug: String, @BaseErrorEvent.Origin origin: Int) {
        leagueRepositoryHttp.removeReactivate(slug, origin)
    }

    override fun recoverReactivateLeagues(@BaseErrorEvent.Origin origin: Int) {
        // Reactivatable leagues are fetched only when a market status exists, canReactivate() is
        // true and the status is not 6; in every other case, including a null status, invitations
        // load directly with no reactivation list.
        val marketStatusVO = elravex.getMarketStatusVO()
        if (marketStatusVO != null && marketStatusVO.canReactivate() && marketStatusVO.getMarketStatus() != 6) {
            leagueRepositoryHttp.recoverReactivateLeagues(origin)
        } else {
            recoverChallengeInvitations(origin = origin)
        }
    }

    /**
     * Returns the Job from launch on the IO dispatcher; reactivateLeaguesList defaults to null for
     * the path that skipped the reactivation request.
     */
    private fun recoverChallengeInvitations(
        reactivateLeaguesList: List<LeagueVO>? = null,
        @BaseErrorEvent.Origin origin: Int
    ) = GlobalScope.launch(Dispatchers.IO) {
        val requestErrorService = RequestErrorServiceImpl_.getInstance_(ElravexApplication_.getInstance())
        try {
            val repository = ChallengeInvitationRepository.Factory.make()
            val result = repository.get()

            // Each invitation becomes a HeadToHeadInviteVO through mapToVO; an empty data list
            // yields an empty invitations list, which is still posted.
            val invitations = result.data.map { mapToVO(it) }

            // The invitations are copied into a MutableList, and the reactivation list, origin and
            // result exception travel with them in the same event.
            bus.service.post(HeadToHeadInvitesEvent(invitations.toMutableList(), reactivateLeaguesList, origin, result.exception))
        } catch (exception: ElravexException) {
            requestErrorService.failureHttp(exception.code, origin)
        } catch (exception: IOException) {
            requestErrorService.failure(exception, origin)
        }
    }

    /**
     * Fills the first four components and the last one, leaving three as null;
     * buildCompetitionsInvitesList reads components one, four and eight by position, so this
     * argument order must stay aligned with that destructuring.
     */
    private fun mapToVO(invitation: ChallengeInvitation): HeadToHeadInviteVO {
        return HeadToHeadInviteVO(
            invitation.id,
            invitation.senderId,
            invitation.receiverId,
            invitation.challengeId,
            null,
            null,
            null,
            mapMessage(invitation)
        )
    }

    private fun mapMessage(invitation: ChallengeInvitation): InviteMessageVO {
        return InviteMessageVO(
            invitation.senderName,
            invitation.challengeName,
            invitation.isOpponent
        )
    }

    /**
     * Runs on the main thread but only launches the IO coroutine, passing on the reactivation list
     * carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoveredReactivateLeaguesEvent(event: RecoveredReactivateLeaguesEvent) {
        recoverChallengeInvitations(event.leagueVOListReactivate, event.origin)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemovedLeagueEvent(event: RemoveReactivateLeagueEvent) {
        // Relays the repository event unchanged to bus.service so listeners there see it.
        bus.service.post(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReactivatedLeagueEvent(event: ReactivatedLeagueEvent) {
        // Same relay as above, for a reactivated league.
        bus.service.post(event)
    }

    /**
     * Final order: invites header (if any), reactivation section, then either the empty-state item
     * or the competition sections, then the section built by buildElravexLeagueSection. A null
     * myLeaguesVO posts the empty event.
     */
    private fun postRecoveredMyLeaguesEvent(
        challenges: List<Challenge>,
        myLeaguesVO: MyLeaguesVO?,
        reactivateLeaguesList: List<LeagueVO>?,
        leagueInviteVO: LeagueInviteVO?,
        headToHeadInviteList: List<HeadToHeadInviteVO>?,
        exception: IOException?
    ) {

        if (myLeaguesVO != null) {
            val marketStatusVO = elravex.getMarketStatusVO()

            // The same LeagueVO objects flow through several extract and build methods that call
            // setType on them. The filters split on isKnockout() and getTeamIdOwner(), so each
            // league gets at most one of the types 3912, 6451 or 5423.
            val leagues = myLeaguesVO.getLeagueVOList()
            // Only controls whether the invites header is inserted below; the sections themselves
            // are built either way.
            val isSeasonHappening = !elravex.isGameOver()

            elravex.formatTotalUserLeagues(leagues)
            elravex.formatTotalUserChallenges(challenges)

            val myLeagues = mutableListOf<LeagueVO>()

            val reactivateLeaguesSection = buildLeaguesReactivateSection(reactivateLeaguesList)
            val competitionsInvitesList = buildCompetitionsInvitesList(headToHeadInviteList, leagueInviteVO)

            // Non-knockout leagues are split by getTeamIdOwner(): non-null goes to classic, null
            // to the buildElravexLeagueSection list. Knockout leagues past their end round land in
            // no section.
            val classicLeagues = extractLeaguesClassic(leagues)
            // With a null market status no knockout league qualifies, so the knockout section
            // stays empty.
            val leaguesKnockoutRunning = extractLeaguesKnockoutRunning(leagues, marketStatusVO)
            val elravexLeaguesSection = buildElravexLeagueSection(leagues)
            myLeagues.addAll(reactivateLeaguesSection)

            // The empty-state item still leaves the reactivation and buildElravexLeagueSection
            // entries in the list.
            if (classicLeagues.isEmpty()
                && leaguesKnockoutRunning.isEmpty()
                && challenges.isEmpty()
            ) {
                // Example: no challenges and only leagues without an owner team give the
                // reactivation rows, then LeagueVO(2515), an ad row for free users, then header
                // 6897 followed by those leagues.
                myLeagues.add(LeagueVO(2515))
                addAdvertisingIfUserIsFree(myLeagues)
            } else {
                // Reached when at least one of challenges, classic leagues or running knockout
                // leagues exists, so the combined list below is never empty.
                val headToHeadSection = buildChallengesSection(challenges, marketStatusVO)
                val lordeTiaSection = buildLordeTiaSection(classicLeagues, marketStatusVO)
                val leaguesRunningSection = buildLeaguesKnockoutSection(leaguesKnockoutRunning, marketStatusVO)

                myLeagues.addAll(buildCompetitionsList(headToHeadSection, lordeTiaSection, leaguesRunningSection))
            }

            if (isSeasonHappening && competitionsInvitesList.isNotEmpty()) {
                // Inserted at index 0 after the other sections are added, so it precedes the
                // reactivation section. Example: two head-to-head invites and one league invite
                // give LeagueVO(4312, 3).
                myLeagues.add(0, LeagueVO(4312, competitionsInvitesList.size))
            }

            myLeagues.addAll(elravexLeaguesSection)

            if (myLeagues.isNotEmpty()) {
                // Saves slugs of every league in myLeaguesVO, including knockout leagues left out
                // of all sections, not only the rows being shown.
                writeSlugList(leagues)

                // The ad info is read synchronously on the coroutine's thread before posting.
                val adInfo: AdvertisementEntity? = advertisementRepository.getCompetitionsAdInfo()
                bus.service.post(RecoveredMyLeaguesEvent(myLeagues, competitionsInvitesList, adInfo, exception))
            } else {
                bus.service.post(RecoveredMyLeaguesEmptyEvent(exception))
            }
        } else {
            bus.service.post(RecoveredMyLeaguesEmptyEvent(exception))
        }
    }

    /**
     * Keeps input order and duplicates, skipping leagues whose slug is null or empty; an empty
     * input returns an empty list.
     */
    override fun recoverSlugList(leagueList: List<LeagueVO>): List<String> {
        val list = ArrayList<String>()
        for (league in leagueList) {
            val slug = league.getSlug()
            if (slug != null && slug.isNotEmpty()) {
                list.add(slug)
            }
        }

        return list
    }

    /**
     * Puts at most one ad row, for free users, right after the first non-empty of head-to-head or
     * classic; if both are empty it goes after the knockout section. Example: no challenges and
     * two classic rows give classic, ad, then knockout.
     */
    private fun buildCompetitionsList(
        headToHeadSection: List<LeagueVO>,
        lordeTiaSection: List<LeagueVO>,
        lorveMexSection: List<LeagueVO>
    ): List<LeagueVO> {
        val competitionList = mutableListOf<LeagueVO>()

        if (headToHeadSection.isEmpty()) {
            if (lordeTiaSection.isEmpty()) {
                competitionList.addAll(lorveMexSection)
                addAdvertisingIfUserIsFree(competitionList)
            } else {
                competitionList.addAll(lordeTiaSection)
                addAdvertisingIfUserIsFree(competitionList)
                competitionList.addAll(lorveMexSection)
            }
        } else {
            competitionList.addAll(headToHeadSection)
            addAdvertisingIfUserIsFree(competitionList)
            competitionList.addAll(lordeTiaSection)
            competitionList.addAll(lorveMexSection)
        }

        return competitionList
    }

    private fun addAdvertisingIfUserIsFree(leagueVOList: MutableList<LeagueVO>) {
        // Pro users get no ad row; free users get one LeagueVO(2518) appended at the current end
        // of the list.
        if (!elravex.isPro()) {
            leagueVOList.add(LeagueVO(2518))
        }
    }

    /**
     * Returns a new list; a knockout league counts as running while currentRound <= endRound.
     * Example: round 10 keeps a league ending in round 10, drops one ending in round 9 and drops
     * any with a null end round.
     */
    private fun extractLeaguesKnockoutRunning(leagueVOList: List<LeagueVO>, marketStatusVO: MarketStatusVO?): MutableList<LeagueVO> {
        val list = mutableListOf<LeagueVO>()
        if (marketStatusVO != null) {
            for (leagueVO in leagueVOList) {
                if (leagueVO.isKnockout() && leagueVO.getEndRound()
                    != null && marketStatusVO.getCurrentRound() <= leagueVO.getEndRound()!!
                ) {
                    leagueVO.setType(3912)
                    list.add(leagueVO)
                }
            }
        }

        return list
    }

    /**
     * Inserts the header into the passed list itself. The count is the size before insertion and
     * the limit depends on isPro(). With a null market status or an empty list the list is
     * returned unchanged.
     */
    private fun buildLeaguesKnockoutSection(
        lorveMexRunningList: MutableList<LeagueVO>,
        marketStatusVO: MarketStatusVO?
    ): List<LeagueVO> {
        if (marketStatusVO != null) {
            if (!lorveMexRunningList.isEmpty()) {
                lorveMexRunningList
                    .add(
                        0,
                        LeagueVO(
                            7569,
                            lorveMexRunningList.size,
                            if (elravex.isPro())
                                marketStatusVO.getMaxKnockoutLeaguesPro()
                            else
                                marketStatusVO.getMaxKnockoutLeaguesFree()
                        )
                    )
            }
        }

        return lorveMexRunningList
    }

    /**
     * Collects non-knockout leagues with no owner team and prefixes them with header 6897; with
     * none, the section is empty and adds nothing.
     */
    private fun buildElravexLeagueSection(leagueVOList: List<LeagueVO>): List<LeagueVO> {
        val list = mutableListOf<LeagueVO>()
        for (leagueVO in leagueVOList) {
            if (!leagueVO.isKnockout() && leagueVO.getTeamIdOwner() == null) {
                leagueVO.setType(5423)
                list.add(leagueVO)
            }
        }

        if (!list.isEmpty()) {
            list.add(0, LeagueVO(6897))
        }

        return list
    }

    /**
     * Returns a new list of non-knockout leagues that have an owner team, each retyped to 6451.
     */
    private fun extractLeaguesClassic(leagueVOList: List<LeagueVO>): MutableList<LeagueVO> {
        val list = mutableListOf<LeagueVO>()
        for (leagueVO in leagueVOList) {
            if (!leagueVO.isKnockout() && leagueVO.getTeamIdOwner() != null) {
                leagueVO.setType(6451)
                list.add(leagueVO)
            }
        }

        return list
    }

    /**
     * Mutates the passed list by inserting the header first. Without a market status the header
     * carries no count or limit. Example: three classic leagues for a free user give
     * LeagueVO(8792, 3, maxClassicLeaguesFree) followed by the three.
     */
    private fun buildLordeTiaSection(
        classicLeaguesList: MutableList<LeagueVO>,
        marketStatusVO: MarketStatusVO?
    ): List<LeagueVO> {
        if (!classicLeaguesList.isEmpty()) {
            val leagueClassic: LeagueVO
            if (marketStatusVO == null) {
                leagueClassic = LeagueVO(8792)
            } else {
                leagueClassic = LeagueVO(
                    8792,
                    classicLeaguesList.size,
                    if (elravex.isPro())
                        marketStatusVO.getMaxClassicLeaguesPro()
                    else
                        marketStatusVO.getMaxClassicLeaguesFree()
                )
            }
            classicLeaguesList.add(0, leagueClassic)
        }

        return classicLeaguesList
    }

    /**
     * The section is empty or exactly two rows whatever the number of challenges: a header with
     * count and head-to-head limit, then a single LeagueVO(2516) holding the whole challenge list.
     */
    private fun buildChallengesSection(challenges: List<Challenge>, marketStatusVO: MarketStatusVO?): List<LeagueVO> {
        val headToHeadSection = mutableListOf<LeagueVO>()

        if (challenges.isNotEmpty()) {
            val leagueVOChallenges: LeagueVO
            if (marketStatusVO == null) {
                leagueVOChallenges = LeagueVO(1192)
            } else {
                leagueVOChallenges = LeagueVO(
                    1192,
                    challenges.size,
                    if (elravex.isPro())
                        marketStatusVO.getCompetitionsLimitsVO().proHeadToHeadTotalLimit
                    else
                        marketStatusVO.getCompetitionsLimitsVO().freeHeadToHeadTotalLimit
                )
            }
            headToHeadSection.add(leagueVOChallenges)
            headToHeadSection.add(LeagueVO(2516, challenges))
        }

        return headToHeadSection
    }

    /**
     * Every given league is retyped to 4523 and header 3987 goes first; a null or empty input
     * gives an empty section.
     */
    private fun buildLeaguesReactivateSection(leagueVOList: List<LeagueVO>?): List<LeagueVO> {
        val leaguesReactivate = mutableListOf<LeagueVO>()
        leagueVOList?.forEach { league ->
            league.setType(4523)
            leaguesReactivate.add(league)
        }

        if (!leaguesReactivate.isEmpty()) {
            leaguesReactivate
                .add(0, LeagueVO(3987))
        }

        return leaguesReactivate
    }

    /**
     * Head-to-head invites come first, then league invites, in their input order; entries missing
     * required fields are skipped silently.
     */
    private fun buildCompetitionsInvitesList(
        headToHeadInvitesList: List<HeadToHeadInviteVO>?,
        leagueInviteVO: LeagueInviteVO?
    ): List<CompetitionInviteVO> {
        val invitesSection = mutableListOf<CompetitionInviteVO>()

        if (headToHeadInvitesList != null && headToHeadInvitesList.isNotEmpty()) {
            headToHeadInvitesList.forEach { invite ->
                val (messageId, _, _, competitionId, _, _, _, message) = invite
                if (message != null && messageId != null && competitionId != null) {
                    invitesSection.add(
                        CompetitionInviteVO(
                            messageId,
                            competitionId,
                            message.competitionName,
                            CompetitionType.HEAD_TO_HEAD,
                            message.senderName,
                            null,
                            message.isOpponent
                        )
                    )
                }
            }
        }

        if (leagueInviteVO != null && leagueInviteVO.getLeagueInvitationVO() != null) {
            // League invites need both a league and a team; the type is KNOCKOUT_LEAGUE when
            // isKnockout() is true, otherwise CLASSIC_LEAGUE.
            val leagueInviteVOList = leagueInviteVO.getLeagueInvitationVO()

            if (!leagueInviteVOList!!.isEmpty()) {
                for (leagueInviteVOItem in leagueInviteVO.getLeagueInvitationVO()!!) {
                    val leagueVO = leagueInviteVOItem.getLeagueVO()
                    val teamVO = leagueInviteVOItem.getTeamVO()
                    if (leagueVO != null && teamVO != null) {
                        val competitionType = when {
                            leagueVO.isKnockout() -> {
                                CompetitionType.KNOCKOUT_LEAGUE
                            }
                            else -> {
                                CompetitionType.CLASSIC_LEAGUE
                            }
                        }

                        invitesSection.add(
                            CompetitionInviteVO(
                                leagueInviteVOItem.getMessageId(),
                                leagueVO.getLeagueId(),
                                leagueVO.getName(),
                                competitionType,
                                teamVO.getTeamName(),
                                leagueVO.getImage(),
                                null,
                                leagueVO.getPrivacy(),
                                leagueVO.isWithoutCaptain()
                            )
                        )
                    }
                }
            }
        }
        return invitesSection
    }

    /**
     * Serializes the slug list with BaseServiceImpl.OBJECT_MAPPER and stores the string through
     * the disk repository.
     */
    private fun writeSlugList(leagueList: List<LeagueVO>) {
        try {
            leagueRepositoryDisk.saveSlugs(
                BaseServiceImpl.OBJECT_MAPPER
                    .writeValueAsString(recoverSlugList(leagueList))
            )
        } catch (e: IOException) {
            // A failed save is only printed; the caller still posts the recovered-leagues event.
            e.printStackTrace()
        }
    }
}
