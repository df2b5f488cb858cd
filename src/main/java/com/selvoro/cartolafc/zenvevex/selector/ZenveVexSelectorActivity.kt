/*
 * Shows the super cards selector for the team in the "teamid" extra. onCreate sets the Compose
 * content and then asks the controller to fetch that team's items. The controller is built with
 * the same error presenter, loading controller and cache whose LiveData the layout observes.
 * Whatever the fetch pushes therefore decides what the scaffold body draws: the error first, then
 * the spinner, then the cached content. Season and help taps go through AppNavigator with the same
 * team id, and PRO touchpoints launch the PRO landing with their origin. The base activity
 * receives the screen label and a retry action that repeats the fetch.
 */
package com.selvoro.cartolafc.zenvevex.selector

import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import touchpoint.TouchpointNavigatorImpl
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.ErrorViewModel
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.dialog.KnowMoreZenveVexDialogLayout
import com.selvoro.cartolafc.ui.theme.snackbar.shortDuration
import com.selvoro.cartolafc.zenvevex.repository.ZenveVexRepository
import com.selvoro.cartolafc.zenvevex.selector.controller.ZenveVexCache
import com.selvoro.cartolafc.zenvevex.selector.controller.ZenveVexSelectorController
import com.selvoro.cartolafc.zenvevex.selector.view.emptystate.FriendsEmptyStateLayout
import com.selvoro.cartolafc.zenvevex.selector.view.emptystate.ZenveVexSelectorContentEmptyStateLayout
import com.selvoro.cartolafc.zenvevex.selector.view.item.ZenveVexSelectorItemLayout
import com.selvoro.cartolafc.zenvevex.selector.view.item.ZenveVexSelectorItemViewModel
import com.selvoro.cartolafc.zenvevex.selector.view.touchpoints.ZenveVexSelectorFreeWithCardsTouchpointLayout
import com.selvoro.cartolafc.zenvevex.selector.view.touchpoints.ZenveVexSelectorFreeWithoutCardsTouchpointLayout
import home.viewmodel.AppNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

/**
 * The season recap's team selector that the app navigator opens with a "teamid" extra
 * (openZenveVexSelectorForTeam): a row for each season of the team's super cards, each going on to
 * the recap through openZenveVexSelector; the help icon explains the cards.
 */
class ZenveVexSelectorActivity : ComposeErrorActivity() {

    /**
     * The controller and the layout share the same presenters and cache, so what the controller
     * pushes is what observeAsState reads.
     */
    private val zenveVexSelectorController: ZenveVexSelectorController by lazy {
        // The Builder only holds values here. Each field is read back with !! just below, so every
        // one must be set in this block or construction throws.
        val builder = ZenveVexSelectorController.Builder().apply {
            presenter = errorPresenter
            loadingView = loadingPresenter
            cache = zenveVexCache
            // Auth.instance is used only to build the TeamRepository below.
            authRepository = Auth.instance
        }
        ZenveVexSelectorController(
            builder.presenter!!,
            builder.loadingView!!,
            builder.cache!!,
            ZenveVexRepository.Factory.create(),
            TeamRepository.Builder().apply { auth = builder.authRepository!! }.build()
        )
    }

