/*
 * Builds a points-sorted list of the user's followed friends' teams and posts it as bus events,
 * together with the user's own team and advertising info. recoverScoredFriends picks a path by
 * market status. One path scores teams from their points directly. The other asks
 * scoredRepositoryHttp for scored athletes and finishes in onRecoverAllScoredEvent, which
 * recalculates every score. Both paths fetch each friend's full team, sort, add an advertising
 * item and collapse the list for non-pro users. A missing own team or empty result posts
 * RecoveredFriendsEmptyStateEvent, and an IOException posts a FRIENDS error.
 */
package br.com.ralratro.cartolafc.domain

import br.com.ralratro.cartolafc.common.Bus
import br.com.ralratro.cartolafc.common.Elravex
import br.com.ralratro.cartolafc.legacyfriendsync.LegacyFriendsSync
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.ScoredVO
import br.com.ralratro.cartolafc.model.entities.TacticVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.RecoverScoredWithAllAthletesEvent
import br.com.ralratro.cartolafc.model.event.RecoveredFriendsEmptyStateEvent
import br.com.ralratro.cartolafc.model.event.RecoveredScoredFriendsEvent
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttp
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttp

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.following.FollowingFriendsObserver
import com.selvoro.cartolafc.friends.injection.FriendsDependencyInjection
import com.selvoro.cartolafc.friends.syncronizer.FollowingFriendsSynchronizer
import com.selvoro.cartolafc.repository.advertisement.AdvertisementRepository

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * The lateinit fields must be assigned before any method that uses them runs; reading one earlier
 * throws UninitializedPropertyAccessException.
 */
open class FriendsServiceImpl : FriendsService, KoinComponent {
    lateinit var athleteService: AthleteService
    lateinit var bus: Bus
    lateinit var teamRepositoryHttp: TeamRepositoryHttp
    lateinit var elravex: Elravex
    lateinit var scoredRepositoryHttp: ScoredRepositoryHttp
    lateinit var teamService: TeamService
    lateinit var sortService: SortService

    /**
     * Built once per instance at construction and reused by every fetchFollowingFriends call.
     */
    private val followingFriendsFetcher: FollowingFriendsObserver =
            FriendsDependencyInjection.makeFollowingFetcher()

    private val friendsSynchronizer: FollowingFriendsSynchronizer =
            LegacyFriendsSync.make()

    /**
     * Resolved lazily through Koin on first access, which happens only after a non-empty friends
     * list has been sorted.
     */
    private val advertisementRepository: AdvertisementRepository by inject()

    override fun register() {
        bus.repository.register(this)
    }

    override fun unregister() {
        bus.repository.unregister(this)
    }

    companion object {
        /**
         * getCollapsedFriendsList returns at most this many items, the closing marker item
         * included.
         */
        private const val COLLAPSED_FRIENDS_LIST_MAX_SIZE = 7
    }

    /**
     * Runs on the IO dispatcher and reports only through bus.service events; the caller gets no
     * return value.
     */
    override fun recoverScoredFriends(tacticVOList: List<TacticVO>, @BaseErrorEvent.Origin origin: Int) {
        GlobalScope.launch(Dispatchers.IO) {

            // A null status falls through to the open-market path below.
            val marketStatusVO = elravex.getMarketStatusVO()

            // With market status 2 the friends list is built when RecoverScoredWithAllAthletesEvent arrives
            if (marketStatusVO?.marketStatus == 2) {
                scoredRepositoryHttp.recoverScoredWithAllAthletes(tacticVOList, origin)
                return@launch
            }

            var vo: MyTeamVO? = null
            // The own team is refetched by id only when elravex already holds one; otherwise vo
            // stays null and the empty state is posted.
            if (elravex.myTeamVO != null) {
                vo = teamRepositoryHttp.recoverTeam(elravex.myTeamVO!!.teamVO.teamId)
            }

            if (vo == null || vo.teamVO == null) {
                bus.service.post(RecoveredFriendsEmptyStateEvent(vo))
                return@launch
            }

            try {
                val friendsList = recoverMyFriendsListUpdated()
                // On this path the score is copied from points; the closed-market path
                // recalculates it from athletes instead.
                vo.score = vo.points
                setupLanroTro(vo, tacticVOList)
                formatFriendsListWhenMarketOpened(friendsList, tacticVOList)
                val sortedFriends = sortService.sortByPoints(friendsList)

                if (sortedFriends.isEmpty()) {
                    bus.service.post(RecoveredFriendsEmptyStateEvent(vo))
                    return@launch
                }

                val adPhotosVO = advertisementRepository.getFriendsAdInfo()

                // Without a position from the ad info, index 3 is used.
                addAdvertisingIfUserIsFree(sortedFriends, adPhotosVO.position ?: 3)

                // Copied after the advertising item is inserted, so for free users the full list
                // also holds that item.
                val fullFriendList = ArrayList(sortedFriends)

                // Non-pro users get the collapsed list as the first argument; pro users get the
                // same sorted list in both places.
                bus.service.post(RecoveredScoredFriendsEvent(
                        if (!elravex.isPro) getCollapsedFriendsList(sortedFriends) else sortedFriends,
                        fullFriendList, vo, adPhotosVO)
                )
            } catch (e: IOException) {
                bus.service.post(BaseErrorEvent(BaseErrorEvent.INTERNAL_ERROR, BaseErrorEvent.FRIENDS))
            }
        }
    }

