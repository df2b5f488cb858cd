/*
 * Loads the user's finished round-robin leagues, knockouts, challenges, team and advertisement
 * config in parallel, then hands one PresentationData to the presenter. The presenter is told to
 * show loading first, then receives the bound data, and only after that receives any error the
 * repositories reported. An IOException thrown while awaiting skips binding and goes to
 * presentError instead.
 */
package com.selvoro.cartolafc.competition.results.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.repository.ChallengeRepository
import com.selvoro.cartolafc.challenge.repository.FinishedChallengesRepositoryImpl
import com.selvoro.cartolafc.league.finished.repository.FinishedKnockoutRepository
import com.selvoro.cartolafc.league.finished.repository.FinishedKnockoutRepositoryImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.finished.repository.FinishedRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.finished.repository.MyFinishedRoundRobinLeaguesRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.IOException

class CompetitionResultsController internal constructor(
    private val presenter: ResultsViewModel,
    roundRobinLeaguesRepository: MyFinishedRoundRobinLeaguesRepositoryImpl,
    leaguesRepository: FinishedKnockoutRepositoryImpl,
    challengeRepository: FinishedChallengesRepositoryImpl,
    teamRepository: TeamRepositoryImpl,
    advertisementRepository: AdvertisementRepositoryImpl
) : ViewModel() {

    /**
     * The constructor takes concrete implementations, but the fields narrow them to their
     * interfaces, so the rest of the class calls only interface methods.
     */
    private val roundRobinLeaguesRepository: FinishedRoundRobinLeaguesRepository = roundRobinLeaguesRepository
    private val leaguesRepository: FinishedKnockoutRepository = leaguesRepository
    private val challengeRepository: ChallengeRepository = challengeRepository
    private val teamRepository: TeamRepository = teamRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    class Dependencies {
        lateinit var presenter: ResultsViewModel
        lateinit var auth: Auth
        lateinit var context: Context
    }

    fun fetchItems() = launchInScope {
        presenter.presentLoading()
        val fetchedItems = PresentationData.PresentationDataBuilder()
        // Gets one entry per awaited result, in await order: round robins, knockouts, challenges,
        // team. An entry may be null.
        val errors = mutableListOf<IOException?>()
        try {
            // All five requests start here, before any await, so they run concurrently, each on
            // Dispatchers.IO in viewModelScope.
            val myFinishedRoundRobinLeaguesDeferred =
                asyncInScope { roundRobinLeaguesRepository.getFinishedLeagues() }
            val myFinishedLeaguesDeferred =
                viewModelScope.async(Dispatchers.IO) { leaguesRepository.getFinishedKnockouts() }
            val finishedChallengesDeferred =
                viewModelScope.async(Dispatchers.IO) { challengeRepository.fetchChallenges() }
            val teamDeferred = viewModelScope.async(Dispatchers.IO) { teamRepository.getTeam() }
            val advertisementDeferred = viewModelScope.async(Dispatchers.IO) {
                advertisementRepository.getAdConfig("publicidade_competicoes_resultados_dynamic")
            }

            // apply records the result's exception but still passes the result on, so its data is
            // shown even when an exception was set.
            fetchedItems.roundRobins =
                myFinishedRoundRobinLeaguesDeferred.await().apply {
                    errors.add(exception)
                }.data.toMutableList()
            fetchedItems.knockouts =
                myFinishedLeaguesDeferred.await().apply {
                    errors.add(exception)
                }.data.toMutableList()
            fetchedItems.challenges =
                finishedChallengesDeferred.await().apply {
                    errors.add(exception)
                }.data.toMutableList()

            // The team fetch's exception is recorded like the others, and isPro and the team id
            // are taken from its data either way.
            val teamResource = teamDeferred.await().apply {
                errors.add(exception)
            }.data
            val isPro = teamResource.isPro
            val myTeamId = teamResource.id
            // Keeps the default advertisement when none could be loaded
            advertisementDeferred.await()?.let {
                fetchedItems.advertisement = it
            }

            // Binding happens before error reporting, so the view already holds the fetched data
            // when any error is shown.
            presenter.bindView(
                PresentationData(
                    fetchedItems.roundRobins,
                    fetchedItems.knockouts,
                    fetchedItems.challenges,
                    isPro,
                    fetchedItems.advertisement,
                    myTeamId
                )
            )

            // Only the first non-null exception is reported. For example, if both knockouts and
            // team failed, only the knockouts exception reaches the presenter.
            errors.firstOrNull { it != null }?.let {
                presenter.presentInvalidCacheError(it)
            }
        } catch (exception: IOException) {
            presenter.presentError(exception)
        }
    }
}
