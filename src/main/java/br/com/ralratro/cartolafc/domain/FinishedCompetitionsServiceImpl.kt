/*
 * Builds the finished-competitions screen data on IO coroutines and posts one event on the service
 * bus. The event holds a flat list of LeagueVO items in a fixed order: a head-to-head section from
 * finished challenges, one extra item for users who are not pro, and a knockout section from
 * finished knockout leagues. A list with nothing besides that extra item becomes an empty-state
 * event instead. An IOException carried in the challenges result travels inside either event
 * rather than becoming an error event.
 */
package br.com.ralratro.cartolafc.domain

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.leagues.knockout.injection.FinishedKnockoutLeaguesFetcherFactory
import br.com.ralratro.cartolafc.leagues.knockout.repository.FinishedKnockoutLeaguesRepository
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.FinishedCompetitionsEmptyStateEvent
import br.com.ralratro.cartolafc.model.event.FinishedCompetitionsEvent
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.challenge.repository.FinishedChallengesRepository
import com.selvoro.cartolafc.error.ElravexException

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FinishedCompetitionsServiceImpl : BaseServiceImpl() {

    /**
     * Resolved lazily on first use, which happens inside the background coroutine.
     */
    private val elravex by lazy {
        Elravex_.getInstance_(ElravexApplication_.getInstance().applicationContext)
    }

    private val finishedKnockoutLeaguesFetcher by lazy {
        FinishedKnockoutLeaguesFetcherFactory.makeFetcher(LeagueRepositoryHttpImpl() as FinishedKnockoutLeaguesRepository)
    }

    fun recoverFinishedCompetitions(@BaseErrorEvent.Origin origin: Int) {
        // Only ElravexException and IOException become error events. Any other exception stays
        // inside the coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            // Looked up inside the coroutine so the catch blocks below can report to it.
            val requestError = RequestErrorServiceImpl_.getInstance_(ElravexApplication_.getInstance())
            try {
                val auth = Auth.Factory.make()
                val finishedChallenges = FinishedChallengesRepository.Builder()
                    .setProvider(auth)
                    .build()
                    .get()

                // The challenge data may be null, and its exception is forwarded as a value, not
                // thrown.
                postFinishedCompetitionsEvent(
                    finishedChallenges.data,
                    finishedChallenges.exception,
                    origin
                )
            } catch (e: ElravexException) {
                requestError.failureHttp(e.code, origin)
            } catch (e: IOException) {
                requestError.failure(e, origin)
            }
        }
    }

    private fun postFinishedCompetitionsEvent(finishedChallenges: List<Challenge>?, exception: IOException?, @BaseErrorEvent.Origin origin: Int) {
        // Runs in its own coroutine, so the try/catch in recoverFinishedCompetitions does not
        // cover the fetcher call below.
        GlobalScope.launch(Dispatchers.IO) {
            val finishedCompetitionList = ArrayList<LeagueVO>()

            // May return null; null and empty both skip the knockout section.
            val finishedLorveMexList = finishedKnockoutLeaguesFetcher.get()

            if (finishedChallenges?.isNotEmpty() == true) {
                buildHeadToHeadSection(finishedCompetitionList, finishedChallenges)
            }

            // Added after the head-to-head section and before the knockout section, which fixes
            // its position in the list.
            if (!elravex.isPro) {
                finishedCompetitionList.add(LeagueVO(2518))
            }

            if (finishedLorveMexList?.isNotEmpty() == true) {
                finishedCompetitionList.add(LeagueVO(7570))
                // Retypes the fetched objects in place before they are added after the 7570 item.
                finishedLorveMexList.forEach {
                    it.type = 8282
                }

                finishedCompetitionList.addAll(finishedLorveMexList)
            }

            // Examples: not pro with no challenges and no leagues gives [2518] and an empty-state
            // event; pro with nothing gives [] and an empty-state event; not pro with 3 challenges
            // gives [2517, 2516, 2518] and a normal event.
            val event = if (hasValidFinishedCompetitions(finishedCompetitionList)) {
                FinishedCompetitionsEvent(finishedCompetitionList, exception)
            } else {
                FinishedCompetitionsEmptyStateEvent(exception)
            }

            bus.service.post(event)
        }
    }

    /**
     * Returns false for an empty list, and false for a single-item list whose item has type 2518;
     * any other list returns true.
     */
    private fun hasValidFinishedCompetitions(finishedCompetitionList: List<LeagueVO>): Boolean {
        return if (finishedCompetitionList.isEmpty()) {
            false
        } else {
            if (finishedCompetitionList.size == 1) {
                // A list holding only the 2518 item has no real competitions
                val headToHeadWarning = finishedCompetitionList.singleOrNull { finishedCompetition ->
                    finishedCompetition.type == 2518
                }

                headToHeadWarning == null
            } else {
                true
            }
        }
    }

    /**
     * Example: 10 challenges add 2517, a 2516 item holding the first 7 and then 2519; exactly 7
     * challenges add 2517 and a 2516 item holding all 7, with no 2519.
     */
    private fun buildHeadToHeadSection(finishedCompetitionList: MutableList<LeagueVO>, finishedChallenges: List<Challenge>) {
        finishedCompetitionList.add(LeagueVO(2517))

        if (finishedChallenges.size > MAX_HEAD_TO_HEAD_LIST_SIZE) {
            // subList is a view backed by finishedChallenges, not a copy.
            val nearestChallengeList = finishedChallenges.subList(0, MAX_HEAD_TO_HEAD_LIST_SIZE)

            finishedCompetitionList.add(LeagueVO(2516, nearestChallengeList))

            finishedCompetitionList.add(LeagueVO(2519))
        } else {
            finishedCompetitionList.add(LeagueVO(2516, finishedChallenges))
        }
    }

    companion object {
        /**
         * Maximum number of challenges placed in the head-to-head section before the trailing 2519
         * item is added.
         */
        const val MAX_HEAD_TO_HEAD_LIST_SIZE = 7
    }
}