    /**
     * Lazy and created once per activity, so the controller writes to the very instance that
     * onCreate observes.
     */
    private val zenveVexCache: ZenveVexCache by lazy { ZenveVexCache() }
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }

    /**
     * The activity serves as both the snackbar view and the navigation view of the presenter, and
     * the layout reads the presenter's errorObservable.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            errorSnackBarView = this@ZenveVexSelectorActivity
            navigationView = this@ZenveVexSelectorActivity
        }.build()
    }

    /**
     * Resolved by Koin on first use, which here is the first tap that navigates.
     */
    private val navigator: AppNavigator by inject()

    /**
     * A missing extra yields 0, and that 0 is then used as the team id for fetching and
     * navigation.
     */
    private fun getTeamId(): Int = intent.getIntExtra("teamid", 0)

    /**
     * A season goes on to its recap; with no season the recap opens on its introduction.
     */
    private fun onClickSeason(item: ZenveVexSelectorItemViewModel) {
        // Passes the tapped row's season together with the same team id that was fetched.
        navigator.openZenveVexSelector(this, item.season, getTeamId())
    }

    /**
     * A null season opens the recap on its introduction rather than on a season.
     */
    private fun onClickKnowCards() {
        navigator.openZenveVexSelector(this, null, getTeamId())
    }

    // A touchpoint's "SEJA PRO" opens the PRO landing page with that touchpoint's origin.
    private fun onClickBePro(origin: TouchPointOrigins) {
        // Only the touchpoint's originId is passed on, and it differs between the with-cards and
        // without-cards layouts.
        TouchpointNavigatorImpl.launch(this, origin.originId)
    }

    @Suppress("FunctionNaming") // Composables starts with Uppercase
    @Composable
    private fun Loading() {
        // Fills the whole body so the spinner sits centred on screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    /**
     * The user's own team shows the PRO touchpoints when the user isn't PRO; a friend's team with
     * no cards shows the friends' empty state.
     */
    @Suppress("FunctionNaming") // Composables starts with Uppercase
    @Composable
    private fun SelectorContent(modifier: Modifier, content: ZenveVexCache.Content) {
        // The branches are checked in order. With no items, another user's team always gets the
        // friends' empty state, whatever isPro says. The own team gets the empty state if PRO, or
        // the two-button touchpoint if free. Only the list branch applies the scaffold padding.
        when {
            content.items.isEmpty() && !content.ownTeam -> FriendsEmptyStateLayout()
            content.items.isEmpty() && content.isPro ->
                ZenveVexSelectorContentEmptyStateLayout(onClick = ::onClickKnowCards)
            content.items.isEmpty() ->
                ZenveVexSelectorFreeWithoutCardsTouchpointLayout(
                    onClickFirstButton = ::onClickKnowCards,
                    onClickSecondButton = { onClickBePro(TouchPointOrigins.SUPER_CARDS_SELECTOR_WITHOUT_CARDS) }
                )
            else -> Column(modifier = modifier.verticalScroll(rememberScrollState())) {
                // Every row receives the same handler, which reads the season from the row's item.
                content.items.forEach { ZenveVexSelectorItemLayout(it, ::onClickSeason) }
                // The touchpoint card follows the rows only on the user's own team while the user
                // is not PRO.
                if (content.ownTeam && !content.isPro)
                    Box(modifier = Modifier.padding(16.dp)) {
                        ZenveVexSelectorFreeWithCardsTouchpointLayout(
                            onClick = { onClickBePro(TouchPointOrigins.SUPER_CARDS_SELECTOR_WITH_CARDS) }
                        )
                    }
            }
        }
    }

    @Suppress("FunctionNaming") // Composables starts with Uppercase
    @Composable
    private fun ZenveVexSelectorActivityLayout(
        contentState: State<ZenveVexCache.Content?>,
        loadingState: State<Boolean?>,
        errorState: State<ErrorViewModel?>
    ) {
        val scaffoldState = rememberScaffoldState()
        var showHelp by remember { mutableStateOf(false) }

        // Reassigned on every composition, so a message id becomes a snackbar on this scaffold.
        // showSnackbar suspends until the snackbar is dismissed, which is why it runs in a
        // coroutine on the main dispatcher.
        onValueChanged = { messageId ->
            CoroutineScope(Dispatchers.Main).launch {
                scaffoldState.snackbarHostState.showSnackbar(getString(messageId), duration = shortDuration)
            }
        }

        // The toolbar's home button acts as back, and the help icon only raises showHelp for the
        // dialog below.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                ElravexOrangeToolbar(
                    onClickHome = ::onBackPressed,
                    title = "Super Cards",
                    actions = { IconButton(onClick = { showHelp = true }, content = HelpIconLambda) }
                )
            },
            snackbarHost = ZenveVexSelectorActivityLambda,
        ) {
            // Precedence is error, then loading, then the content.
            when {
                // With no error, loading false or null, and content null, no branch matches and
                // the body stays empty.
                errorState.value != null -> Error(errorState.value!!)
                loadingState.value == true -> Loading()
                // Only the content branch receives the scaffold's inner padding.
                contentState.value != null -> SelectorContent(Modifier.padding(it), contentState.value!!)
            }
        }
        // The dialog is emitted after the Scaffold, so it draws over it. Both dismissal and its
        // button clear the flag.
        if (showHelp)
            KnowMoreZenveVexDialogLayout(onDismissRequest = { showHelp = false }, onClickButton = { showHelp = false })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // observeAsState starts from each LiveData's current value, which is null before the first
        // push, so the first frame can be empty until loading or content arrives.
        setContent {
            ElravexTheme {
                ZenveVexSelectorActivityLayout(
                    contentState = zenveVexCache.observable.observeAsState(),
                    loadingState = loadingPresenter.observable.observeAsState(),
                    errorState = errorPresenter.errorObservable.observeAsState(),
                )
            }
        }
        // Runs on every onCreate, including recreation, and always with the intent's team id.
        zenveVexSelectorController.fetchItems(getTeamId())
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.SUPER_CARDS

    /**
     * Retry repeats the same fetch for the same team id, so the cache and presenters update the
     * layout as on first load.
     */
    override fun getRetryAction(): (() -> Unit) = { zenveVexSelectorController.fetchItems(getTeamId()) }
}
