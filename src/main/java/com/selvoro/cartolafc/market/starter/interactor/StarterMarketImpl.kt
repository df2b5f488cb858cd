/*
 * Builds the starter market's athlete list from the full market list, either by keeping only
 * favorites or by chaining the position state, name, position id, score range and status filters.
 * After filtering, a sort order read from the option store singleton shared with the sort
 * controller, when one is set, reorders the list using Mastercat data. A null result from that
 * sort falls back to the filtered list, and fetchAthlete only looks up one athlete by id.
 */
package com.selvoro.cartolafc.market.starter.interactor

import app.athlete.filter.AthleteFilter.TextNormalizer
import app.sorting.AthleteSortOrder
import app.invite.holder.StateHolder
import app.invite.holder.StateHolderImpl
import app.options.OptionStore
import app.options.OptionStoreImpl
import filterresult.FilterResultSource
import filterresult.StatusFilterDefaults
import app.ui.range.DefaultRangeStore
import app.ui.range.RangeStore
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryImpl
import com.selvoro.cartolafc.favorite.repository.FavoriteRepository
import com.selvoro.cartolafc.favorite.repository.FavoriteRepositoryImpl
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepositoryImpl

class StarterMarketImpl(
    marketAthletes: MarketAthletesRepositoryImpl,
    favoriteRepository: FavoriteRepositoryImpl,
    masterCatInfoRepository: MasterCatLanroTroRepositoryImpl
) : StarterMarketInteractor {

    private val marketAthletes: MarketAthletesRepository = marketAthletes
    private val athleteMerger: OptionStore = OptionStoreImpl.INSTANCE
    private val statusFilter: FilterResultSource = StatusFilterDefaults
    private val positionSorter: StateHolder = StateHolderImpl.INSTANCE
    private val scoreSorter: RangeStore = DefaultRangeStore.INSTANCE
    private val favoriteRepository: FavoriteRepository = favoriteRepository
    private val masterCatInfoRepository: MasterCatLanroTroRepository = masterCatInfoRepository

    override suspend fun fetchAthletes(
        ids: List<Int>?,
        name: String?,
        onlyFavorites: Boolean
    ): List<Athlete> {
        val athletes: List<Athlete> = marketAthletes.fetchAthletes()

        val starters: List<Athlete> = if (!onlyFavorites) {
            // The position state holder's current value makes the first cut, and every later
            // filter narrows this result further.
            var result: List<Athlete> = positionSorter.get().filter(athletes)

            // removeAccents trims and lowercases both sides, so the match ignores case and accents:
            // "Jo" matches "joão".
            if (name != null) {
                result = result.filter {
                    TextNormalizer.removeAccents(it.nickName)
                        .contains(TextNormalizer.removeAccents(name))
                }
            }

            if (!ids.isNullOrEmpty()) {
                // These are position ids, not athlete ids: ids [1, 3] keeps only athletes whose
                // position id is 1 or 3, while null or empty keeps all.
                result = result.filter { ids.contains(it.position.id) }
            }

            result = scoreSorter.get().filter(result)
            val filter = statusFilter.get()
            // A null or empty status list means no status restriction, so the status filter is
            // skipped.
            if (!filter.statusIds.isNullOrEmpty()) {
                result = filter.filter(result)
            }

            result
        } else {
            // Favorites mode ignores the name, ids and all other filters, and this local ids
            // shadows the parameter.
            val ids = favoriteRepository.getFavorites().data
            athletes.filter { ids.contains(it.id) }
        }

        val merger: AthleteSortOrder? = athleteMerger.get()
        if (merger != null) {
            // Mastercat data is fetched only when a sort order is selected.
            val response = masterCatInfoRepository.fetchAll()
            val result = merger.sortAthletes(
                starters, response.data
            )
            return result ?: starters
        }
        return starters
    }

    override suspend fun fetchAthlete(id: Int): Athlete {
        return marketAthletes.fetchAthleteById(id)
    }
}
