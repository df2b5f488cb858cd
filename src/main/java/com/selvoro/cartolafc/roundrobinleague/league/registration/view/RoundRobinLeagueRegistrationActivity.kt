/*
 * Runs a Compose form whose state lives in lazily built holders, shared by the controllers and the
 * layout. In onCreate the activity first sets the turns choice (creation) or starts recording the
 * loaded name (edition). It then sets the content and listens for a saved edition. Last, it asks
 * the initial-state controller, picked by the registration type, to fill the form; the retry
 * action asks it again. Name and description changes go through submitFields, which runs the
 * fields controller to update the error messages and the save button. Repositories are built anew
 * on each call, each with an Auth tied to this activity.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.error.ErrorViewModel
import app.error2.ErrorPresenter
import app.horizon.SessionManager
import app.roundrobin.registration.RoundRobinLeagueNameValidator
import app.roundrobin.validation.CharsetDescriptionValidator
import app.cache3.ListCacheSerializer
import app.json.types.ListJsonAdapter as SponsorsListJsonAdapter
import app.roundrobin2.RoundRobinLeagueCallback
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl
import com.selvoro.cartolafc.round.repository.service.RoundServiceImpl
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.TrophyCustomizationActivity
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator.TrophyCustomizationType
import com.selvoro.cartolafc.roundrobinleague.league.registration.edit.controller.RoundRobinLeagueEditController
import com.selvoro.cartolafc.roundrobinleague.league.registration.initialstate.controller.InitialStateController
import com.selvoro.cartolafc.roundrobinleague.league.registration.initialstate.controller.RoundRobinCreationInitialStateController
import com.selvoro.cartolafc.roundrobinleague.league.registration.initialstate.controller.RoundRobinEditionInitialStateController
import com.selvoro.cartolafc.roundrobinleague.league.registration.navigator.Type
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.controller.ValidateRoundRobinLeagueFieldsController
import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.service.RoundRobinLeagueNameServiceImpl
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.service.SponsorsServiceImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import editorial.Editorial
import kotlinx.coroutines.launch
import participants.LeagueNumberOfParticipants
import participants.NumberOfParticipantsOptions
import participants.ParticipantsByTurns
import round.Round
import sponsors.Sponsor
import sweepstakeanalytics.DralelioAnalyticsController

/**
 * Creation and edition of a round-robin league (TYPE_EXTRA, LEAGUE_SLUG_EXTRA, LEAGUE_SLUG_ID).
 * Its body is RoundRobinLeagueRegistrationContent: name, description, privacy, turns, number of
 * participants and sponsor. Creation goes on to the trophy screen with the league chosen here;
 * edition saves the league and returns RESULT_OK.
 */
class RoundRobinLeagueRegistrationActivity : ComposeErrorActivity(), RoundRobinLeagueCallback {

    /**
     * Read from the intent on first use. The cast throws ClassCastException if the extractor
     * returns anything other than a Type.
     */
    val type: Type by lazy { RegistrationTypeExtractor.getRegistrationType(intent) as Type }

    /**
     * In edition, holds the first name the name holder delivers and is passed to validateFields as
     * its first argument. In creation, nothing shown here sets it, so it stays null.
     */
    var leagueSlug: String? = null

    /**
     * Each holder is built by its factory object on first read and then reused, so the controllers
     * and the layout all work on one instance per activity.
     */
    val nameStateHolder by lazy(NameStateHolderFactory)

    val descriptionStateHolder by lazy(DescriptionStateHolderInitializer)

    val privacyStateHolder by lazy(PrivacyStateHolderInitializer)

    val raffleStateHolder by lazy(RaffleStateHolderInitializer)

    val turnsStateHolder by lazy(TurnsStateHolderInitializer)

    val buttonStateHolder by lazy(ButtonStateHolderInitializer)

    val leagueNameErrorStateHolder by lazy(LeagueNameErrorStateHolderFactory)

