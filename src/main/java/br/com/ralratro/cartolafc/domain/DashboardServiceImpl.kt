/*
 * Builds the list of dashboard cards for the current market status by relaying data through two
 * event buses. Callers request sponsors, clubs, reports, matches or scored data; repository
 * replies reach the @Subscribe handlers registered on bus.repository. Those handlers enrich the
 * data and either post it back to bus.service or start the next step. The match path runs as
 * onRecoverAllMatchesEvent, then scored data or a secondary athletes list, then formatDashboard
 * and setupDashboardAccordingMarketStatus. The final card list is posted from an IO coroutine as
 * DashboardInfoRecoveredEvent. Shared state is read from the elravex bean, and a per-user round
 * number is kept on disk to decide whether the team-mounting warning may be shown.
 */
package br.com.ralratro.cartolafc.domain

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.report.repository.service.ReportServiceImpl
import br.com.ralratro.cartolafc.common.Elravex
import br.com.ralratro.cartolafc.common.Tracking
import br.com.ralratro.cartolafc.commons.CurrentDateUtils
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MarketVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.DashboardEmptyEvent
import br.com.ralratro.cartolafc.model.event.DashboardInfoRecoveredEvent
import br.com.ralratro.cartolafc.model.event.IsAbleToWarnRecoveredEvent
import br.com.ralratro.cartolafc.model.event.MisaRioAthletesEvent
import br.com.ralratro.cartolafc.model.event.RecoverAbleToWarnEvent
import br.com.ralratro.cartolafc.model.event.RecoverAllMatchesEvent
import br.com.ralratro.cartolafc.model.event.RecoverReportsEvent
import br.com.ralratro.cartolafc.model.event.RecoverScoredDashboardEvent
import br.com.ralratro.cartolafc.model.event.RecoverSponsorsListEvent
import br.com.ralratro.cartolafc.model.event.SavedIsAbleToWarnEvent
import br.com.ralratro.cartolafc.repository.disk.DashboardRepositoryDiskImpl
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDisk
import br.com.ralratro.cartolafc.repository.http.AthleteRepositoryHttpImpl
import br.com.ralratro.cartolafc.repository.http.MatchesRepositoryHttp
import br.com.ralratro.cartolafc.repository.http.ReportRepositoryHttpImpl
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttp

import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.urbanairship.UAirship

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.LocalDate
import org.threeten.bp.Period

/**
 * One instance is shared app-wide, so it must be registered on the bus only once; repeated
 * register calls would go to the same object.
 */
@EBean(scope = EBean.Scope.Singleton)
open class DashboardServiceImpl : BaseServiceImpl(), DashboardService {
    @Bean
    lateinit var scoredService: ScoredService
    @Bean
    lateinit var elravex: Elravex
    @Bean
    lateinit var matchService: MatchService
    @Bean
    lateinit var teamService: TeamService
    @Bean
    lateinit var sortService: SortService
    @Bean
    lateinit var athleteService: AthleteService
    @Bean
    lateinit var leagueService: LeagueService
    @Bean
    lateinit var leagueRepositoryDisk: LeagueRepositoryDisk
    @Bean
    lateinit var matchesRepositoryHttp: MatchesRepositoryHttp
    @Bean
    lateinit var teamRepositoryHttp: TeamRepositoryHttp
    @Bean
    lateinit var tracking: Tracking

    private val reportService = ReportServiceImpl()
    private val reportRepositoryHttp = ReportRepositoryHttpImpl()
    private val athleteRepositoryHttp = AthleteRepositoryHttpImpl()
    private val dashboardRepositoryDisk = DashboardRepositoryDiskImpl()

    /**
     * The handlers below only receive repository replies while this subscription is active;
     * unregister stops the whole event chain.
     */
    override fun register() {
        bus.repository.register(this)
    }

    override fun unregister() {
        bus.repository.unregister(this)
    }

    override fun recoverSponsors(@BaseErrorEvent.Origin origin: Int) {
        teamRepositoryHttp.recoverSponsors(origin)
    }

    override fun recoverAllClubs(@BaseErrorEvent.Origin origin: Int) {
        teamRepositoryHttp.recoverClubs(origin)
    }

    override fun recoverReports(@BaseErrorEvent.Origin origin: Int) {
        reportRepositoryHttp.recoverReports(origin)
    }