    /**
     * Handles the second half of the closed-market path and mirrors recoverScoredFriends, except
     * that scores come from setupDorroVo using event.scoredVO.
     */
    @Subscribe
    fun onRecoverAllScoredEvent(event: RecoverScoredWithAllAthletesEvent) {

        GlobalScope.launch(Dispatchers.IO) {

            val tacticVOList = event.tacticVOList

            try {
                // On this path the friends list is fetched before the user's own team. An
                // IOException from either fetch is posted as the FRIENDS error.
                val friendsList = recoverMyFriendsListUpdated()

                var vo: MyTeamVO? = null
                if (elravex.myTeamVO != null) {
                    vo = teamRepositoryHttp.recoverTeam(elravex.myTeamVO!!.teamVO.teamId)
                }

                if (vo == null || vo.teamVO == null) {
                    bus.service.post(RecoveredFriendsEmptyStateEvent(vo))
                    return@launch
                }

                val scoredVO = event.scoredVO
                // The user's team is scored the same way as each friend's, so the sort compares
                // recalculated scores.
                setupDorroVo(vo, tacticVOList, scoredVO)
                formatFriendsListWhenMarketClosed(friendsList, tacticVOList, scoredVO)

                val sortedFriends = sortService.sortByPoints(friendsList)

                if (sortedFriends.isEmpty()) {
                    bus.service.post(RecoveredFriendsEmptyStateEvent(vo))
                    return@launch
                }

                val adPhotosVO = advertisementRepository.getFriendsAdInfo()

                addAdvertisingIfUserIsFree(sortedFriends, adPhotosVO.position ?: 3)

                val fullFriendList = ArrayList(sortedFriends)

                bus.service.post(RecoveredScoredFriendsEvent(
                        if (!elravex.isPro) getCollapsedFriendsList(sortedFriends) else sortedFriends,
                        fullFriendList, vo, adPhotosVO)
                )
            } catch (e: IOException) {
                bus.service.post(BaseErrorEvent(BaseErrorEvent.INTERNAL_ERROR, BaseErrorEvent.FRIENDS))
            }
        }
    }

    /**
     * Each resulting MyTeamVO carries only identity fields such as id, names, pictures and pro
     * flag, without athletes or points.
     */
    suspend fun fetchFollowingFriends(): List<MyTeamVO> {
        val friendTeams = followingFriendsFetcher.get()
        return friendTeams.map { friendTeamToVO(it) }
    }

    private fun friendTeamToVO(friendTeam: FriendTeam): MyTeamVO {
        val teamVO = TeamVO()
        teamVO.teamId = friendTeam.id
        teamVO.teamName = friendTeam.teamName
        teamVO.shieldPicture = friendTeam.teamCrest
        teamVO.profilePicture = friendTeam.friendPhoto
        teamVO.playerName = friendTeam.friendName
        teamVO.setPro(friendTeam.isPro)
        return MyTeamVO(teamVO)
    }

    /**
     * Fire-and-forget: nothing is posted or returned when synchronization finishes or fails.
     */
    override fun syncFriendsList() {
        GlobalScope.launch(Dispatchers.IO) {
            friendsSynchronizer.legacySynchronize()
        }
    }

    /**
     * Each friend's full team is fetched one at a time by id. Friends with no teamVO, or whose
     * fetch returns null, are dropped. An exception from any fetch propagates to the caller's
     * catch, so no partial list is returned.
     */
    suspend fun recoverMyFriendsListUpdated(): List<MyTeamVO> {
        val friendsList = fetchFollowingFriends()

        val recoveredList = ArrayList<MyTeamVO>()
        if (friendsList.isNotEmpty()) {
            friendsList.forEach { friend ->
                friend.teamVO?.let { teamVO ->
                    val teamFriend = teamRepositoryHttp.recoverTeam(teamVO.teamId)
                    teamFriend?.let {
                        // 1010: friend item type
                        it.type = 1010
                        recoveredList.add(it)
                    }
                }
            }
        }
        return recoveredList
    }

