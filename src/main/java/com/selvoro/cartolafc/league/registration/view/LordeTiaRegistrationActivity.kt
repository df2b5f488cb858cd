/*
 * Hosts the Compose form that both creates and edits a classic league, taking its mode from the
 * TYPE_EXTRA parcelable on the intent. Lazily built presenters publish LiveData that the layout
 * observes. Controllers built on those same presenters check each field when it loses focus or a
 * choice is picked, and they share the loading and button presenters. At start the mode's
 * initial-state controller runs. The button then either opens the zaldavan screen for a new league
 * or passes the values to the edit controller, whose presenter's navigation and error LiveData are
 * watched by the two observers.
 */
package com.selvoro.cartolafc.league.registration.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import app.button.state.ButtonState
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.league.Privacy
import captainmode.LeagueCaptainModeSubmitter
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.customization.type.Type as CustomizationType
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.league.customization.ZaldavanActivity
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import com.selvoro.cartolafc.league.registration.actionbutton.view.CreatedLeagueNavigationBundle
import com.selvoro.cartolafc.league.registration.edit.controller.EditController
import com.selvoro.cartolafc.league.registration.initialstate.controller.CreationInitialStateController
import com.selvoro.cartolafc.league.registration.initialstate.controller.EditionInitialStateController
import com.selvoro.cartolafc.league.registration.initialstate.controller.InitialStateController
import com.selvoro.cartolafc.league.registration.navigator.Type
import com.selvoro.cartolafc.league.registration.validatename.controller.ValidateLeagueNameController
import com.selvoro.cartolafc.league.registration.validatename.controller.ValidateLeagueNameView
import com.selvoro.cartolafc.league.registration.validatename.service.LeagueNameServiceImpl
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ElravexRadioGroup
import com.selvoro.cartolafc.ui.theme.ElravexTextField
import descriptionsubmission.LeagueDescriptionSubmitter
import app.league.validation.DescriptionValidatorImpl
import league.edit.LeagueEditView
import app.error2.ErrorPresenter
import registration.RegistrationFormViewModel
import state.observable.BooleanEmitter
import state.observable.PrivacyEmitter
import state.observable.StringEmitter
import state.observable.TextEmitter
import ui.progress.VisibilityController
import leaguename.LeagueNameValidator2
import league.registration.nav.LeagueCreatedNavigator
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import org.koin.android.ext.android.inject
import privacy.LeaguePrivacySubmitter
import events.TrackingEvent
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Implements LeagueCreatedNavigator itself, so onLeagueCreated is the hand-off used by the
 * creation branch of the button; as a ComposeErrorActivity it supplies the error label and retry
 * action further down.
 */
