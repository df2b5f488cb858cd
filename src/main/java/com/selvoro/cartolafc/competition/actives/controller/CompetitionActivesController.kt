/*
 * A ViewModel that assembles everything the active-competitions screen shows. It starts about a
 * dozen repository and session reads on the IO dispatcher at once, then awaits them one by one in
 * a fixed order and copies each result into a builder. Each result's exception is kept, and the
 * first non-null one is passed to the presenter as an invalid-cache error. The finished model goes
 * to the presenter's showLeagues from fetchItems. The two reactivation methods hand single league
 * actions to the reactivation repository in the background.
 */
package com.selvoro.cartolafc.competition.actives.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import com.selvoro.cartolafc.challenge.repository.ChallengesRepositoryImpl
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepository
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepositoryImpl
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepositoryImpl
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepositoryImpl
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl
import com.selvoro.cartolafc.league.reactivate.repository.LeagueReactivateRepositoryImpl
import com.selvoro.cartolafc.league.reactivate.repository.LeagueReactivationRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import app.competition.CompetitionActivesPresenterModel
import app.competition.CompetitionActivesPresenterModel.CompetitionActivesPresenterModelBuilder
import league.filter.LeagueFilter
import league.filter.LeagueFilterImpl
import app.market.status.MarketLimitRule
import app.market.status.MarketLimitRuleImpl
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Constructor parameters are typed as concrete implementations, but each one is stored in a field
 * typed as its interface. The rest of the class only sees those interfaces.
 */