    /**
     * The report list is forwarded with the request, so it can come back inside
     * RecoverAllMatchesEvent and travel on through the match chain.
     */
    override fun recoverMatches(reportList: List<ReportVO>?, @BaseErrorEvent.Origin origin: Int) {
        matchesRepositoryHttp.recoverMatches(reportList, origin)
    }

    override fun recoverScored(isAbleToWarn: Boolean, reportList: List<ReportVO>, matchInfoVOList: List<MatchInfoVO>,
                               @BaseErrorEvent.Origin origin: Int) {
        scoredService.recoverScored(isAbleToWarn, reportList, matchInfoVOList, origin)
    }

    /**
     * The result is never returned; it is posted as IsAbleToWarnRecoveredEvent together with the
     * reports and matches, so the next step keeps its inputs. Warning stays enabled unless a named
     * user and market status exist and the stored round for that user equals the current round.
     */
    override fun isAbleToWarn(reportList: List<ReportVO>?, matchInfoVOList: List<MatchInfoVO>,
                              @BaseErrorEvent.Origin origin: Int) {
        val airship = UAirship.shared()
        val namedUser = airship.namedUser
        val marketStatusVO = elravex.marketStatusVO
        var isAbleToWarn = true

        if (namedUser != null && marketStatusVO != null) {
            // Integer.MIN_VALUE serves as a sentinel for "no stored round", which should not match
            // a real current round and so leaves the warning on.
            var currentRound = Integer.MIN_VALUE

            val warnToMountTeam = dashboardRepositoryDisk.recoverWarnToMountTeam()

            if (warnToMountTeam != null && !warnToMountTeam.isEmpty()) {
                try {
                    // Example: the disk holds a JSON map with this user mapped to 12 and the
                    // current round is 12, so currentRound becomes 12 and the warning is turned
                    // off below. A parse failure is only logged and keeps the sentinel.
                    currentRound = readWarnToMountTeam(namedUser.id ?: "", warnToMountTeam)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            if (currentRound == marketStatusVO.currentRound) {
                isAbleToWarn = false
            }
        }

        // toMutableList turns the report list into a new mutable list for the event, and a null
        // report list stays null.
        bus.service.post(IsAbleToWarnRecoveredEvent(isAbleToWarn, reportList?.toMutableList(), matchInfoVOList, origin))
    }

    /**
     * Records the current round for the named user so that isAbleToWarn returns false for the rest
     * of that round; the saved event is posted even when nothing was written.
     */
    override fun saveWarnToMountTeam() {
        val airship = UAirship.shared()
        val namedUser = airship.namedUser
        val marketStatusVO = elravex.marketStatusVO

        if (namedUser != null && marketStatusVO != null) {
            writeNotificationSettings(namedUser.id ?: "", marketStatusVO.currentRound)
        }

        bus.service.post(SavedIsAbleToWarnEvent())
    }

    /**
     * Entry point of the match chain. Without a team, market status, or at least one match it
     * posts DashboardEmptyEvent and stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllMatchesEvent(event: RecoverAllMatchesEvent) {
        val myTeamVO = elravex.myTeamVO
        val matchesVO = event.matchesVO
        val reportList = event.reportList
        val marketStatusVO = elravex.marketStatusVO

        if (myTeamVO != null && marketStatusVO != null && matchesVO != null && matchesVO.matches != null && !matchesVO.matches!!.isEmpty()) {
            val matchesStatus = marketStatusVO.marketStatus

            // Status 1 works on the partial athlete list kept in elravex; any other status uses
            // the athletes of the saved team.
            val athletesList = if (matchesStatus == 1) {
                elravex.partialAthleteList
            } else {
                myTeamVO.athletesList
            }

            athleteService.setupMatchesOnAthletes(matchesVO, athletesList)
            athleteService.formatListShieldAndName(myTeamVO, athletesList)
            val matchInfoVOList = matchService.formatMatches(matchesVO.clubsVO, matchesVO.matches)
            // Matches are sorted by date here, and the next-match pickers further down rely on
            // that order when they stop early or cap at five entries.
            sortService.sortMatchInfoByDate(matchInfoVOList)

            // Status 2 with a non-empty team asks for scored data with the warning disabled; an
            // empty team first asks whether the warning may be shown. Every other status requests
            // the secondary athlete list instead.
            if (matchesStatus == 2) {
                if (myTeamVO.athletesList != null && !myTeamVO.athletesList!!.isEmpty()) {
                    scoredService.recoverScored(false, reportList, matchInfoVOList, event.origin)
                } else {
                    bus.service.post(RecoverAbleToWarnEvent(reportList, matchInfoVOList, event.origin))
                }
            } else {
                athleteRepositoryHttp.recoverMisaRioAthletes(reportList, matchInfoVOList, event.origin)
            }
        } else {
            bus.service.post(DashboardEmptyEvent())
        }
    }

    /**
     * Fills the sponsor names on the current team and then re-posts the same event object to the
     * service bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverSponsorsListEvent(event: RecoverSponsorsListEvent) {
        val sponsorshipsVO = event.sponsorshipsVO

        if (sponsorshipsVO != null && sponsorshipsVO.editorialVOList != null) {
            formatSponsorsName(sponsorshipsVO.editorialVOList)
        }

        bus.service.post(event)
    }

    /**
     * The slug list and raffle token are read on the main thread before the coroutine starts; the
     * report list inside the event is replaced on an IO thread and the event is then posted from
     * that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverReportsEvent(event: RecoverReportsEvent) {
        val slugList = leagueService.readSlugList()
        val myTeamVO = elravex.myTeamVO
        val teamVO = myTeamVO?.teamVO
        val luckyNumber = teamVO?.raffleProToken

        GlobalScope.launch(Dispatchers.IO) {
            event.reportList = reportService.formatReport(elravex.isPro, event.reportList, slugList, luckyNumber)

            bus.service.post(event)
        }

    }

    /**
     * Continues the non-status-2 path: it converts at most the first three received athletes and
     * builds the dashboard with them. If the received list is empty or null, athletesList stays
     * null and no card for them is added later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMisaRioAthletesEvent(event: MisaRioAthletesEvent) {
        val myTeamVO = elravex.myTeamVO
        val marketStatusVO = elravex.marketStatusVO

        if (myTeamVO != null && marketStatusVO != null) {
            var athletesList: List<AthleteVO>? = null
            val misaRioList = event.misaRioAthletesList

            if (misaRioList != null && !misaRioList.isEmpty()) {
                val clubVOList = if (myTeamVO.clubsVO != null) myTeamVO.clubsVO!!.clubVOList else null
                // Example: with 5 entries, subList(0, 3) keeps indices 0 to 2; with 2 entries the
                // list is used whole.
                val misaRioTopThree = if (misaRioList.size > 3) misaRioList.subList(0, 3) else misaRioList
                athletesList = athleteService.convertMisaRioToAthletesVO(misaRioTopThree)
                if (clubVOList != null && athletesList != null) {
                    athleteService.formatClubName(athletesList, clubVOList)
                }
            }

            formatDashboard(event.reportsList, myTeamVO, marketStatusVO, athletesList, event.matchInfoVOList, event.origin)
        } else {
            bus.service.post(DashboardEmptyEvent())
        }
    }

    /**
     * Continues the status-2 path: scored data is merged into the team first, so the closed-market
     * builder later reads updated partial scores from the team athletes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverDorroVoEvent(event: RecoverScoredDashboardEvent) {
        val scoredVO = event.scoredVO
        val myTeamVO = elravex.myTeamVO
        val marketStatusVO = elravex.marketStatusVO

        if (myTeamVO != null && marketStatusVO != null) {
            scoredService.formatScored(myTeamVO.athletesList, myTeamVO.captainId, myTeamVO.teamVO, scoredVO)
            formatDashboard(event.isAbleToWarn, event.reportsList, myTeamVO, marketStatusVO, event.matchInfoVOList, event.origin)
        } else {
            bus.service.post(DashboardEmptyEvent())
        }
    }

    /**
     * Overload for the path with the secondary athletes list; the warning flag is fixed to false
     * there.
     */
    private fun formatDashboard(reportList: List<ReportVO>?, myTeamVO: MyTeamVO, marketStatusVO: MarketStatusVO,
                                misaRioAthletesList: List<AthleteVO>?, matchInfoVOList: List<MatchInfoVO>, originId: Int) {
        formatDashboard(false, reportList, myTeamVO, marketStatusVO, misaRioAthletesList, matchInfoVOList, originId)
    }

    /**
     * Overload for the scored path, which has no secondary athletes list.
     */
    private fun formatDashboard(isAbleToWarn: Boolean, reportList: List<ReportVO>?, myTeamVO: MyTeamVO, marketStatusVO: MarketStatusVO,
                                matchInfoVOList: List<MatchInfoVO>, originId: Int) {
        formatDashboard(isAbleToWarn, reportList, myTeamVO, marketStatusVO, null, matchInfoVOList, originId)
    }

    /**
     * Adds the cards that do not depend on market status, then hands the same mutable list to
     * setupDashboardAccordingMarketStatus, which fills and posts it asynchronously.
     */
    open fun formatDashboard(isAbleToWarn: Boolean, reportList: List<ReportVO>?, myTeamVO: MyTeamVO, marketStatusVO: MarketStatusVO,
                             misaRioAthletesList: List<AthleteVO>?, matchInfoVOList: List<MatchInfoVO>, originId: Int) {
        val dashboardItemList = ArrayList<DashboardItemVO>()

        if (reportList != null && !reportList.isEmpty()) {
            val size = reportList.size

            // Example: three reports add a 1001 card carrying the count 3; exactly one report adds
            // a 1000 card carrying that report.
            if (size > 1) {
                dashboardItemList.add(DashboardItemVO(1001, size))
            } else {
                dashboardItemList.add(DashboardItemVO(1000, reportList[0]))
            }
        }

        dashboardItemList.add(DashboardItemVO(1003))
        // The advertising id lookup runs on its own and is not awaited; the dashboard is built
        // without waiting for it.
        GlobalScope.launch(Dispatchers.IO) { retrieveAdvertisingId() }

        if (!elravex.isPro) {
            dashboardItemList.add(DashboardItemVO(1004))
        }

        setupDashboardAccordingMarketStatus(isAbleToWarn, reportList, myTeamVO, marketStatusVO, dashboardItemList, misaRioAthletesList, matchInfoVOList, originId)
    }

    /**
     * Walks the list in order and keeps up to five matches whose days component of the gap from
     * today is zero or more. Example: today on day 10 and matches on days 9, 10 and 11 gives the
     * day-10 and day-11 matches.
     */
    private fun getNextMatchesWhenMarketOpen(matchInfoVOList: List<MatchInfoVO>): List<MatchInfoVO> {
        val todayDate = CurrentDateUtils.currentDay
        val returnList = ArrayList<MatchInfoVO>()

        for (matchInfoVO in matchInfoVOList) {
            val matchVO = matchInfoVO.match
            val matchDate = matchVO.dateMatch
            val matchLocalDate = CurrentDateUtils.getParsedDate(matchDate)
            val difference = Period.between(todayDate, matchLocalDate)

            if (difference.days >= 0 && returnList.size < 5) {
                returnList.add(matchInfoVO)
            }
        }

        return returnList
    }

    /**
     * Prefers matches whose transmission message equals the real_time string, ignoring case. If
     * there are none, it takes the first non-past match as a reference date and adds other matches
     * with a day gap of zero to it, capped at five entries. It stops at the first match with a
     * later day.
     */
    private fun getNextMatchesWhenMarketClosed(matchInfoVOList: List<MatchInfoVO>): List<MatchInfoVO> {
        val todayDate = CurrentDateUtils.currentDay
        var matchDateReferenceToday: LocalDate? = null
        val returnList = ArrayList<MatchInfoVO>()

        for (matchInfoVO in matchInfoVOList) {
            val context = ElravexApplication_.getInstance().applicationContext
            val matchVO = matchInfoVO.match
            val transmissionVO = matchVO.transmissionVO
            if (transmissionVO?.message != null) {
                val realTime = context.getString(R.string.real_time)

                if (transmissionVO.message.equals(realTime, ignoreCase = true)) {
                    returnList.add(matchInfoVO)
                }
            }
        }

        if (returnList.isEmpty()) {
            for (matchInfoVO in matchInfoVOList) {
                val matchVO = matchInfoVO.match
                val matchDate = matchVO.dateMatch
                val matchLocalDate = CurrentDateUtils.getParsedDate(matchDate)
                val difference = Period.between(todayDate, matchLocalDate)

                if (difference.days >= 0) {
                    if (matchDateReferenceToday == null) {
                        returnList.add(matchInfoVO)
                        matchDateReferenceToday = matchLocalDate
                    } else {
                        // Example: today is day 11 and matches fall on days 12, 12 and 13; both
                        // day-12 matches are added and the loop breaks at day 13. A sixth same-day
                        // match reaches the else branch but does not break, because its gap is
                        // zero.
                        val differenceToReference = Period.between(matchDateReferenceToday, matchLocalDate)

                        if (differenceToReference.days == 0 && returnList.size < 5) {
                            returnList.add(matchInfoVO)
                        } else {
                            if (Period.between(matchDateReferenceToday, matchLocalDate).days > 0) {
                                break
                            }
                        }
                    }
                }
            }
        }

        return returnList
    }

    /**
     * Only the first match is checked, which relies on the list being date-ordered; isZero needs
     * years, months and days all to be zero.
     */
    private fun hasMatchToday(matchInfoVOList: List<MatchInfoVO>): Boolean {
        var hasGame = false

        if (!matchInfoVOList.isEmpty()) {
            val firstMatchInfo = matchInfoVOList[0]
            val todayDate = CurrentDateUtils.currentDay
            val matchVO = firstMatchInfo.match
            val matchDate = matchVO.dateMatch
            val matchLocalDate = CurrentDateUtils.getParsedDate(matchDate)
            val differenceToToday = Period.between(todayDate, matchLocalDate)

            if (differenceToToday.isZero) {
                hasGame = true
            }
        }

        return hasGame
    }

    /**
     * Only the first match is checked, against the same localized real_time string used in
     * getNextMatchesWhenMarketClosed.
     */
    private fun hasMatchHappening(matchInfoVOList: List<MatchInfoVO>): Boolean {
        var isRealTime = false

        if (!matchInfoVOList.isEmpty()) {
            val firstMatchVO = matchInfoVOList[0]
            val context = ElravexApplication_.getInstance().applicationContext
            val matchVO = firstMatchVO.match
            val transmissionVO = matchVO.transmissionVO

            if (transmissionVO != null && transmissionVO.message != null) {
                val realTime = context.getString(R.string.real_time)

                if (transmissionVO.message.equals(realTime, ignoreCase = true)) {
                    isRealTime = true
                }
            }
        }

        return isRealTime
    }

    /**
     * Writes sponsor names straight into the shared team object. Because of the else-if, an entry
     * whose id matches the chest sponsor is never also tested against the arm sponsor.
     */
    private fun formatSponsorsName(editorialVOList: List<EditorialVO>) {
        val myTeamVO = elravex.myTeamVO

        if (myTeamVO != null) {
            val teamVO = myTeamVO.teamVO

            if (teamVO != null) {
                for (editorialVO in editorialVOList) {

                    if (editorialVO.id == teamVO.sponsorChestId) {
                        teamVO.sponsorChestName = editorialVO.sponsorName
                    } else if (editorialVO.id == teamVO.sponsorArmId) {
                        teamVO.sponsorArmName = editorialVO.sponsorName
                    }
                }
            }
        }
    }

    /**
     * Each of the three caught exceptions leaves adInfo null, so tracking then receives the
     * fallback id instead of an error.
     */
    private fun retrieveAdvertisingId() {
        var adInfo: AdvertisingIdClient.Info? = null
        val context = ElravexApplication_.getInstance().applicationContext

        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        }

        val advertisingId = (adInfo?.id ?: "")
        tracking.setAdvertisingId(advertisingId)
    }

    /**
     * Everything here runs on an IO thread, including the blocking market request for status 2,
     * and the final event is posted from that thread. Status 1 and status 2 add their own cards,
     * status 6 adds a 1002 card, and any other status adds nothing here.
     */
    private fun setupDashboardAccordingMarketStatus(isAbleToWarn: Boolean, reportList: List<ReportVO>?, myTeamVO: MyTeamVO,
                                                    marketStatusVO: MarketStatusVO, dashboardItemList: MutableList<DashboardItemVO>,
                                                    misaRioAthletesList: List<AthleteVO>?, matchInfoVOList: List<MatchInfoVO>,
                                                    originId: Int) {
        GlobalScope.launch(Dispatchers.IO) {

            val matchesStatus = marketStatusVO.marketStatus
            if (matchesStatus == 1) {
                buildDashboardWhenMarketIsOpened(dashboardItemList, marketStatusVO, misaRioAthletesList, matchInfoVOList)
            } else if (matchesStatus == 2) {
                val marketVO = athleteRepositoryHttp.recoverMarket(originId)
                // When the market request returns null, the closed-market cards are skipped but
                // the remaining cards are still posted.
                marketVO?.let {
                    buildDashboardWhenMarketIsClosed(isAbleToWarn, myTeamVO, dashboardItemList, marketStatusVO, matchInfoVOList, marketVO)
                }

            } else if (matchesStatus == 6) {
                val dashboardItemVO = DashboardItemVO(1002)
                dashboardItemList.add(dashboardItemVO)
            }

            val athletesList = elravex.partialAthleteList
            // The partial athlete list is preferred over the team's own list when it exists, and
            // the second value is derived from the heritage and the first.
            val startedAthletesValue = teamService.calculateSafePriceValue(myTeamVO.heritage,
                    athletesList ?: myTeamVO.athletesList)
            val restValue = teamService.calculateTeamPrice(myTeamVO.heritage, startedAthletesValue)
            // The cards are sorted by type only after all builders have run, so the order in which
            // they were added does not matter.
            val dashboard = sortService.sortDashboardByType(dashboardItemList)

            bus.service.post(DashboardInfoRecoveredEvent(dashboard, isAbleToWarn, reportList,
                    startedAthletesValue, restValue, matchInfoVOList))
        }
    }

    /**
     * Adds the next-matches card, the secondary athletes card, and then exactly one of a 1006 card
     * with code 1111, a 1005 card with the filtered athletes, or a 1006 card with code 1010.
     */
    private fun buildDashboardWhenMarketIsOpened(dashboardItemList: MutableList<DashboardItemVO>, marketStatusVO: MarketStatusVO,
                                                 misaRioAthletesList: List<AthleteVO>?, matchInfoVOList: List<MatchInfoVO>) {
        val nextGamesList = getNextMatchesWhenMarketOpen(matchInfoVOList)
        if (!nextGamesList.isEmpty()) {
            val hasMatchHappening = hasMatchHappening(nextGamesList)
            val hasMatchToday = hasMatchToday(nextGamesList)

            val dashboardItemVO = DashboardItemVO(1010, nextGamesList,
                    hasMatchHappening, hasMatchToday)
            dashboardItemList.add(dashboardItemVO)
        }

        if (misaRioAthletesList != null && !misaRioAthletesList.isEmpty()) {
            dashboardItemList.add(DashboardItemVO(1009, misaRioAthletesList))
        }

        val athletesList = elravex.partialAthleteList
        // The 1111 variant covers four cases: no partial list, an empty one, one holding a
        // type-4040 athlete, or elravex flagging the team as not saved.
        if (athletesList == null || athletesList.isEmpty() || !isTeamComplete(athletesList) || elravex.isTeamNotSaved) {
            dashboardItemList.add(DashboardItemVO(1006, marketStatusVO, 1111))
        } else {
            val notProbableList = recoverNotProbablePlayerList(athletesList)
            athleteService.formatAthletePicture(notProbableList)

            if (!notProbableList.isEmpty()) {
                dashboardItemList.add(DashboardItemVO(1005, marketStatusVO, notProbableList))
            } else {
                dashboardItemList.add(DashboardItemVO(1006, marketStatusVO, 1010))
            }
        }
    }

    /**
     * Returns false as soon as any athlete has type 4040 and returns true for an empty list; the
     * caller checks for emptiness before this.
     */
    private fun isTeamComplete(athletesList: List<AthleteVO>): Boolean {
        for (athleteVO in athletesList) {
            if (athleteVO.type == 4040) {
                return false
            }
        }

        return true
    }

    /**
     * Adds the next-matches card, then either a 1006 card with code 2222 for an empty team, a 1007
     * card when no scoring data exists, or a 1008 card listing the captain, the top scorer and the
     * low scorer.
     */
    private fun buildDashboardWhenMarketIsClosed(isAbleToWarn: Boolean, myTeamVO: MyTeamVO, dashboardItemList: MutableList<DashboardItemVO>,
                                                 marketStatusVO: MarketStatusVO, matchInfoVOList: List<MatchInfoVO>, marketVO: MarketVO) {

        val nextGamesList = getNextMatchesWhenMarketClosed(matchInfoVOList)

        if (!nextGamesList.isEmpty()) {
            val hasMatchHappening = hasMatchHappening(nextGamesList)
            val hasMatchToday = hasMatchToday(nextGamesList)

            val dashboardItemVO = DashboardItemVO(1010, nextGamesList,
                    hasMatchHappening, hasMatchToday)
            dashboardItemList.add(dashboardItemVO)
        }

        val captainId = myTeamVO.captainId
        val athletesList = myTeamVO.athletesList

        if (athletesList == null || athletesList.isEmpty()) {
            dashboardItemList.add(DashboardItemVO(1006, marketStatusVO,
                    2222, isAbleToWarn))
        } else {
            val captain = athleteService.recoverCaptain(athletesList, captainId)
            val topScorer = athleteService.recoverHighestPartialScorer(athletesList)
            val lowScorer = athleteService.recoverLowestPartialScorer(athletesList)

            if (isEmptyScored(topScorer, lowScorer, captain)) {
                dashboardItemList.add(DashboardItemVO(1007, marketStatusVO))
            } else {
                val scoredList = ArrayList<AthleteVO>()

                scoredList.add(captain)

                // Scorers are added only in pairs, and the low scorer is skipped when it is the
                // same athlete as the top one. Example: a team where one athlete is both highest
                // and lowest yields a list of two.
                if (topScorer != null && lowScorer != null) {
                    scoredList.add(topScorer)

                    if (topScorer.athleteId != lowScorer.athleteId) {
                        scoredList.add(lowScorer)
                    }
                }

                athleteService.formatAthletePicture(scoredList)

                if (myTeamVO.clubsVO != null && myTeamVO.clubsVO!!.clubVOList != null) {
                    athleteService.formatClubName(scoredList, myTeamVO.clubsVO!!.clubVOList)
                }

                if (myTeamVO.positionsVO != null && myTeamVO.positionsVO!!.positionVOList != null) {
                    athleteService.formatListPosition(scoredList, myTeamVO.positionsVO!!.positionVOList)
                }

                dashboardItemList.add(DashboardItemVO(1008, scoredList))

                // This formatting runs after the card has been added, on the same scoredList
                // object the card was built with.
                athleteService.formatAthleteList(scoredList, marketVO.positionsVO.positionVOList,
                        marketVO.clubsVO, marketVO.statusListVO)
            }
        }
    }

    /**
     * True only when both scorers are missing and the captain is missing or has no partial points;
     * one found scorer is enough to produce the 1008 card.
     */
    private fun isEmptyScored(topScorer: AthleteVO?, lowScorer: AthleteVO?, captain: AthleteVO?): Boolean {
        return topScorer == null && lowScorer == null && (captain == null || captain.partialPoints == null)
    }

    /**
     * Example: A has status 7, B is the partial captain with status 2, and C has status 3; the
     * result is [B, C], with B flagged as captain and placed first.
     */
    private fun recoverNotProbablePlayerList(athletesList: List<AthleteVO>?): ArrayList<AthleteVO> {
        val notProbableList = ArrayList<AthleteVO>()

        if (athletesList != null) {

            for (athleteVO in athletesList) {
                val partialCaptainId = elravex.partialCaptainId
                val athleteId = athleteVO.athleteId

                if (partialCaptainId != null) {
                    // se capitão marcado for não provável, ele é listado como capitão
                    if (partialCaptainId.equals(athleteId) && athleteVO.statusId != 7) {
                        athleteVO.isCaptain = true
                        notProbableList.add(0, athleteVO)// adiciona no comeco da lista
                        continue
                    }
                }

                if (athleteVO.type != 4040) {
                    // se não for provavel, vai para a lista de não prováveis
                    if (athleteVO.statusId != 7) {
                        notProbableList.add(athleteVO)
                    }
                }
            }
        }

        return notProbableList
    }

    /**
     * The stored string is parsed as a JSON map from user id to round. A user without an entry
     * gets Integer.MIN_VALUE, and malformed JSON throws IOException to the caller.
     */
    @Throws(IOException::class)
    private fun readWarnToMountTeam(userId: String, warnToMountTeamNotifications: String): Int {
        val userEditRoundMap = OBJECT_MAPPER.readValue(warnToMountTeamNotifications, object : TypeReference<HashMap<String, Int>>() {

        })
        val currentRound = (userEditRoundMap as HashMap<String, Int>)[userId]
        return currentRound ?: Integer.MIN_VALUE
    }

    /**
     * A fresh map with only this user's entry is serialized, so the saved string replaces whatever
     * entries were stored before. Serialization failures are only logged and nothing is saved.
     */
    private fun writeNotificationSettings(userId: String, currentRound: Int) {
        try {
            val userEditRoundMap = HashMap<String, Int>()
            userEditRoundMap[userId] = currentRound
            val warnToMountTeamNotifications = OBJECT_MAPPER.writeValueAsString(userEditRoundMap)
            dashboardRepositoryDisk.saveWarnToMountTeam(warnToMountTeamNotifications)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