class LordeTiaRegistrationActivity :
    ComposeErrorActivity(),
    LeagueCreatedNavigator {
    // region presenters
    private val leagueNameErrorPresenter by lazy(LeagueNameErrorPresenterProvider)
    private val leagueDescriptionErrorPresenter by lazy(LeagueDescriptionErrorPresenterProvider)
    /**
     * Shared by the name, description and edit controllers and by the edition initial-state
     * controller, so all of them report into one loading state.
     */
    private val loadingPresenter by lazy(LordeTiaRegistrationActivityLoadingPresenter)
    /**
     * Needs the type extra: the !! throws when the intent has no TYPE_EXTRA, and since most
     * controllers take this presenter, first touching any of them then throws as well.
     */
    private val buttonPresenter by lazy { RegistrationFormViewModel(type!!) }
    private val namePresenter by lazy(LordeTiaRegistrationActivityNamePresenter)
    private val descriptionPresenter by lazy(DescriptionPresenterProvider)
    private val privacyPresenter by lazy(LordeTiaRegistrationActivityPrivacyPresenter)
    private val captainModePresenter by lazy(CaptainModePresenterProvider)
    /**
     * Built with this activity as both the snackbar view and the navigation view; only the edition
     * initial-state controller receives it.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            errorSnackBarView = this@LordeTiaRegistrationActivity
            navigationView = this@LordeTiaRegistrationActivity
        }.build()
    }

    /**
     * Handed to EditController, and its navigation and error observables are observed in onCreate.
     */
    private val editPresenter by lazy(EditPresenterProvider)
    // endregion

    // region controllers
    private val validateLeagueNameController by lazy {
        val authInstance = Auth.AuthHolder.instance
        // Stores this activity in the shared auth holder through a weak reference before building
        // the name service, so the holder does not keep the activity alive; the edition initial
        // state and the edit controller repeat the same step.
        Auth.AuthHolder.gidc.activityReference = WeakReference(this@LordeTiaRegistrationActivity)
        // The name check reports to the name error presenter and to the shared loading and button
        // presenters, so its outcome shows in the same loading and button state as the other
        // fields.
        ValidateLeagueNameController(
            LeagueNameValidator2(
                LeagueNameServiceImpl(ElravexAPI.leagueNameServiceAPI, authInstance)
            ),
            leagueNameErrorPresenter,
            loadingPresenter,
            buttonPresenter
        )
    }

    private val validateLeagueDescriptionController by lazy {
        // Built without the auth instance or any API, unlike the name check; results go to the
        // description error presenter plus the shared loading and button presenters.
        LeagueDescriptionSubmitter(
            DescriptionValidatorImpl(),
            leagueDescriptionErrorPresenter,
            loadingPresenter,
            buttonPresenter
        )
    }

    /**
     * Privacy and captain-mode submitters take only the button presenter, so a pick can change the
     * button state but never shows a field error.
     */
    private val validatePrivacyController by lazy { LeaguePrivacySubmitter(buttonPresenter) }

    private val validateCaptainModeController by lazy { LeagueCaptainModeSubmitter(buttonPresenter) }
    /**
     * Chosen once, on first access, by mode: edition gets the slug, every field presenter, a
     * repository and the error presenter, while creation gets only the button presenter.
     */
    private val initialStateController: InitialStateController by lazy {
        when (type!!) {
            Type.EDITION -> {
                // A missing LEAGUE_SLUG_EXTRA yields a null slug, which is passed on unchanged.
                val slug = intent.getStringExtra("LEAGUE_SLUG_EXTRA")
                val authInstance = Auth.AuthHolder.instance
                Auth.AuthHolder.gidc.activityReference = WeakReference(this@LordeTiaRegistrationActivity)
                EditionInitialStateController(
                    slug,
                    loadingPresenter,
                    namePresenter,
                    descriptionPresenter,
                    privacyPresenter,
                    captainModePresenter,
                    buttonPresenter,
                    LeagueRepository.LeagueRepositoryFactory().apply { provider = authInstance }.create(),
                    errorPresenter
                )
            }

            Type.CREATION -> CreationInitialStateController(
                buttonPresenter
            )
        }
    }
    /**
     * Used only in onResume for page-view tracking.
     */
    private val analyticsController by lazy(AnalyticsControllerProvider)
    // endregion

    private val editController by lazy {
        // Reads the slug from the intent again instead of sharing the one used by the initial
        // state, and builds its repository through a new factory.
        val slug = intent.getStringExtra("LEAGUE_SLUG_EXTRA")
        val loading = loadingPresenter
        val authInstance = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activityReference = WeakReference(this@LordeTiaRegistrationActivity)
        EditController(
            slug,
            loading,
            LeagueRepository.LeagueRepositoryFactory().apply { provider = authInstance }.create(),
            editPresenter
        )
    }

    /**
     * Set by the observer in onCreate to the first non-null name the name presenter publishes;
     * later names leave it untouched. validateName receives it, or an empty string while it is
     * still null, as its second argument.
     */
    var leagueSlug: String? = null

    /**
     * Attached in onCreate to the edit presenter's navigation and error LiveData.
     */
    private val stateObserver = RegistrationResultObserver(this, 0)
    private val errorObserver = RegistrationToastObserver(this)

    private val injectedDependency: Any by inject()

    /**
     * Read from the intent on every access rather than cached; null when the extra is absent.
     */
    val type: Type?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 added the class-typed overload; older versions fall back to the deprecated
            // untyped call with a safe cast.
            intent.getParcelableExtra("TYPE_EXTRA", Type::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("TYPE_EXTRA") as? Type
        }

    /**
     * Opens the zaldavan screen in creation mode with the typed form values; request code 1616 is
     * what onActivityResult matches to close this form.
     */
    override fun onLeagueCreated(bundle: CreatedLeagueNavigationBundle) {
        val customizeActivityIntent = Intent(this, ZaldavanActivity::class.java).apply {
            putExtra("TYPE_EXTRA_KEY", CustomizationType.CREATION)
            putExtra("CREATE_LEAGUE_BUNDLE_EXTRA_KEY", bundle)
        }
        startActivityForResult(customizeActivityIntent, 1616)
        // Zero enter and exit animations, so the switch to the zaldavan screen is instant.
        overridePendingTransition(0, 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Closes only when the zaldavan screen launched with 1616 reports `RESULT_OK`. If that
        // screen is cancelled, the user returns to this form.
        if (1616 == requestCode && Activity.RESULT_OK == resultCode) {
            finish()
        }
    }

    /**
     * Composition and observers are set up before setInitialState runs; observers tied to this
     * activity's lifecycle receive the latest LiveData value once it starts, so values published
     * early are not lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ElravexTheme {
                // The form shows what the presenters publish (the edited league's fields once loaded,
                // the validation errors, the button's state); the emitters' observables are untyped.
                @Suppress("UNCHECKED_CAST")
                LordeTiaRegistrationActivityLayout(
                    name = (namePresenter.observable as LiveData<String?>).observeAsComposeState(),
                    nameError = (leagueNameErrorPresenter.nameError as LiveData<String?>).observeAsComposeState(),
                    description = (descriptionPresenter.observable as LiveData<String?>).observeAsComposeState(),
                    descriptionError = (leagueDescriptionErrorPresenter.message as LiveData<String?>).observeAsComposeState(),
                    privacy = (privacyPresenter.observable as LiveData<Int?>).observeAsComposeState(),
                    captainMode = (captainModePresenter.observable as LiveData<Int?>).observeAsComposeState(),
                    buttonState = buttonPresenter.stateLiveData.observeAsState(),
                    onPrivacySelected = { validatePrivacyController.validate(it) },
                    onCaptainModeSelected = { validateCaptainModeController.validate(it) },
                    onButtonClick = { name, description, privacy, captainMode ->
                        when (type) {
                            // A new league goes on to its zaldavan; privacy index 0 is opened, 1
                            // moderated, any other closed, and captain-mode index 1 is without captain.
                            Type.CREATION -> onLeagueCreated(
                                CreatedLeagueNavigationBundle(
                                    name,
                                    description,
                                    when (privacy) {
                                        // With nothing picked the click sends privacy 0 and
                                        // captain mode 0, so a new league is opened and keeps the
                                        // captain, because 0 == 1 is false.
                                        0 -> Privacy.OPENED
                                        1 -> Privacy.MODERATED
                                        else -> Privacy.CLOSED
                                    },
                                    captainMode == 1
                                )
                            )
                            // Edition passes the raw indices in the order privacy, captain mode,
                            // name, description, unlike the name-first order of the click lambda.
                            Type.EDITION -> editController.editLeague(privacy, captainMode, name, description)
                            else -> Unit
                        }
                    }
                )
            }
        }

        // The first name published is the league's own, which the name check accepts unchanged.
        namePresenter.observable.observe(this) { if (leagueSlug == null) leagueSlug = it as String? }
        // Both observers follow this activity's lifecycle, so they stop receiving once it is
        // destroyed.
        editPresenter.navigationObservable.observe(this, stateObserver)
        editPresenter.errorObservable.observe(this, errorObserver)

        // Runs again on every recreation of the activity, for example after a configuration
        // change, since nothing here checks savedInstanceState.
        initialStateController.setInitialState()
    }

    override fun onResume() {
        super.onResume()

        // Sends a page view on every resume, including the return from the zaldavan screen, with a
        // different path per mode; a null type sends nothing.
        when (type) {
            Type.EDITION -> analyticsController.tracker.track(
                TrackingEvent.PageView("#!/classica/gerenciar/detalhes")
            )
            Type.CREATION -> analyticsController.tracker.track(
                TrackingEvent.PageView("#!/classica/criar/detalhes")
            )
            else -> Unit
        }
    }

    /**
     * The same label is reported in both modes, creation included.
     */
    override fun getErrorScreenLabel() = ErrorScreenLabel.EDIT_CLASSIC_LEAGUE

    /**
     * Retrying from the error screen repeats the whole initial-state step; the controller is
     * cached, so edition reuses the same slug.
     */
    override fun getRetryAction(): () -> Unit {
        return { initialStateController.setInitialState() }
    }

    /**
     * Shared heading style for each section of the form.
     */
    @Composable
    fun Title(text: String, modifier: Modifier = Modifier) {
        Text(
            text = text,
            modifier = modifier,
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            style = ElravexTypography.bold
        )
    }

    /**
     * Adds 8dp of top padding after the caller's modifier; callers pass 4dp, so the message ends
     * up 12dp below the element above it.
     */
    @Composable
    fun ErrorMessage(text: String, modifier: Modifier = Modifier) {
        Text(
            text = text,
            modifier = modifier.padding(top = 8.dp),
            color = ElravexColors.errorText,
            fontSize = 12.sp,
            style = ElravexTypography.regular
        )
    }

    /**
     * Every state has a remembered default, so the layout can be composed without the activity's
     * presenters; with null callbacks, picks and the button do nothing beyond updating local
     * state.
     */
    @Composable
    fun LordeTiaRegistrationActivityLayout(
        isLoading: State<Boolean> = remember { mutableStateOf(false) },
        name: MutableState<String?> = remember { mutableStateOf(null) },
        nameError: State<String?> = remember { mutableStateOf(null) },
        isDialogVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
        description: MutableState<String?> = remember { mutableStateOf(null) },
        descriptionError: State<String?> = remember { mutableStateOf(null) },
        privacy: MutableState<Int?> = remember { mutableStateOf(null) },
        captainMode: MutableState<Int?> = remember { mutableStateOf(null) },
        buttonState: State<ButtonState?> = remember { mutableStateOf(null) },
        scaffoldState: ScaffoldState = rememberScaffoldState(),
        onPrivacySelected: ((Int) -> Unit)? = null,
        onCaptainModeSelected: ((Int) -> Unit)? = null,
        onButtonClick: ((String, String, Int, Int) -> Unit)? = null
    ) {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            // Finishes without setting a result, so a caller that started this
                            // screen for a result gets RESULT_CANCELED.
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            snackbarHost = { SnackbarHost(it) }
        ) { paddingValues ->
            LordeTiaRegistrationContent(
                paddingValues,
                name,
                nameError,
                description,
                descriptionError,
                privacy,
                captainMode,
                buttonState,
                onPrivacySelected,
                onCaptainModeSelected,
                onButtonClick
            )
        }
    }

    /**
     * Lays out the fields top to bottom in one scrolling column; each text field writes its
     * MutableState directly, and the validators read those states when focus leaves.
     */
    @Composable
    fun LordeTiaRegistrationContent(
        paddingValues: PaddingValues,
        name: MutableState<String?>,
        nameError: State<String?>,
        description: MutableState<String?>,
        descriptionError: State<String?>,
        privacy: MutableState<Int?>,
        captainMode: MutableState<Int?>,
        buttonState: State<ButtonState?>,
        onPrivacySelected: ((Int) -> Unit)?,
        onCaptainModeSelected: ((Int) -> Unit)?,
        onButtonClick: ((String, String, Int, Int) -> Unit)?
    ) {
        val focusManager = LocalFocusManager.current
        // Remembered and passed to the clickable with no indication, so tapping empty space shows
        // no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                // tapping outside the fields drops the focus
                .clickable(interactionSource = interactionSource, indication = null) {
                    focusManager.clearFocus()
                }
        ) {
            Title("Qual o nome da liga?")

            val nameFocusRequester = FocusRequester()
            // Remembered so the flag survives recomposition; onFocusChanged also reports the
            // unfocused starting state when attached, and the flag keeps that first report from
            // validating an untouched field.
            val nameWasFocused = remember { mutableStateOf(false) }
            val descriptionFocusRequester = FocusRequester()
            val descriptionWasFocused = remember { mutableStateOf(false) }
            // May be null when no software keyboard controller is available, hence the safe call
            // in onDone.
            val keyboardController = LocalSoftwareKeyboardController.current

            // ImeAction.Next moves focus to the description, and that move is itself a focus loss
            // that triggers the name check.
            ElravexTextField(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .focusRequester(nameFocusRequester)
                    .onFocusChanged {
                        // Validation runs each time the name field loses focus it once held, with
                        // the raw value, which may be null if nothing was typed.
                        if (it.isFocused) nameWasFocused.value = true
                        else if (nameWasFocused.value) validateLeagueNameController.validateName(name.value, leagueSlug.orEmpty())
                    },
                value = name.value ?: "",
                placeholder = "ex: Liga da Galera",
                onValueChange = { name.value = it },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { descriptionFocusRequester.requestFocus() })
            )
            // Keyed on Unit, so focus is requested on the first composition only, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                nameFocusRequester.requestFocus()
            }
            // Shown only while the name error presenter publishes a non-null message.
            nameError.value?.let {
                ErrorMessage(it, Modifier.padding(top = 4.dp))
            }
            // Counts the current value's characters: null shows "0 caracteres", "Liga" shows "4
            // caracteres", and only a length of exactly 1 uses the singular.
            Text(
                text = "${name.value?.length ?: 0} ${if (name.value?.length == 1) "caractere" else "caracteres"}",
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colors.secondary,
                fontSize = 10.sp,
                style = ElravexTypography.regular
            )

            Title("Conte mais sobre a liga", Modifier.padding(top = 24.dp))
            // Multi-line field whose Done action hides the keyboard and clears focus.
            ElravexTextField(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .focusRequester(descriptionFocusRequester)
                    .onFocusChanged {
                        // Pressing Done clears focus, which also ends up here, so closing the
                        // keyboard validates the description once the field has held focus.
                        if (it.isFocused) descriptionWasFocused.value = true
                        else if (descriptionWasFocused.value) validateLeagueDescriptionController.validate(description.value)
                    },
                value = description.value ?: "",
                placeholder = "ex: A liga mais bolada do Elravex",
                onValueChange = { description.value = it },
                singleLine = false,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                })
            )
            // Shown only while the description error presenter publishes a non-null message.
            descriptionError.value?.let {
                ErrorMessage(it, Modifier.padding(top = 4.dp))
            }
            // Same counting rule as the name counter, drawn in the counter colour.
            Text(
                text = "${description.value?.length ?: 0} ${if (description.value?.length == 1) "caractere" else "caracteres"}",
                modifier = Modifier.padding(top = 8.dp),
                color = ElravexColors.counterText,
                fontSize = 10.sp,
                style = ElravexTypography.regular
            )

            Title("Quem participa?", Modifier.padding(top = 24.dp))
            // Option order is the index contract: 0 Aberta, 1 Moderada, 2 Fechada, matched by the
            // Privacy mapping in the button click.
            ElravexRadioGroup(
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                listOf(
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = ElravexTypography.bold.fontWeight)) {
                            append("Aberta, ")
                        }
                        append("todos podem participar")
                    },
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = ElravexTypography.bold.fontWeight)) {
                            append("Moderada, ")
                        }
                        append("todos podem pedir para entrar")
                    },
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = ElravexTypography.bold.fontWeight)) {
                            append("Fechada, ")
                        }
                        append("apenas para convidados")
                    }
                ),
                privacy,
                // The group stores the picked index in the state before calling back.
                onClick = {
                    focusManager.clearFocus()
                    privacy.value?.let { onPrivacySelected?.invoke(it) }
                }
            )

            Title("Como será a classificação?", Modifier.padding(top = 24.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The notice goes with the captain group below, which is enabled only in creation
                // mode.
                Text(
                    text = "Esta opção não poderá ser alterada.",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 12.sp,
                    style = ElravexTypography.regular
                )
                TextButton(onClick = { currentFocus?.clearFocus() }) {
                    Icon(Icons.Outlined.Info, contentDescription = null)
                }
            }
            // Index 0 is with captain and 1 without; the creation bundle compares the index with
            // 1.
            ElravexRadioGroup(
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                listOf(
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = ElravexTypography.bold.fontWeight)) {
                            append("Com capitão, ")
                        }
                        append("o melhor com os pontos extras")
                    },
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = ElravexTypography.bold.fontWeight)) {
                            append("Sem capitão, ")
                        }
                        append("o melhor sem os pontos extras")
                    }
                ),
                captainMode,
                // the captain mode can only be chosen while creating the league
                type == Type.CREATION,
                onClick = {
                    focusManager.clearFocus()
                    captainMode.value?.let { onCaptainModeSelected?.invoke(it) }
                }
            )

            // Label and enabled flag come from the button presenter's state, so until it publishes
            // one the button is blank and disabled; empty fields are sent as empty strings and
            // unpicked groups as index 0.
            ElravexButton(
                buttonState.value?.label ?: "",
                { onButtonClick?.invoke(name.value.orEmpty(), description.value.orEmpty(), privacy.value ?: 0, captainMode.value ?: 0) },
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 24.dp),
                buttonState.value?.isEnabled ?: false,
                ButtonColorEnum.GREEN
            )
        }
    }
}