class CompetitionActivesController(
    presenter: CompetitionActivesPresenter,
    leagueInviteRepository: LeagueInviteRepositoryImpl,
    challengeInviteRepository: ChallengeInviteRepositoryImpl,
    roundRobinLeagueInviteRepository: RoundRobinLeagueInviteRepositoryImpl,
    leagueReactivateRepository: LeagueReactivateRepositoryImpl,
    myRoundRobinLeaguesRepository: MyRoundRobinLeaguesRepositoryImpl,
    myLeaguesRepository: MyLeaguesRepositoryImpl,
    advertisementRepository: AdvertisementRepositoryImpl,
    marketStatusRepository: MarketStatusRepository,
    teamRepository: TeamRepositoryImpl,
    challengeRepository: ChallengesRepositoryImpl,
    userSession: AppInfoProvider
) : ViewModel() {
    private val presenter: CompetitionActivesPresenter = presenter
    private val leagueInviteRepository: LeagueInviteRepository = leagueInviteRepository
    private val challengeInviteRepository: ChallengeInviteRepository =
        challengeInviteRepository
    internal val roundRobinLeagueInviteRepository: RoundRobinLeagueInviteRepository =
        roundRobinLeagueInviteRepository
    private val leagueReactivateRepository: LeagueReactivationRepository =
        leagueReactivateRepository
    internal val myRoundRobinLeaguesRepository: MyRoundRobinLeaguesRepository =
        myRoundRobinLeaguesRepository
    internal val myLeaguesRepository: LeagueRepository = myLeaguesRepository
    /**
     * This filter and defaultConfig come from shared singletons, not from the constructor, so they
     * cannot be swapped through construction.
     */
    private val statusHelper: LeagueFilter = LeagueFilterImpl.INSTANCE
    internal val advertisementRepository: AdvertisementRepository =
        advertisementRepository
    internal val marketStatusRepository: MarketStatusRepository = marketStatusRepository
    internal val teamRepository: TeamRepository = teamRepository
    private val challengeRepository: ChallengesRepository = challengeRepository
    internal val userSession: AppInfoProvider = userSession
    internal val defaultConfig: MarketLimitRule = MarketLimitRuleImpl.instance

    /**
     * The public overload only yields the session's touchpoint URL. The async is awaited at once,
     * so it adds no parallelism beyond running inside its own coroutineScope.
     */
    suspend fun tryFetchItems(): String = coroutineScope {
        val touchpointExpressUrlDef = async { userSession.touchpointExpressUrl }
        touchpointExpressUrlDef.await()
    }

    /**
     * Every async below is a child of viewModelScope, not of the calling coroutine. An exception
     * thrown inside a block surfaces only at that block's await. A null data on a required result
     * throws at its !! before its exception is recorded, so the load ends without presenting
     * anything.
     */
    private suspend fun tryFetchItems(
        onlyEliminatedLeagues: Boolean?
    ): CompetitionActivesPresenterModel {
        val builder = CompetitionActivesPresenterModelBuilder()
        // This holds one entry per result, null when that call had no exception. Only the first
        // non-null entry is ever reported.
        val errors = mutableListOf<IOException?>()
        val teamDef = viewModelScope.async(Dispatchers.IO) {
            teamRepository.getTeam()
        }
        val marketStatusDef = viewModelScope.async(Dispatchers.IO) {
            marketStatusRepository.getFullStatus()
        }
        val leagueInvitesDef = viewModelScope.async(Dispatchers.IO) {
            leagueInviteRepository.observeInvitation()
        }
        val challengeInvitationsDef = viewModelScope.async(Dispatchers.IO) {
            challengeInviteRepository.getPendingInvitations()
        }
        val roundRobinLeagueInvitesDef = viewModelScope.async(Dispatchers.IO) {
            roundRobinLeagueInviteRepository.fetchInvites()
        }
        val myRoundRobinLeaguesRepositoryDef = viewModelScope.async(Dispatchers.IO) {
            myRoundRobinLeaguesRepository.getMyLeagues()
        }
        val advertisementDef = viewModelScope.async(Dispatchers.IO) {
            advertisementRepository.getAdConfig("publicidade_competicoes")
        }
        val myLeaguesRepositoryDef = viewModelScope.async(Dispatchers.IO) {
            myLeaguesRepository.getLeagues()
        }
        val challengesRepositoryDef = viewModelScope.async(Dispatchers.IO) {
            challengeRepository.getChallenges()
        }
        val secondaryAdvertisementDef = viewModelScope.async(Dispatchers.IO) {
            advertisementRepository.getAdConfig("publicidade_competicoes_posicao_secundaria_dynamic")
        }
        val touchpointExpressTextDef = viewModelScope.async(Dispatchers.IO) {
            userSession.touchpointExpressText
        }
        val touchpointExpressButtonDef = viewModelScope.async(Dispatchers.IO) {
            userSession.touchpointExpressButton
        }
        val touchpointExpressUrlDef = viewModelScope.async(Dispatchers.IO) {
            userSession.touchpointExpressUrl
        }
        // This waits on the same market-status Deferred that is awaited again below. A Deferred
        // can be awaited any number of times and gives the same result each time.
        val roundRobinCreationRuleDef = viewModelScope.async(Dispatchers.IO) {
            val marketStatus = marketStatusDef.await().data!!
            defaultConfig.isBeyondLimit(marketStatus.currentRound, marketStatus.status.status)
        }

        teamDef.await().apply {
            data!!.let {
                builder.isPro = it.isPro
                builder.ownerTeamId = it.id
            }
            errors.add(exception)
        }

        // Reactivatable leagues are fetched here, in sequence, because the reactivate flag is only
        // known once market status arrives.
        marketStatusDef.await().apply {
            builder.marketStatus = data!!

            errors.add(exception)
            // Leagues awaiting reactivation are only fetched when the market allows it
            if (data.reactivate) {
                // Inside this nested apply, data and exception refer to the reactivation result,
                // not the market status, because the inner receiver shadows the outer one.
                leagueReactivateRepository.fetchReactivatableLeagues().apply {
                    builder.reactivateLeague = data!!

                    errors.add(exception)
                }
            }
        }

        val invites = leagueInvitesDef.await().apply {
            errors.add(exception)
        }.data!!
        val challengeInvites = challengeInvitationsDef.await().apply {
            errors.add(exception)
        }.data!!
        val roundRobinInvites = roundRobinLeagueInvitesDef.await().apply {
            errors.add(exception)
        }.data!!

        // Example: 2 received league invites, 1 challenge invite, 3 round-robin invites and null
        // requests give 2 + 1 + 3 + 0 = 6.
        builder.invitationQuantity =
            (invites.received.size) + challengeInvites.size + roundRobinInvites.size + (invites.requests?.size
                ?: 0)

        myRoundRobinLeaguesRepositoryDef.await().apply {
            builder.roundRobins = data!!

            errors.add(exception)
        }

        // A null ad config leaves the builder's advertisement unchanged. Ad results contribute
        // nothing to errors.
        advertisementDef.await()?.let {
            builder.advertisement = it
        }

        // One league list feeds all three categories. After the first data!!, the later uses of
        // data are smart-cast to non-null.
        myLeaguesRepositoryDef.await().apply {
            builder.classics = statusHelper.filterClassicLeagues(data!!)
            builder.knockouts = statusHelper.filterKnockoutLeagues(data)
            builder.elravex = statusHelper.filterEditorialLeagues(data)

            errors.add(exception)
        }

        challengesRepositoryDef.await().let {
            builder.challenges = it.data!!

            errors.add(it.exception)
        }

        secondaryAdvertisementDef.await()?.let {
            builder.secondaryAdvertisement = it
        }

        // These session values were read on IO in parallel. Here they are only collected.
        builder.touchPointExpressTitle = touchpointExpressTextDef.await()
        builder.touchPointExpressActionText = touchpointExpressButtonDef.await()
        builder.touchPointExpressActionLink = touchpointExpressUrlDef.await()

        // This flag is passed through untouched, including null, for the presenter to interpret.
        builder.showEliminatedKnockoutLeagues = onlyEliminatedLeagues

        // This is true when the market-limit rule judges the current round and market status to be
        // beyond its limit.
        builder.disabledRoundRobinCreation = roundRobinCreationRuleDef.await()

        // The error is presented but the load continues, so the screen still receives whatever
        // data was gathered.
        errors.firstOrNull { it != null }?.let {
            presenter.presentInvalidCacheError(it)
        }

        // The model is built from the builder's fields in constructor-parameter order. A new
        // builder field must also be added here to reach the presenter.
        return CompetitionActivesPresenterModel(
            builder.isPro,
            builder.ownerTeamId,
            builder.marketStatus,
            builder.invitationQuantity,
            builder.reactivateLeague,
            builder.roundRobins,
            builder.classics,
            builder.advertisement,
            builder.knockouts,
            builder.challenges,
            builder.secondaryAdvertisement,
            builder.elravex,
            builder.touchPointExpressTitle,
            builder.touchPointExpressActionText,
            builder.touchPointExpressActionLink,
            builder.showEliminatedKnockoutLeagues,
            builder.disabledRoundRobinCreation
        )
    }

    /**
     * The update runs in the background through asyncInScope. Its result is not read here, so the
     * caller gets no success or failure signal.
     */
    fun acceptReactivateLeague(league: String, reactivationStatus: Boolean) {
        asyncInScope {
            leagueReactivateRepository.setLeagueActive(league, reactivationStatus)
        }
    }

    /**
     * This passes only the league to reactivateLeague, with no status flag. Like the accept path,
     * it does not wait for the outcome.
     */
    fun declineReactivateLeague(league: String) {
        asyncInScope {
            leagueReactivateRepository.reactivateLeague(league)
        }
    }

    /**
     * The Job is returned so callers can cancel or join the load. The presenter receives the items
     * only if the load finishes without throwing. The body runs on the main thread, as the
     * presenter's LiveData needs; its requests run on IO.
     */
    fun fetchItems(onlyEliminatedLeagues: Boolean?): Job =
        launchInScope {
            // If tryFetchItems throws, for example on a null required result, showLeagues is not
            // called.
            presenter.showLeagues(tryFetchItems(onlyEliminatedLeagues))
        }


    /**
     * This is a mutable holder whose context, presenter and auth fields start null and are set by
     * callers. Nothing in this class reads them.
     */
    class Builder : KoinComponent {

        @JvmField
        var context: Context? = null

        @JvmField
        var activesPresenter: CompetitionActivesPresenter? = null

        @JvmField
        var authRepository: Auth? = null

        /**
         * Koin's inject delegate resolves the provider lazily on first access, not when the
         * Builder is created.
         */
        val appInfoProvider: AppInfoProvider by inject()
    }
}
