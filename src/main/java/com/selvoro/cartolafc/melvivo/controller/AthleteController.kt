/*
 * Builds the athlete screen in one pass. fetchItems starts seven loads at once and waits for them.
 * It then works out the favourite state, the favourite limit and the next-round price, and hands
 * each section presenter its data. The club's match is then fetched on its own, and the ad config
 * is awaited last, so every other section is filled before the ad block shows or hides. An
 * IOException from any of these steps goes to the error presenter, and the loading indicator is
 * hidden either way. The Builder gathers the screen's presenters and a sign-in provider and
 * creates every repository itself; setScoutByMatchFilter reruns the whole load.
 */
package com.selvoro.cartolafc.melvivo.controller

import android.app.Activity
import androidx.lifecycle.ViewModel
import advertising.AdvertisementPresenter
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.favorite.repository.FavoriteRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.melvivo.scout.scoutbymatch.view.ScoutByMatchFilter
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.valuation.repository.ValuationRepository
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import java.io.IOException
import ui.progress.VisibilityController

/**
 * Loads one athlete of the market with the round's status, the user's team, favourites and
 * valuations, and hands each section of the athlete screen its part.
 */
class AthleteController(
    val athleteId: Int,
    private val errorPresenter: ErrorPresenter,
    private val loadingPresenter: VisibilityController,
    private val currentRoundScoutsSectionPresenter: ValvoBexController,
    private val seasonScoutSectionPresenter: MasterCatController,
    private val advertisementPresenter: AdvertisementPresenter,
    private val toolbarPresenter: FavoriteController,
    private val athleteCardSectionPresenter: AthleteCardController,
    private val athleteMatchSectionPresenter: MatchStatusController,
    private val athleteHistorySectionPresenter: PointsSummaryController,
    private val masterCatLinkPresenter: AthleteHeaderController,
    private val averagePresenter: StatsSummaryController,
    private val minutesPresenter: PlayerRatingController,
    private val pointsToValuePresenter: ValuesController,
    internal val athleteMarketRepository: MarketAthletesRepository,
    internal val marketStatusRepository: MarketStatusRepository,
    internal val teamRepository: TeamRepository,
    val favoriteRepository: FavoriteRepository,
    val valuationRepository: ValuationRepository,
    val masterCatLanroTroRepository: MasterCatLanroTroRepository,
    internal val matchRepository: MatchRepository,
    internal val advertisementRepository: AdvertisementRepository
) : ViewModel() {

    /** The home or guest filter of the scout-by-match section; null shows every match. */
    private var scoutByMatchFilter: ScoutByMatchFilter? = null

    /**
     * Storing the filter and then calling fetchItems reloads every section, not only the
     * scout-by-match one, and shows the loading indicator again.
     */
    fun setScoutByMatchFilter(filter: ScoutByMatchFilter?) {
        scoutByMatchFilter = filter
        fetchItems()
    }

    /**
     * The previous error is hidden before loading is shown, so a call made as a retry starts with
     * no error on screen. Each call launches a new coroutine, and earlier ones keep running.
     */
    fun fetchItems() = launchInScope {
        errorPresenter.hideError()
        loadingPresenter.show()
        try {
            // All seven fetches are started before the first await, so they run side by side and
            // the wait is about that of the slowest one rather than the sum.
            val athleteDef = asyncInScope { fetchAthlete() }
            val statusDef = asyncInScope { fetchFullStatus() }
            val teamDef = asyncInScope { fetchTeam() }
            val favoritesDef = asyncInScope { fetchFavorites(this@AthleteController) }
            val valuationDef = asyncInScope { fetchValuation(this@AthleteController) }
            val lanroTroDef = asyncInScope { fetchMasterCatLanroTro(this@AthleteController) }
            val adDef = asyncInScope { fetchAdConfig() }

            val athlete = athleteDef.await()
            // Status, team, favourites and valuation arrive wrapped and are unwrapped with .data;
            // the athlete result is used as it comes.
            val status = statusDef.await().data
            val team = teamDef.await().data
            val favorites = favoritesDef.await().data
            val valuation = valuationDef.await().data
            // This fetch may yield null. lanroTro is then null, which the season scout section
            // receives as it is and the average section sees as false.
            val lanroTro = lanroTroDef.await()?.data
            val isFavorite = favorites.contains(athlete.id)
            // The valuation is keyed by athlete id. An athlete with no entry gives a null price,
            // which the values section below turns into 0.
            val nextRoundPrice = valuation[athlete.id]
            val score = athlete.score?.toDouble()
            // PRO teams are held to status.maxFavoritePro and free teams to
            // status.maxFavoriteFree; both limits come from the market status, not from the team.
            val maxFavorites = if (team.isPro) status.maxFavoritePro else status.maxFavoriteFree

            toolbarPresenter.present(athlete)
            // The limit counts as reached when the list is at or above it: with a limit of 5, five
            // favourites give true and four give false. maxFavorites fills two argument places.
            toolbarPresenter.setState(favorites, team.id, favorites.size >= maxFavorites, maxFavorites, maxFavorites)
            athleteCardSectionPresenter.present(athlete, status.status.status, score, team.isPro, isFavorite, valuation, nextRoundPrice)
            masterCatLinkPresenter.present(athlete)
            seasonScoutSectionPresenter.show(athlete, !team.isPro, false, lanroTro)
            averagePresenter.present(team.isPro, lanroTro != null, athlete.average, score, nextRoundPrice, athlete.position.id)
            minutesPresenter.update(team.isPro, isFavorite, null, null, status.currentRound)
            // The price is truncated to Int, or 0 when absent. The fifth argument is the season
            // total, average times games played, e.g. 4.5 × 10 = 45.0.
            pointsToValuePresenter.updateValues(
                nextRoundPrice?.toInt() ?: 0, team.isPro, isFavorite, athlete.average,
                athlete.average * athlete.gamesPlayed, score, athlete.priceVariance
            )

            // Fetched after the parallel batch and waited for on this coroutine, keyed by the
            // athlete's club id; its IOException reaches the same catch as the others.
            val match = matchRepository.getMatch(athlete.club.id).data
            // With no match the match section is hidden, and the scouts section below still gets
            // the null match.
            if (match != null) {
                athleteMatchSectionPresenter.present(match, status.status.status)
            } else {
                athleteMatchSectionPresenter.hide()
            }
            currentRoundScoutsSectionPresenter.present(athlete, status.currentRound, match, null, null)
            currentRoundScoutsSectionPresenter.onLoaded()
            // The history section is always handed an empty list here, together with the current
            // round.
            athleteHistorySectionPresenter.present(status.currentRound, emptyList<Any>())

            // Awaited last, after every other section is filled; a null config hides the ad block.
            val adConfig = adDef.await()
            if (adConfig != null) {
                advertisementPresenter.show(adConfig, team.isPro, null, null, null, null, null, null, null)
            } else {
                advertisementPresenter.hide()
            }
        } catch (exception: IOException) {
            errorPresenter.presentError(exception)
        } finally {
            // Runs whether the block ends normally or through any exception, so the indicator does
            // not stay on.
            loadingPresenter.hide()
        }
    }

    /**
     * Collects what the athlete screen hands over; build() adds the repositories, all made with
     * the same sign-in provider.
     */
    class Builder {
        /**
         * Left at 0 unless the screen sets it.
         */
        var athleteId: Int = 0
        /**
         * The lateinit fields that build() reads must be set before it runs; reading an unset one
         * throws UninitializedPropertyAccessException.
         */
        lateinit var activity: Activity
        lateinit var errorPresenter: ErrorPresenter
        lateinit var loadingPresenter: VisibilityController
        lateinit var currentRoundScoutsSectionPresenter: ValvoBexController
        lateinit var seasonScoutSectionPresenter: MasterCatController
        lateinit var advertisementPresenter: AdvertisementPresenter
        lateinit var toolbarPresenter: FavoriteController
        lateinit var athleteCardSectionPresenter: AthleteCardController
        lateinit var athleteMatchSectionPresenter: MatchStatusController
        lateinit var athleteHistorySectionPresenter: PointsSummaryController
        lateinit var scoutByMatchPresenter: TeamInfoController
        lateinit var masterCatLinkPresenter: AthleteHeaderController
        /**
         * The same provider is handed to the team, favourite, valuation, lanroTro and
         * advertisement repositories, so all five share one Auth.
         */
        lateinit var provider: Auth
        lateinit var averagePresenter: StatsSummaryController
        lateinit var minutesPresenter: PlayerRatingController
        lateinit var pointsToValuePresenter: ValuesController

        /**
         * Each build() creates new team, favourite, valuation, lanroTro, match, market-athlete and
         * ad repositories; the market status repository comes from getInstance().
         */
        fun build(): AthleteController = AthleteController(
            athleteId,
            errorPresenter,
            loadingPresenter,
            currentRoundScoutsSectionPresenter,
            seasonScoutSectionPresenter,
            advertisementPresenter,
            toolbarPresenter,
            athleteCardSectionPresenter,
            athleteMatchSectionPresenter,
            athleteHistorySectionPresenter,
            masterCatLinkPresenter,
            averagePresenter,
            minutesPresenter,
            pointsToValuePresenter,
            MarketAthletesRepository.MarketAthletesRepositoryFactory.create(),
            MarketStatusRepository.getInstance(),
            TeamRepository.Builder().setProvider(provider).build(),
            FavoriteRepository.Factory().also { it.auth = provider }.create(),
            ValuationRepository.Factory().also { it.auth = provider }.create(),
            MasterCatLanroTroRepository.Builder().also { it.auth = provider }.build(),
            MatchRepository.Factory.create(),
            AdvertisementRepository.AdvertisementRepositoryProvider().also {
                // The repository is given the application context, not the activity.
                it.context = activity.applicationContext
                it.auth = provider
            }.createRepository()
        )
    }
}
