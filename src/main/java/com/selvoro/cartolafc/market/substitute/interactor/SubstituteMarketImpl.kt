package com.selvoro.cartolafc.market.substitute.interactor

import app.athlete.filter.AthleteFilter.TextNormalizer
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryImpl
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepositoryImpl
import app.ui.range.DefaultRangeStore
import app.ui.range.RangeStore
import app.options.OptionStore
import app.options.OptionStoreImpl
import app.invite.holder.StateHolder
import app.invite.holder.StateHolderImpl
import filterresult.FilterResultSource
import filterresult.StatusFilterDefaults

class SubstituteMarketImpl(
    marketAthletesRepository: MarketAthletesRepositoryImpl,
    masterCatRepository: MasterCatLanroTroRepositoryImpl
) : SubstituteInteractor {

    private val athletesFilter: FilterResultSource = StatusFilterDefaults
    private val marketAthletesRepository: MarketAthletesRepository = marketAthletesRepository
    private val sorter: StateHolder = StateHolderImpl.INSTANCE
    private val merger: OptionStore = OptionStoreImpl.INSTANCE
    private val athleteMapper: RangeStore = DefaultRangeStore.INSTANCE
    private val masterCatRepository: MasterCatLanroTroRepository = masterCatRepository

    override suspend fun getAthlete(id: Int): Athlete = marketAthletesRepository.fetchAthleteById(id)

    /**
     * Steps run in a fixed order: position filter, optional name filter, club filter, price
     * filter, status filter, then the merger sort with master cat data last, so that final sort sees only
     * athletes that survived every filter. The status filter is skipped when its statusIds are
     * null or empty.
     */
    override suspend fun getAthletesByPosition(position: Int, name: String?): List<Athlete> {
        return marketAthletesRepository.fetchAthletes()
            .filter { it.position.id == position }
            .let {
                // A null name leaves the list unchanged. An empty name keeps everyone, because
                // every string contains "".
                name?.run {
                    it.filter {
                        // removeAccents lowercases both sides, so case does not matter.
                        TextNormalizer.removeAccents(it.nickName).contains(
                            TextNormalizer.removeAccents(this)
                        )
                    }
                } ?: it
            }
            .let { sorter.get().filter(it) }
            .let { athleteMapper.get().filter(it) }
            .let { athleteList ->
                athletesFilter.get()
                    .takeUnless { it.statusIds.isNullOrEmpty() }
                    ?.filter(athleteList)
                    ?: athleteList
            }
            .let {
                // When merger.get() is null the order is kept and fetchAll is never called, since
                // a safe call skips evaluating its arguments.
                merger.get()?.sortAthletes(it, masterCatRepository.fetchAll().data) ?: it
            }
    }
}
