/*
 * Builds the dashboard's item list and sends it to the UI as one DashboardEvent on the dashboard
 * bus. It starts concurrent loads for clubs, line-up, advertisement and patrimony reset, and a
 * ranking load that waits for the line-up. It then appends items in display order: advertisement,
 * market-state items, club, video and news items when the market status is not 6, the
 * remote-config banner, and two fixed touchpoints. Errors from the cached sources are stored on
 * the service. ElravexException and IOException are passed to the shared error handler instead of
 * producing an event.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import banner.RemoteConfigBanner

import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.model.entities.ScoredVO
import br.com.ralratro.cartolafc.remoteconfig.RemoteConfigImpl

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.cache.Cache
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.dashboard.clubnews.view.ClubNewsItem
import com.selvoro.cartolafc.dashboard.marketstatus.view.MarketStatusItem
import com.selvoro.cartolafc.dashboard.view.VideoItem
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryProvider
import com.selvoro.cartolafc.news.view.NewsItem
import com.selvoro.cartolafc.patrimony.repository.PatrimonyResetRepositoryImpl
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.tracker.Tracker

import component.DashboardComponent

import event.DashboardEvent

import lineupcache.MyLineUpCache

import marketcache.MarketCache

import sessioncache.MySessionCache

import substitution.Substitution

import java.io.IOException
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Every input that is already loaded, such as market status, matches, team, videos and news,
 * arrives as a parameter; only the clubs, line-up, ranking, advertisement and patrimony data are
 * fetched here.
 */