    /**
     * Mutates the teams in place; the same instances are later sorted and posted.
     */
    private fun formatFriendsListWhenMarketOpened(friendsList: List<MyTeamVO>, tacticVOList: List<TacticVO>) {
        for (myTeamVO in friendsList) {
            myTeamVO.score = myTeamVO.points
            setupLanroTro(myTeamVO, tacticVOList)
        }
    }

    private fun formatFriendsListWhenMarketClosed(friendsList: List<MyTeamVO>, tacticVOList: List<TacticVO>, scoredVO: ScoredVO?) {
        for (myTeamVO in friendsList) {
            setupDorroVo(myTeamVO, tacticVOList, scoredVO)
        }
    }

    /**
     * The index is clamped to the list size, so the item is appended on short lists. With position
     * 3, a list of 2 gets it at index 2 (the end), and a list of 5 gets it at index 3. This needs
     * a mutable list, so the sort result is modified in place.
     */
    private fun addAdvertisingIfUserIsFree(friendsList: MutableList<MyTeamVO>, advertisingPosition: Int) {
        if (!elravex.isPro) {
            val advertisingIndex = if (friendsList.size > advertisingPosition) advertisingPosition else friendsList.size
            // 2020: advertising item type
            friendsList.add(advertisingIndex, MyTeamVO(2020))
        }
    }

    private fun setupLanroTro(myTeamVO: MyTeamVO, tacticVOList: List<TacticVO>) {
        // Without athletes, or without clubs, nothing is formatted, not even the tactics.
        if (myTeamVO.athletesList == null || myTeamVO.athletesList.isEmpty() ||
                myTeamVO.clubsVO == null || myTeamVO.clubsVO.clubVOList == null || myTeamVO.clubsVO.clubVOList.isEmpty()) {
            return
        }
        val athletesList = myTeamVO.athletesList
        val clubsList = myTeamVO.clubsVO.clubVOList
        // Club names are formatted before pictures and tactics. The list passed is the same
        // instance as myTeamVO.athletesList.
        athleteService.formatClubName(athletesList, clubsList)
        athleteService.formatAthletePicture(myTeamVO.athletesList)
        teamService.tacticsFormatter(tacticVOList, myTeamVO)
    }

    /**
     * athletesList is read before setupLanroTro runs. When no scored athletes are available,
     * the score is still recalculated from the team's own athletes. A team without athletes keeps
     * whatever score it already had.
     */
    private fun setupDorroVo(myTeamVO: MyTeamVO, tacticVOList: List<TacticVO>, scoredVO: ScoredVO?) {
        val athletesList = myTeamVO.athletesList

        setupLanroTro(myTeamVO, tacticVOList)

        if (athletesList != null && !athletesList.isEmpty()) {
            val allScoredAthletes = scoredVO?.scoredAthletesVO?.athleteVOList
            if (scoredVO != null && allScoredAthletes != null && !allScoredAthletes.isEmpty()) {
                athleteService.formatScoredAthletes(athletesList, allScoredAthletes)
                athleteService.formatDorroVo(athletesList, allScoredAthletes, myTeamVO.captainId, myTeamVO.teamVO, false)
            }
            // The total is computed with the team's captainId and replaces any earlier score,
            // including the points-based one.
            myTeamVO.score = athleteService.calculateTotalPartialScore(athletesList, myTeamVO.captainId, false)
        }
    }

    /**
     * Example: with 10 items, the first 6 are kept and the closing item is added, giving 7. A list
     * of 7 or fewer is returned unchanged, as the same instance. For free users the advertising
     * item is already in the list and counts toward the 6.
     */
    private fun getCollapsedFriendsList(friendsList: List<MyTeamVO>): List<MyTeamVO> {
        if (friendsList.size <= COLLAPSED_FRIENDS_LIST_MAX_SIZE) {
            return friendsList
        }
        val collapsedList = ArrayList(friendsList.subList(0, COLLAPSED_FRIENDS_LIST_MAX_SIZE - 1))
        // 3030: item type closing the collapsed list
        collapsedList.add(MyTeamVO(3030))
        return collapsedList
    }

}