    val leagueDescriptionErrorStateHolder by lazy(LeagueDescriptionErrorStateHolderFactory)

    val numberOfParticipantsStateHolder by lazy(NumberOfParticipantsStateHolderFactory)

    val sponsorsStateHolder by lazy(SponsorsStateHolderInitializer)

    val editStateHolder by lazy(EditStateHolderFactory)

    /**
     * One loading presenter serves both the initial-state controller and the edit controller.
     */
    val loadingPresenter by lazy(LoadingPresenterFactory)

    val stickyAdPresenter by lazy(StickyAdPresenterInitializer)

    /** The description's length, shown beside its limit of 150 characters. */
    val leagueDescriptionLength = MutableLiveData(0)

    /**
     * The activity itself is both the snackbar view and the navigation view that the error
     * presenter reports to.
     */
    val errorPresenter: ErrorPresenter by lazy {
        val builder = ErrorPresenter.Builder()
        builder.errorSnackBarView = this
        builder.navigationView = this
        builder.build()
    }

    /** The league's slug in edition; creation has none. */
    private val leagueSlugExtra: String
        get() = intent.getStringExtra("LEAGUE_SLUG_EXTRA")!!

    /**
     * A Lazy rather than a delegated property, so callers go through .value. The first read builds
     * the name validator with the API and an Auth for this activity. The controller writes to the
     * name error, description error and button holders.
     */
    val validateLeagueFieldsController = lazy {
        ValidateRoundRobinLeagueFieldsController(
            RoundRobinLeagueNameValidator(
                RoundRobinLeagueNameServiceImpl(
                    ElravexAPI.roundRobinLeagueNameServiceAPI,
                    Auth.AuthHolder.attachActivity(this)
                )
            ),
            leagueNameErrorStateHolder,
            CharsetDescriptionValidator(),
            leagueDescriptionErrorStateHolder,
            buttonStateHolder
        )
    }

    /**
     * Reads leagueSlugExtra on its first .value. That getter's !! throws NullPointerException when
     * the intent has no LEAGUE_SLUG_EXTRA, so this may only be read in edition.
     */
    val editController = lazy {
        RoundRobinLeagueEditController(
            leagueSlugExtra,
            loadingPresenter,
            myLeaguesRepository(),
            editStateHolder
        )
    }

    /**
     * Built on first .value, with the application context for its session manager.
     */
    val analyticsController = lazy {
        val builder = SessionManager.SessionManagerBuilder()
        builder.context = applicationContext
        DralelioAnalyticsController(Tracker.Factory.create(), builder.build())
    }

    /**
     * Chosen once, by type. Creation gets only the participants, sponsors and button holders among
     * the form's holders. Edition also gets the slug and the name, description, privacy, raffle
     * and turns holders, so it can fill them from the saved league. The two constructors take
     * their arguments in different orders.
     */
    private val initialStateController: InitialStateController by lazy {
        when (type) {
            Type.CREATION -> RoundRobinCreationInitialStateController(
                loadingPresenter,
                errorPresenter,
                stickyAdPresenter,
                roundRepository(),
                MarketStatusRepository.getInstance(),
                TeamRepository.Builder().run {
                    // Inside run, this is the builder, so the activity is named through the label;
                    // the same holds wherever a factory is configured with run below.
                    auth = Auth.AuthHolder.attachActivity(this@RoundRobinLeagueRegistrationActivity)
                    build()
                },
                sponsorsRepository(),
                advertisementRepository(),
                numberOfParticipantsStateHolder,
                sponsorsStateHolder,
                buttonStateHolder
            )

            Type.EDITION -> RoundRobinEditionInitialStateController(
                leagueSlugExtra,
                myLeaguesRepository(),
                TeamRepository.Builder().run {
                    auth = Auth.AuthHolder.attachActivity(this@RoundRobinLeagueRegistrationActivity)
                    build()
                },
                roundRepository(),
                sponsorsRepository(),
                MarketStatusRepository.getInstance(),
                advertisementRepository(),
                errorPresenter,
                loadingPresenter,
                stickyAdPresenter,
                nameStateHolder,
                descriptionStateHolder,
                privacyStateHolder,
                raffleStateHolder,
                turnsStateHolder,
                numberOfParticipantsStateHolder,
                sponsorsStateHolder,
                buttonStateHolder
            )
        }
    }