private suspend fun DashboardServiceImpl.formatDashboardItems(
    scope: CoroutineScope,
    reportList: List<ReportVO>?,
    marketStatusVO: MarketStatusVO,
    misaRioAthletesList: List<AthleteVO>?,
    misaRioSubstitutesList: List<AthleteVO>?,
    matchInfoVOList: List<MatchInfoVO>,
    originId: Int,
    myTeamVO: MyTeamVO,
    substitutions: List<Substitution>?,
    scoredVO: ScoredVO?,
    videoItems: List<VideoItem>?,
    newsItems: NewsItem?,
    selvoVelItems: NewsItem?,
    videosException: IOException?,
    newsException: IOException?,
    videosTitle: String?
) {
    try {
        // The ranking cache combines the market, session and line-up caches. The session cache
        // needs the Room database, so an uninitialised AppDatabase raises IllegalStateException,
        // which neither catch clause below handles.
        val cacheBuilder = Cache.Builder<Ranking>()
        cacheBuilder.marketCache = MarketCache
        val database: AppDatabase = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        cacheBuilder.sessionCache = MySessionCache(database.mySessionTableDAO())
        cacheBuilder.lineUpCache = MyLineUpCache

        val rankingRepository =
            RankingRepositoryImpl(
                cacheBuilder.build(),
                RankingServiceImpl(
                    ElravexAPI.rankingServiceAPI
                )
            )

        // The line-up repository reuses the service's own auth.
        val lineUpRepository = LineUpRepositoryProvider.Builder().apply {
            auth = this@formatDashboardItems.auth
        }.build()

        val listDashboardItems = arrayListOf<DashboardItemVO>()

        // These four tasks start at once in the caller's scope; await rethrows a task's failure,
        // so a failed load reaches the catch clauses below.
        val clubsDef = scope.async { ClubsRepositoryImpl().clubs() }
        val lineupDef = scope.async { lineUpRepository.lineup() }
        val advertisementDef = scope.async { advertisement() }
        val patrimonyResetDef = scope.async { PatrimonyResetRepositoryImpl().patrimonyReset() }

        // The ranking task must wait for the line-up, because the line-up is an argument to
        // ranking.
        val rankingDef = scope.async { rankingRepository.ranking(lineupDef.await()) }

        // A line-up without a team gives clubId 0, so no club is marked as the user's and the club
        // list stays in plain alphabetical order.
        val clubId = lineupDef.await().data.team?.clubId ?: 0

        // The last failing cached source is kept on the service
        clubsDef.await().error?.let { cacheError = it }
        // The ranking result can be null, so both the result and its error are read null-safely.
        rankingDef.await()?.error?.let { cacheError = it }
        patrimonyResetDef.await().error?.let { cacheError = it }

        // Items are appended in display order, so the advertisement always precedes the
        // market-state items.
        addAdvertisementItem(listDashboardItems, advertisementDef.await())

        val ranking = rankingDef.await()?.data
        // Read as a plain flag that addMarketStateItems uses together with the ranking.
        val patrimonyReset = patrimonyResetDef.await().data.isReset

        addMarketStateItems(
            reportList,
            listDashboardItems,
            marketStatusVO,
            misaRioAthletesList,
            misaRioSubstitutesList,
            matchInfoVOList,
            originId,
            myTeamVO,
            substitutions,
            scoredVO,
            ranking,
            patrimonyReset
        )

        // With market status 6, the club, video and news items are all left out.
        if (marketStatusVO.marketStatus != 6) {
            val clubs = clubsDef.await().data
            // The user's own club comes first
            val sortedClubs = clubs.sortedWith(
                compareByDescending<Club> { it.id == clubId }.thenBy { it.fantasyName }
            )
            // The capacity is preset to the club count because every club yields exactly one item.
            val clubItems = ArrayList<ClubNewsItem>(sortedClubs.size).apply {
                sortedClubs.forEach { c ->
                    add(
                        ClubNewsItem(
                            c.id,
                            c.crests.url60x60.orEmpty(),
                            c.fantasyName,
                            c.abbreviation,
                            "${c.url}?utm_source=elravex&utm_medium=widget_times&utm_campaign=home",
                            c.id == clubId
                        )
                    )
                }
            }

            listDashboardItems.add(DashboardItemVO(clubItems, 1062))

            // Videos are shown only when both the list and its title are present; either one alone
            // is dropped.
            if (videoItems != null && videosTitle != null) {
                listDashboardItems.add(DashboardItemVO(videoItems, videosTitle, 1040))
            }

            if (newsItems != null) {
                listDashboardItems.add(DashboardItemVO(1060).apply {
                    news = newsItems
                })
            }

            if (selvoVelItems != null) {
                listDashboardItems.add(DashboardItemVO(1061).apply {
                    selvoVel = selvoVelItems
                })
            }
        }

        // The banner follows the same status-6 rule as the club and news items, so on that status
        // it is also omitted.
        if (marketStatusVO.marketStatus != 6) {
            listDashboardItems.add(
                DashboardItemVO(
                    RemoteConfigBanner(
                        0,
                        RemoteConfigImpl.bannerTitle(),
                        RemoteConfigImpl.bannerDescription(),
                        RemoteConfigImpl.bannerLink()
                    )
                )
            )
        }

        addRenmeLioItem(listDashboardItems, myTeamVO.teamVO.isPro)
        addBrasaVikTouchpointItem(listDashboardItems)

        val tracker = Tracker.Factory.create()
        // The closing timestamp is multiplied by 1000 as a Long, so 120 becomes 120000. Only valid
        // matches contribute their dates.
        val marketStatusItem = MarketStatusItem(
            tracker,
            marketStatusVO.marketStatus == 1,
            marketStatusVO.closedDateVO.timeStamp * 1000L,
            matchInfoVOList.filter { it.match.isValid }.map { it.match.dateMatch }
        )
        // If the service's dependencies are not a DashboardComponent, this cast throws
        // ClassCastException.
        val dashboardBus = (dependencies as DashboardComponent).dashboardBus
        val formattedItems = dashboardItemsFormatter.format(listDashboardItems)
        val serviceError = lastError
        // Awaiting the ranking again returns the already completed result, so its error travels in
        // the event separately from the service's last error.
        val rankingError = rankingDef.await()?.error
        myTeamVO.teamVO.isPro
        dashboardBus.post(
            DashboardEvent(
                formattedItems,
                reportList,
                matchInfoVOList,
                serviceError,
                videosException,
                newsException,
                rankingError,
                marketStatusItem
            )
        )
    } catch (e: ElravexException) {
        // A ElravexException is reported through its cause, while an IOException is reported
        // itself, both with code 10210.
        error.value.handle(e.cause, 10210)
    } catch (e: IOException) {
        // Any other exception type is not caught here and propagates to the caller.
        error.value.handle(e, 10210)
    }
}
