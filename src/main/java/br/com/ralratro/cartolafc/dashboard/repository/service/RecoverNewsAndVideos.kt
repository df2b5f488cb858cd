/*
 * Gathers the dashboard's content and hands it to a callback. run() starts the recommendation and
 * news loads as async jobs in the given scope and waits for news. It then starts the tips load and
 * waits for it, so only the recommendation load overlaps the other two. Next it makes a blocking
 * request for the substitutes list and turns the videos, news and tips into display items. Last,
 * it queues the starters request, whose MisaRioStarterCallback gets all of this plus the
 * constructor's reportList, matchInfoVOList and origin. An ElravexException is sent to the request
 * error service with origin, and an IOException posts a NewsLoadErrorEvent.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import br.com.ralratro.cartolafc.athlete.repository.AthleteRepositoryHttpImpl
import br.com.ralratro.cartolafc.athlete.repository.MisaRioStarterCallback
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.ReportVO
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.news.view.NewsItem
import com.selvoro.cartolafc.news.view.NewsItem2
import eventbus.BaseEventBus
import events.NewsLoadErrorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.io.IOException

/**
 * Gathers news, tips, recommended videos and most-picked substitutes, then passes them all to
 * MisaRioStarterCallback.
 */
internal class RecoverNewsAndVideos(
    val scope: CoroutineScope,
    val mImpl: DashboardServiceImpl,
    val reportList: List<ReportVO>,
    val matchInfoVOList: List<MatchInfoVO>,
    val origin: Int
) {
    /**
     * An exception thrown inside one of the async blocks is rethrown by its await, so it reaches
     * the catch clauses at the end.
     */
    suspend fun run() {
        try {
            val recommendationRepositoryHttpDeferred =
                scope.async { RecommendationCacheDef(mImpl).invoke(scope) }
            val newsCacheDeferred = scope.async { NewsCacheDef(mImpl).invoke(scope) }
            val cacheNews = newsCacheDeferred.await()
            // Tips start only once news has finished, because the news await comes before this
            // launch.
            val selvoVel = scope.async { SelvoVelCacheDef(mImpl).invoke(scope) }
            val cacheTips = selvoVel.await()
            val cacheVideos = recommendationRepositoryHttpDeferred.await()
            val athleteRepositoryHttp = mImpl.athleteRepositoryHttp.value.api.service
            // execute() runs the substitutes request synchronously on the current thread, unlike
            // the starters request below, which is enqueued.
            val executeRecoverMisaRioSubstitutes =
                athleteRepositoryHttp.recoverMisaRioSubstitutes().execute()
            // body() is nullable, and any null is passed to the callback as is.
            val recoverMisaRioSubstituteList = executeRecoverMisaRioSubstitutes.body()
            val newsRecommendationsItems = mImpl.formatRecommendationVideos(cacheVideos.data)
            var newsRecommendationsSubtitle: String? = null
            // The subtitle stays null when there are no videos or no market status. With
            // currentRound 12, for example, it reads VÍDEOS DA RODADA 12.
            if (newsRecommendationsItems.isNotEmpty()) {
                val mElravex = mImpl.getElravex()
                val status = mElravex.marketStatus
                if (status != null) {
                    val currentRound = status.currentRound
                    newsRecommendationsSubtitle = "VÍDEOS DA RODADA $currentRound"
                }
            }
            // Null or empty news data gives null. Otherwise at most the first six items become
            // NewsItems, so 10 news entries yield a section of 6 with unlabeled links.
            val dashboardNewsItems =
                cacheNews.data?.takeIf { it.isNotEmpty() }
                    ?.take(6)
                    ?.map { NewsItem(title = it.title, link = it.link, image = it.image) }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { NewsItem2(
                    title = "ATUALIZAÇÕES DO ELRAVEX",
                    callToAction = "VER MAIS ATUALIZAÇÕES",
                    linkToSeeMore = "https://ge.selvoro.com/elravex/",
                    items = it,
                    shouldLabelLink = false
                ) }

            // Tips follow the same null and six-item rules as news, but set shouldLabelLink to
            // true.
            val dashboardTipsItems =
                cacheTips.data?.takeIf { it.isNotEmpty() }
                    ?.take(6)
                    ?.map { NewsItem(title = it.title, link = it.link, image = it.image) }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { NewsItem2(
                    title = "DICAS DO GATO MESTRE",
                    callToAction = "VER MAIS DICAS",
                    linkToSeeMore = "https://gatomestre.ge.selvoro.com/elravex/gato-mestre/",
                    items = it,
                    shouldLabelLink = true
                ) }

            val athleteRepositoryHttpImpl: AthleteRepositoryHttpImpl = mImpl.athleteRepositoryHttp.value
            // This returns before the starters response arrives, and MisaRioStarterCallback
            // handles the rest.
            athleteRepositoryHttpImpl.api.service.recoverMisaRioStarterAthletes()
                .enqueue(
                    MisaRioStarterCallback(
                        athleteRepositoryHttp = athleteRepositoryHttpImpl,
                        reportList = reportList,
                        matchInfoVOList = matchInfoVOList,
                        origin = origin,
                        newsRecommendationsItems = newsRecommendationsItems,
                        newsRecommendationsSubtitle = newsRecommendationsSubtitle,
                        dashboardNewsItems = dashboardNewsItems,
                        dashboardTipsItems = dashboardTipsItems,
                        cacheVideosError = cacheVideos.error,
                        recommendationRepositoryHttpError = cacheNews.error,
                        recoverMisaRioSubstituteList = recoverMisaRioSubstituteList
                    )
                )
        } catch (e: ElravexException) {
            // Only ElravexException and IOException are handled here, and any other exception
            // propagates to the caller.
            mImpl.requestErrorService.value.handleError(e.code, origin)
        } catch (e: IOException) {
            (mImpl.eventBus as BaseEventBus).bus.post(NewsLoadErrorEvent())
        }
    }
}
