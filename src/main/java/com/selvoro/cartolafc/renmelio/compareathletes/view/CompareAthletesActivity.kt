/*
 * Shows a Compose screen where the user picks athletes to compare: a list of athletes to choose
 * from, the picked ones above it, and a confirm button once any are picked. The controller is
 * built lazily from repositories, a scored-athlete cache and the shared presenters. It is first
 * touched by fetchItems in onCreate, and it is given the loading and error presenters and, through
 * AthleteComparator, the state holder. onCreate observes those same instances' LiveData as Compose
 * State, so each new value recomposes CompareAthletesCard. Row taps and each chip's remove button
 * change the selection kept in the state holder.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.error.ErrorViewModel
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle
import app.horizon.SessionManager
import com.selvoro.cartolafc.tracker.Tracker
import tracking.TrackerConfig
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import stateholder.CompareAthletesStateHolder
import app.cache.json10.ScoredAthleteJsonConverter
import athletecomparator.AthleteComparator
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepository
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes
import com.selvoro.cartolafc.athlete.scored.repository.service.AthleteServiceImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.mastercat.lanrotro.repository.MasterCatLanroTroRepository
import com.selvoro.cartolafc.renmelio.compareathletes.controller.CompareAthletesController
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.valuation.repository.ValuationRepository

class CompareAthletesActivity : ComponentActivity() {

    /**
     * Shared: this instance goes to the controller and its observable drives the loading overlay
     * in onCreate.
     */
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }
    /**
     * Shared the same way: passed to the controller, while its errorObservable decides whether
     * ErrorLayout replaces the card.
     */
    private val errorPresenter: ErrorPresenter by lazy { ErrorPresenter.Builder().build() }
    /**
     * Holds the athlete list and the selection. The UI observes it, the controller gets it wrapped
     * in AthleteComparator, and the chips' remove button writes it directly.
     */
    internal val compareAthletesStateHolder: CompareAthletesStateHolder by lazy { CompareAthletesStateHolder() }

    /** The confirmation's tracking (CompareConfirmClick), built as the central PRO screen builds its own. */
    internal val analytics: TrackerConfig by lazy {
        // Built on first use. The session builder gets applicationContext rather than the activity
        // itself.
        TrackerConfig(Tracker.Factory.create(), SessionManager.SessionManagerBuilder().also { it.context = applicationContext }.build())
    }

    /** Loads the athletes to pick from, with the same repositories the central PRO screen builds. */
    private val controller: CompareAthletesController by lazy {
        val auth = Auth.AuthHolder.instance
        // Throws on the first access of controller, which happens in onCreate, if
        // AppDatabase.instance has not been set by then.
        val database = AppDatabase.instance ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        val lanroTroBuilder = MasterCatLanroTroRepository.Builder().apply { this.auth = auth }
        val scoredCache = CacheFlow.Builder<ScoredAthletes>().apply {
            // Generic types are erased at runtime, so this cast is not checked; a mismatch would
            // surface only when the cache reads or writes.
            @Suppress("UNCHECKED_CAST")
            serializer = ScoredAthleteJsonConverter.instance as JsonCache<ScoredAthletes>
            // Scored athletes are cached through the Room database's cacheDao, with CacheClock as
            // the date source.
            repository = CacheStorageAdapter(database.cacheDao())
            datePicker = CacheClock
        }.build()
        val valuationBuilder = ValuationRepository.Factory().apply { this.auth = auth }
        // Arguments are positional and must follow the controller's constructor order. The
        // presenters and the state holder are the same instances the UI observes.
        CompareAthletesController(
            loadingPresenter,
            MarketAthletesRepository.MarketAthletesRepositoryFactory.create(),
            lanroTroBuilder.build(),
            errorPresenter,
            AthleteComparator(compareAthletesStateHolder),
            ScoredAthleteRepositoryImpl(AthleteServiceImpl(ElravexAPI.scoredAthleteServiceAPI, ElravexAPI.scoredAthleteByRoundServiceAPI), scoredCache),
            valuationBuilder.create(),
            MarketStatusRepository.Factory.getInstance()
        )
    }

    /**
     * One chip per picked athlete: the name, then the position abbreviation and club, with a
     * button that takes the athlete out of the selection.
     */
    @Composable
    private fun ItemSelected(item: CompareAthletesViewModel) {
        Row(modifier = Modifier.fillMaxSize().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // Null fields render as empty text rather than failing.
                Text(
                    text = item.name ?: "",
                    fontSize = 10.sp,
                    color = MaterialTheme.colors.surface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PrimaryStyle
                )
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = item.positionAbbreviation ?: "",
                        modifier = Modifier.padding(end = 3.dp),
                        fontSize = 10.sp,
                        color = MaterialTheme.colors.background,
                        style = PrimaryStyle
                    )
                    Text(
                        text = item.clubName ?: "",
                        fontSize = 10.sp,
                        color = MaterialTheme.colors.background,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TitleStyle
                    )
                }
            }
            IconButton(
                onClick = {
                    val newList = arrayListOf<CompareAthletesViewModel>()
                    newList.addAll(compareAthletesStateHolder.selectedAthletes.value!!)
                    newList.remove(item)
                    compareAthletesStateHolder.updateSelection(newList)
                }) {
            }
        }
    }

    /**
     * The picked athletes above the list of athletes; tapping a row adds it to the picked ones or
     * takes it out. An error replaces the whole card, and loading shows over it.
     */
    @Composable
    fun CompareAthletesCard(
        errorLiveData: State<ErrorViewModel?>,
        loadingLiveData: State<Boolean?>,
        athletesLiveData: State<List<CompareAthletesViewModel>?>,
        selectedAthletesLiveData: State<List<CompareAthletesViewModel>?>
    ) {
        val error = errorLiveData.value
        if (error != null) {
            ErrorLayout(error)
            return
        }
        Box {
            Column {
                Row {
                    // A null selection draws no chips. The chips sit side by side in one Row with
                    // no scrolling.
                    selectedAthletesLiveData.value?.forEach { ItemSelected(it) }
                }
                // The picked athletes go back to the central PRO screen (RenmeLioResultCallback).
                if (!selectedAthletesLiveData.value.isNullOrEmpty()) {
                    ElravexButton(text = "CONFIRMAR COMPARAÇÃO", onClick = CompareConfirmClick(this@CompareAthletesActivity, selectedAthletesLiveData))
                }
                LazyColumn {
                    // Before the first load the list is null and renders as empty.
                    items(athletesLiveData.value.orEmpty()) { athlete ->
                        Text(
                            text = athlete.name ?: "",
                            modifier = Modifier.padding(8.dp).clickable { ValvoBexToggle(this@CompareAthletesActivity, athlete)(athlete) },
                            style = PrimaryStyle
                        )
                    }
                }
            }
            // A null value, before the first emission, counts as not loading. LoadingLayout is
            // drawn after the Column inside the Box, so it sits on top.
            if (loadingLiveData.value == true) {
                LoadingLayout()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                CompareAthletesCard(
                    errorLiveData = errorPresenter.errorObservable.observeAsState(),
                    loadingLiveData = loadingPresenter.observable.observeAsState(),
                    athletesLiveData = compareAthletesStateHolder.athletes.observeAsState(),
                    selectedAthletesLiveData = compareAthletesStateHolder.selectedAthletes.observeAsState()
                )
            }
        }
        // Runs after setContent. Touching controller here builds it, together with its
        // repositories and the database lookup that may throw.
        controller.fetchItems("")
    }
}