    /** The trophy screen creates the league; once it has, this form is done too. */
    private val trophyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The trophy screen's result data is handed on unchanged; any other result code leaves
            // this form open.
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new league starts as a single turn, which creation sends as its turns choice.
        if (type == Type.CREATION) {
            // Index 0 is the first turns label, Turno único; the participants row picks its
            // doubleTurn list only for the value 1.
            turnsStateHolder.onIntChanged(0)
        } else {
            // The first name loaded is kept as the league's original name for validation, as in
            // LordeTiaRegistrationActivityContent.
            nameStateHolder.nameLiveData.observe(this) { name ->
                if (leagueSlug == null) {
                    // Only the first emission is kept; any later name leaves leagueSlug unchanged.
                    leagueSlug = name
                }
            }
        }
        // The form is on screen before setInitialState runs, so it is already shown while the
        // initial load is going on.
        setContent {
            ElravexTheme {
                RoundRobinLeagueRegistrationContent(this)
            }
        }
        // Any emission of saved ends the screen with RESULT_OK and the intent it was started with.
        // This observer is in place before the initial state is requested.
        editStateHolder.saved.observe(this) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // The last step of onCreate, after the content and observers are set; the retry action
        // calls it again on the same controller.
        initialStateController.setInitialState()
    }

    /**
     * The chosen league goes along as an extra, so RoundRobinLeague must be a type that putExtra
     * accepts. The trophy screen's answer comes back through trophyLauncher.
     */
    override fun onLeagueChosen(roundRobinLeague: RoundRobinLeague) {
        val intent = Intent(this, TrophyCustomizationActivity::class.java)
        intent.putExtra("TYPE_EXTRA_KEY", TrophyCustomizationType.CREATION)
        intent.putExtra("LEAGUE_TO_BE_CREATED_EXTRA_KEY", roundRobinLeague)
        trophyLauncher.launch(intent)
    }

    /**
     * Edition reports EDIT_ROUND_ROBIN_LEAGUE; creation, the only other type, reports
     * ROUND_ROBIN_LEAGUE.
     */
    override fun getErrorScreenLabel(): ErrorScreenLabel =
        if (type == Type.EDITION) ErrorScreenLabel.EDIT_ROUND_ROBIN_LEAGUE else ErrorScreenLabel.ROUND_ROBIN_LEAGUE

    /**
     * Retry reruns the same lazily made controller, so the failed load is requested again with the
     * same repositories.
     */
    override fun getRetryAction(): () -> Unit = {
        initialStateController.setInitialState()
    }

    /** Validates the fields as they stand; the save button follows the outcome. */
    fun submitFields(
        leagueNameState: MutableState<out String?>,
        leagueDescriptionState: MutableState<out String?>,
        leaguePrivacySelectionState: MutableState<out Int?>,
        leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>
    ) {
        // Each change launches its own coroutine in the activity's lifecycle scope, which is
        // cancelled when the activity is destroyed; earlier launches are not cancelled here.
        // Privacy and participants count only as chosen or not, never by their value.
        lifecycleScope.launch {
            validateLeagueFieldsController.value.validateFields(
                leagueSlug,
                leagueNameState.value,
                leagueDescriptionState.value,
                leaguePrivacySelectionState.value != null,
                leagueNumberOfParticipantsSelectionState.value != null
            )
        }
    }

    /**
     * Each call makes a new repository, so the edit controller and the edition's initial-state
     * controller each get their own.
     */
    private fun myLeaguesRepository() = MyRoundRobinLeaguesRepository.Factory().run {
        provider = Auth.AuthHolder.attachActivity(this@RoundRobinLeagueRegistrationActivity)
        create()
    }

    /**
     * Builds a round repository whose cache stores rounds through the database's cacheDao.
     * checkNotNull throws IllegalStateException with that message if AppDatabase.instance is still
     * null, so the Application must set it up before this screen builds its initial-state
     * controller.
     */
    private fun roundRepository(): RoundRepositoryImpl {
        val cacheBuilder = CacheFlow.Builder<List<Round>>()
        cacheBuilder.datePicker = CacheClock
        cacheBuilder.repository = CacheStorageAdapter(
            checkNotNull(AppDatabase.instance) { "Must initialize AppDatabase on Application" }.cacheDao()
        )
        @Suppress("UNCHECKED_CAST")
        cacheBuilder.serializer = ListCacheSerializer.INSTANCE as JsonCache<List<Round>>
        return RoundRepositoryImpl(RoundServiceImpl(ElravexAPI.roundServiceAPI), cacheBuilder.build())
    }

    /**
     * Built like roundRepository, but with the database's teamDao as storage and a sponsors list
     * adapter as serializer; the same AppDatabase check applies.
     */
    private fun sponsorsRepository() = SponsorsRepositoryImpl(
        SponsorsServiceImpl(ElravexAPI.sponsorsServiceAPI),
        CacheFlow.Builder<List<Editorial>>().apply {
            datePicker = CacheClock
            repository = CacheStorageAdapter(
                checkNotNull(AppDatabase.instance) { "Must initialize AppDatabase on Application" }.teamDao()
            )
            @Suppress("UNCHECKED_CAST")
            serializer = SponsorsListJsonAdapter.instance as JsonCache<List<Editorial>>
        }.build()
    )

    /**
     * Given the activity itself as context, where AthleteController.Builder passes the application
     * context.
     */
    private fun advertisementRepository() = AdvertisementRepository.AdvertisementRepositoryProvider().run {
        context = this@RoundRobinLeagueRegistrationActivity
        auth = Auth.AuthHolder.attachActivity(this@RoundRobinLeagueRegistrationActivity)
        createRepository()
    }

    /**
     * Wraps the form in a Scaffold with a back button, a title that depends on the type, and the
     * sticky ad as bottom bar. The content receives the nullable states cast to non-null ones. The
     * raffle, button and loading flags are wrapped in remembered derivedStateOf, so a null counts
     * as false.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun layout(
        type: Type,
        errorObservable: State<ErrorViewModel?>,
        loadingObservable: State<Boolean?>,
        leagueName: MutableState<String?>,
        leagueNameError: State<String?>,
        leagueDescriptionLength: MutableState<Int?>,
        leagueDescription: MutableState<String?>,
        leagueDescriptionError: State<String?>,
        leaguePrivacySelection: MutableState<Int?>,
        leagueRaffleSelection: State<Boolean?>,
        onChangePrivacySelection: () -> Unit,
        leagueTurnsSelection: MutableState<Int?>,
        onChangeTurnsSelection: () -> Unit,
        leagueNumberOfParticipantsSelection: MutableState<LeagueNumberOfParticipants?>,
        leagueNumberOfParticipants: State<NumberOfParticipantsOptions?>,
        leagueSponsorsSelection: MutableState<Int?>,
        leagueSponsors: State<List<Sponsor>?>,
        isEnabledSaveButton: State<Boolean?>,
        shouldDisplayAd: State<AdvertisementViewModel?>,
        onSavePress: () -> Unit,
        rememberScaffoldState: ScaffoldState,
    ) {
        // A connection failure while validating the name opens the retry dialog.
        val leagueNameFailure = leagueNameErrorStateHolder.validatedLiveData.observeAsState(false)
        // Remembered, so the dialog's open flag survives recomposition.
        val leagueNameFailureDialogState = remember { mutableStateOf(false) }
        // Keyed on the LiveData value, so the flag is reset only when that value changes. If the
        // dialog closes itself in the meantime, it stays closed until a new value arrives. A null
        // value also closes it.
        LaunchedEffect(leagueNameFailure.value) {
            leagueNameFailureDialogState.value = leagueNameFailure.value == true
        }
        Scaffold(
            scaffoldState = rememberScaffoldState,
            topBar = {
                TopAppBar(
                    title = { Text(if (type == Type.CREATION) "Criar liga" else "Editar liga") },
                    navigationIcon = {
                        IconButton(onClick = OnClickHomeReference(this)) {
                            Icon(Icons.Default.ArrowBack, contentDescription = "Voltar")
                        }
                    }
                )
            },
            snackbarHost = ComposableSingletonsRoundRobinLeagueRegistrationActivityKt.snackbarHost,
            bottomBar = { StickyAdContent(shouldDisplayAd).invoke() },
        ) { padding ->
            LeagueRegistrationContent(
                leagueNameFailureDialogState = leagueNameFailureDialogState,
                errorState = errorObservable,
                activity = this,
                type = type,
                leagueNameTextState = leagueName as MutableState<String>,
                leagueNameErrorMessageState = leagueNameError as State<String>,
                leagueDescriptionTextState = leagueDescription as MutableState<String>,
                leagueDescriptionErrorMessageState = leagueDescriptionError as State<String>,
                leaguePrivacySelectionState = leaguePrivacySelection,
                leagueRaffleState = remember { derivedStateOf { leagueRaffleSelection.value == true } },
                onClickPrivacy = onChangePrivacySelection,
                leagueTurnsSelectionState = leagueTurnsSelection,
                onClickTurns = onChangeTurnsSelection,
                leagueNumberOfParticipantsSelectionState = leagueNumberOfParticipantsSelection,
                leagueNumberOfParticipantsState = leagueNumberOfParticipants,
                leagueSponsorsSelectionState = leagueSponsorsSelection,
                leagueSponsorsState = leagueSponsors,
                buttonEnabledState = remember { derivedStateOf { isEnabledSaveButton.value == true } },
                onClickActionButton = onSavePress,
                loadingState = remember { derivedStateOf { loadingObservable.value == true } },
            ).invoke(padding)
        }
    }

    /**
     * Lays out the fields top to bottom in a scrolling column. Name and description changes each
     * update their state and then rerun submitFields with all four states. Privacy and turns
     * report through the callbacks they are given. The turns and participants sections appear only
     * in creation.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun content(
        paddingValues: Modifier,
        type: Type,
        leagueNameTextState: MutableState<String>,
        leagueNameErrorMessageState: State<String>,
        leagueDescriptionTextState: MutableState<String>,
        leagueDescriptionErrorMessageState: State<String>,
        leaguePrivacySelectionState: MutableState<Int?>,
        leagueRaffleState: State<Boolean>,
        onClickPrivacy: () -> Unit,
        leagueTurnsSelectionState: MutableState<Int?>,
        onClickTurns: () -> Unit,
        leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>,
        leagueNumberOfParticipantsState: State<ParticipantsByTurns?>,
        leagueSponsorsSelectionState: MutableState<Int?>,
        leagueSponsorsState: State<List<Sponsor>?>,
        buttonEnabledState: State<Boolean>,
        onClickActionButton: () -> Unit,
    ) {
        // The form's texts start empty until the holders deliver a value.
        val nameState = leagueNameTextState as MutableState<String?>
        // The non-null states are cast back to nullable ones, so a state still holding null shows
        // as an empty field.
        val descriptionState = leagueDescriptionTextState as MutableState<String?>
        val nameError = (leagueNameErrorMessageState as State<String?>).value
        val descriptionError = (leagueDescriptionErrorMessageState as State<String?>).value
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val nameFocusRequester = remember { FocusRequester() }
        // Remembered here and handed to every participant option's change handler, so they all
        // share one value.
        val numberOfParticipantsOptionText = remember { mutableStateOf<Pair<String, Boolean>?>(null) }
        Column(
            modifier = paddingValues
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Title("Nome da liga")
            // The change handler runs before submitFields, so validation sees the new text.
            TextField(
                value = nameState.value ?: "",
                onValueChange = {
                    LeagueNameChangeHandler(this@RoundRobinLeagueRegistrationActivity, nameState).invoke(it)
                    submitFields(nameState, descriptionState, leaguePrivacySelectionState, leagueNumberOfParticipantsSelectionState)
                },
                modifier = Modifier.fillMaxWidth().focusRequester(nameFocusRequester),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = ClearFocusOnDone(keyboardController, focusManager))
            )
            // Shown only when the validator left a non-empty message; null and empty both hide it.
            if (!nameError.isNullOrEmpty()) {
                ErrorMessage(nameError, Modifier)
            }

            Title("Descrição")
            TextField(
                value = descriptionState.value ?: "",
                onValueChange = {
                    LeagueDescriptionChangeHandler(leagueDescriptionTextState).invoke(it)
                    leagueDescriptionLength.value = descriptionState.value?.length ?: 0
                    submitFields(nameState, descriptionState, leaguePrivacySelectionState, leagueNumberOfParticipantsSelectionState)
                },
                modifier = Modifier.fillMaxWidth()
            )
            // Reads the length from the LiveData, so the counter follows any later change to it.
            Text(
                "${leagueDescriptionLength.observeAsState(0).value}/150",
                modifier = Modifier.align(Alignment.End),
                fontSize = 12.sp
            )
            if (!descriptionError.isNullOrEmpty()) {
                ErrorMessage(descriptionError, Modifier)
            }

            Title("Privacidade")
            // Index 0 is an open league, 1 a closed one, as the league's privacy is sent.
            Options(listOf("Aberta", "Fechada"), leaguePrivacySelectionState, onClickPrivacy)

            // Edition shows neither turns nor participants, so those choices cannot be changed on
            // this screen after creation.
            if (type == Type.CREATION) {
                Title("Turnos")
                Options(listOf("Turno único", "Turno e returno"), leagueTurnsSelectionState, onClickTurns)

                Title("Número de participantes")
                val options = leagueNumberOfParticipantsState.value
                // A turns value of 1 (Turno e returno) shows the doubleTurn list; 0 or null shows
                // singleTurn.
                val participants = if (leagueTurnsSelectionState.value == 1) options?.doubleTurn else options?.singleTurn
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // orEmpty lets the row compose with no items while the options are still null.
                    items(participants.orEmpty()) { item ->
                        ParticipantCountItem(
                            item,
                            leagueNumberOfParticipantsSelectionState,
                            NumberOfParticipantsSelectionChange(
                                leagueNumberOfParticipantsSelectionState,
                                numberOfParticipantsOptionText,
                                this@RoundRobinLeagueRegistrationActivity,
                                leagueNameTextState,
                                leagueDescriptionTextState,
                                leaguePrivacySelectionState as MutableState<Int>
                            )
                        )
                    }
                }
                // The chosen option's subtitle is shown under the row; nothing is shown before a
                // choice is made.
                leagueNumberOfParticipantsSelectionState.value?.let {
                    Text(it.subtitle, fontSize = 12.sp)
                }
            }

            // The sponsor section appears only when the list is loaded and has at least one
            // sponsor.
            val sponsors = leagueSponsorsState.value
            if (!sponsors.isNullOrEmpty()) {
                Title("Patrocinador")
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A sponsor is marked when its id equals the stored selection. A click stores
                    // the id it reports and does not run submitFields.
                    items(sponsors) { sponsor ->
                        sponsorItem(sponsor, sponsor.id == leagueSponsorsSelectionState.value) {
                            leagueSponsorsSelectionState.value = it
                        }
                    }
                }
            }

            // Creation's button reads PRÓXIMO and edition's SALVAR. Both run the
            // onClickActionButton they are given, and the enabled flag comes from the button
            // state.
            ElravexButton(
                text = if (type == Type.CREATION) "PRÓXIMO" else "SALVAR",
                onClick = onClickActionButton,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                enabled = buttonEnabledState.value,
                colors = ButtonColorEnum.GREEN
            )
        }
    }

    @Composable
    fun Title(text: String) {
        Text(text = text, color = MaterialTheme.colors.onBackground, fontSize = 14.sp, style = TextStyles.sectionTitle)
    }

    /** One choice a row; the chosen index goes into the state, then the change is reported. */
    @Composable
    fun Options(labels: List<String>, selectionState: MutableState<Int?>, onChange: () -> Unit) {
        // The stored value is the label's index, so the order of the labels sets what each value
        // means. A null selection marks no row. A tap on the row and a tap on the radio button do
        // the same.
        labels.forEachIndexed { index, label ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable {
                    selectionState.value = index
                    onChange()
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = selectionState.value == index, onClick = {
                    selectionState.value = index
                    onChange()
                })
                Text(label)
            }
        }
    }

    @Composable
    fun ErrorMessage(text: String, modifier: Modifier) {
        Text(text = text, modifier = modifier, color = MaterialTheme.colors.error, fontSize = 12.sp)
    }

    @Composable
    fun showError(error: ErrorViewModel) {
        Error(error)
    }

    /**
     * Called with no arguments, the item shows a four-participant option, its own unselected state
     * and no click action.
     */
    @Composable
    fun ParticipantCountItem(
        participants: LeagueNumberOfParticipants = LeagueNumberOfParticipants("4", "", 4),
        selectionState: MutableState<LeagueNumberOfParticipants?> = remember { mutableStateOf(null) },
        onClick: ((LeagueNumberOfParticipants) -> Unit)? = null
    ) {
        // Selection is compared by label, so options with equal labels show as chosen together.
        val selected = selectionState.value?.label == participants.label
        Button(
            onClick = ParticipantCountItemClick(onClick, participants),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.surface
            )
        ) {
            ParticipantCountItemText(participants, selectionState).invoke(this)
        }
    }

    @Composable
    fun sponsorItem(
        sponsor: Sponsor? = null,
        isSelected: Boolean = false,
        onClickSponsorItem: ((Int) -> Unit)? = null
    ) {
        // The whole 72dp square is the click target.
        Box(modifier = Modifier.size(72.dp).clickable(onClick = SponsorItemClick(sponsor, onClickSponsorItem))) {
            SponsorItemContent(sponsor, isSelected)
        }
    }

    /**
     * The companion functions only pass their arguments on to the activity's own methods.
     */
    companion object {
        fun submitFields(
            activity: RoundRobinLeagueRegistrationActivity,
            leagueNameState: MutableState<out String?>,
            leagueDescriptionState: MutableState<out String?>,
            leaguePrivacySelectionState: MutableState<out Int?>,
            leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>
        ) {
            activity.submitFields(leagueNameState, leagueDescriptionState, leaguePrivacySelectionState, leagueNumberOfParticipantsSelectionState)
        }

        /**
         * Calls sponsorItem with every default: no sponsor, not selected and no click action.
         */
        @Composable
        fun sponsorItem(activity: RoundRobinLeagueRegistrationActivity) {
            activity.sponsorItem()
        }
    }
}

/** A changed privacy or turns choice validates the fields again. */
internal fun onNameChanged(
    activity: RoundRobinLeagueRegistrationActivity,
    leagueNameState: MutableState<String?>,
    leagueDescriptionState: MutableState<String?>,
    leaguePrivacySelectionState: MutableState<Int?>,
    leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>
) {
    // Runs the same validation as the activity's submitFields with the four states given; nothing
    // here depends on which field changed.
    activity.submitFields(leagueNameState, leagueDescriptionState, leaguePrivacySelectionState, leagueNumberOfParticipantsSelectionState)
}
