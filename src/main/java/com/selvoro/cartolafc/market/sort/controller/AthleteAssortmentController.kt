/*
 * Loads the athlete market's sort options and hands them to the view, together with whether the
 * user's team is premium and whether the Mastercat option should show. fetch reads the option list
 * and current choice from a shared singleton store, then queries the team repository, market
 * status and participation checker in turn, each falling back to false on an IOException.
 */
package com.selvoro.cartolafc.market.sort.controller

import androidx.lifecycle.ViewModel
import app.options.OptionStore
import app.options.OptionStoreImpl
import app.logic.ConditionHelper
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationCheckerImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.asyncInScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Controller responsible for providing the basic structure to load the assortment's option list.
 */
class AthleteAssortmentController(
    private val view: SortSelectionListener,
    teamRepository: TeamRepositoryImpl,
    private val marketStatusRepository: MarketStatusRepository,
    brasaVikChecker: BrasaVikParticipationCheckerImpl,
    private val settings: AppInfoProvider
) : ViewModel() {

    /**
     * Shared singleton: the starter market interactor reads its sort order from this same
     * instance, so a choice stored here changes how its athlete list is ordered.
     */
    val athleteStore: OptionStore = OptionStoreImpl.INSTANCE
    private val teamRepository: TeamRepository = teamRepository
    private val brasaVikChecker: BrasaVikParticipationChecker = brasaVikChecker

    fun fetch() {
        asyncInScope {
            val assortments = athleteStore.getAll()
            val selectedAssortment = athleteStore.get()

            // Only IOException is caught, so any other failure from getTeam leaves the block
            // before the view is called.
            val hasPremiumSubscription = try {
                teamRepository.getTeam().data.isPro
            } catch (ex: IOException) {
                false
            }

            // A network failure while checking the Mastercat conditions hides it
            val mastercatVisible: Boolean = try {
                val mastercatEnabled: Boolean = marketStatusRepository.getFullStatus().data.isMastercatTrialEnabled
                // True when the participation checker returns no data.
                val checkParticipation = brasaVikChecker.get().data == null

                ConditionHelper.conditionalAnd(
                    mastercatEnabled,
                    checkParticipation,
                    settings.isTablet()
                )
            } catch (ex: IOException) {
                false
            }

            // The view gets everything in one call, only after both lookups have finished or
            // fallen back.
            // The presenter sets its LiveData, which only the main thread may do.
            withContext(Dispatchers.Main) {
                view.selectSort(assortments, selectedAssortment, hasPremiumSubscription, mastercatVisible)
            }
        }
    }

    class Builder : KoinComponent {
        lateinit var presenter: SortSelectionListener

        lateinit var provider: Auth
        /**
         * Resolved through Koin on first read; presenter and provider are lateinit and throw if
         * read before being assigned.
         */
        val appInfoProvider: AppInfoProvider by inject()
    }
}
