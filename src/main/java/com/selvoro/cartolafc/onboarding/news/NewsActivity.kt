/*
 * Shows the news onboarding screen in Compose and reports each tap to analytics before leaving or
 * navigating. The collaborators are lazy properties, and reading newsController first builds the
 * auth link and the loading, error and pro-state holders, then hands them to the controller.
 * onCreate sets content that observes those holders' LiveData and then asks the controller to
 * fetch; the composable redraws whenever a holder emits. Every tap handler follows one order:
 * build an Event2 in the NEWS category, send it through the tracker, then finish or open another
 * destination.
 */
package com.selvoro.cartolafc.onboarding.news

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview
import app.analytics.Event2
import app.error.ErrorViewModel
import app.error2.ErrorPresenter
import app.onboarding2.NewsOnboardingState
import app.pro.service.ProStatusFetcher
import app.route.Route
import app.settings.FlagsStoreImpl
import home.viewmodel.AppNavigator
import tracker.TrackerHolder
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.onboarding.news.controller.NewsController
import com.selvoro.cartolafc.onboarding.news.view.NewsContentLayout
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin

class NewsActivity : ComposeErrorActivity() {

    /**
     * Initialized without synchronization, so it must only be read from one thread; here the main
     * thread, where the tap callbacks run.
     */
    private val router: AppNavigator by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    // The login provider keeps a weak reference to the screen that uses it
    private val auth: Auth by lazy {
        Auth.AuthHolder.attachActivity(this@NewsActivity)
    }

    /**
     * Wraps a freshly created tracker; page views and every tap event go through this single
     * instance.
     */
    private val analyticsController: TrackerHolder by lazy {
        TrackerHolder(Tracker.Factory.create())
    }

    /**
     * Touching this property forces auth, errorPresenter, loadingPresenter and proStateHolder to
     * initialize, because the Dependencies block reads each of them.
     */
    private val newsController: NewsController by lazy {
        val dependencies = NewsController.Dependencies().apply {
            authManager = this@NewsActivity.auth
            errorView = this@NewsActivity.errorPresenter
            loadingView = this@NewsActivity.loadingPresenter
            newsStore = this@NewsActivity.proStateHolder
        }
        // The fetcher gets the same Auth instance that the dependencies carry, so pro status is
        // resolved for the signed-in session this screen attached.
        val proStatusRepository =
            ProStatusFetcher.ProStatusFetcherFactory().apply { provider = dependencies.authManager }
                .createFetcher()

        // If AppDatabase.instance is still null, building the controller throws
        // IllegalStateException, which escapes from the first fetchItems call in onCreate.
        NewsController(proStatusRepository,
            dependencies.newsStore,
            dependencies.loadingView,
            dependencies.errorView,
            SingleDisplayedDialogFlags(
                FlagsStoreImpl(
                    (AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application"))
                        .getResetDao()
                )
            ))
    }

    /**
     * Its observable feeds loadingState in the layout, where only an exact true shows the spinner.
     */
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }

    private val proStateHolder: NewsOnboardingState by lazy { NewsOnboardingState() }

    /**
     * The activity serves as both the navigation view and the snack bar view, so errors surface
     * through this screen's own overrides.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().run {
            navigationView = this@NewsActivity
            errorSnackBarView = this@NewsActivity
            build()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ElravexTheme {
                NewsActivityLayout(
                    loadingState = loadingPresenter.observable.observeAsState(),
                    errorState = errorPresenter.errorObservable.observeAsState(),
                    proState = proStateHolder.liveData.observeAsState()
                )
            }
        }
        // Runs once per creation, after setContent; a configuration change that recreates the
        // activity triggers another fetch.
        newsController.fetchItems()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from the landing page or another opened screen
        // counts as a new page view.
        analyticsController.tracker.trackEvent(Route.Page("#!/novidades"))
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.NEWS

    /**
     * Returns a lambda rather than running it, and that lambda repeats the same fetch onCreate
     * starts.
     */
    override fun getRetryAction(): () -> Unit = {
        newsController.fetchItems()
    }

    /**
     * The defaults exist for the preview: with them, no error, not loading and not pro, so the
     * plain content layout is drawn.
     */
    @Composable
    private fun NewsActivityLayout(
        loadingState: State<Boolean?> = mutableStateOf(false),
        errorState: State<ErrorViewModel?> = mutableStateOf(null),
        proState: State<Boolean?> = mutableStateOf(false)
    ) {
        // Checks run in order, so an error wins over loading. With an error present and loading
        // true, Error is shown; with no error and loading null, null is not true, so the content
        // appears.
        when {
            errorState.value != null -> Error(errorState.value!!)
            loadingState.value == true -> LoadingLayout()
            else -> NewsContentLayout(
                onCloseClick = {
                    Event2.Builder().run {
                        category = Category.NEWS.value
                        action = Action.CLOSE_ICON.value
                        label = Label.CLOSE.value
                        build()
                    }.also {
                        // run returns the built event, and also hands that same event to the
                        // tracker before the branch goes on to finish.
                        analyticsController.tracker.trackAction(it)
                    }
                    finish()
                },
                onLeagueClick = {
                    Event2.Builder().run {
                        category = Category.NEWS.value
                        action = Action.NEWS_KNOW_MORE_LEAGUE.value
                        label = Label.ACCESS.value
                        build()
                    }.also {
                        analyticsController.tracker.trackAction(it)
                    }
                    router.openFragmentManagerDialog(this)
                },
                onAwardsClick = {
                    Event2.Builder().run {
                        category = Category.NEWS.value
                        action = Action.NEWS_KNOW_MORE_AWARDS.value
                        label = Label.ACCESS.value
                        build()
                    }.also {
                        analyticsController.tracker.trackAction(it)
                    }
                    router.openComposeError(this)
                },
                onProClick = {
                    if (proState.value == true) {
                        // Reached only when proState is exactly true; null (status not loaded yet)
                        // and false both take the landing page branch below.
                        Event2.Builder().run {
                            category = Category.NEWS.value
                            action = Action.NEWS_KNOW_MORE_PRO_CENTER.value
                            label = Label.ACCESS.value
                            build()
                        }.also {
                            analyticsController.tracker.trackAction(it)
                        }
                        router.openContextDashboard(this)
                    } else {
                        // Non-pro users get a separate action value, so analytics can tell a
                        // landing page visit from a pro center visit.
                        Event2.Builder().run {
                            category = Category.NEWS.value
                            action = Action.NEWS_KNOW_MORE_PRO_LP.value
                            label = Label.ACCESS.value
                            build()
                        }.also {
                            analyticsController.tracker.trackAction(it)
                        }
                        // Starts the landing page with the NEWS origin id under the
                        // ORIGIN_ID_EXTRA key and leaves this activity open underneath.
                        startActivity(
                            Intent(this, LandingPageActivity::class.java).apply {
                                putExtra(
                                    "ORIGIN_ID_EXTRA",
                                    TouchPointOrigins.NEWS.originId
                                )
                            }
                        )
                    }
                },
                onAssistantClick = {
                    Event2.Builder().run {
                        category = Category.NEWS.value
                        action = Action.NEWS_KNOW_MORE_ASSISTANT.value
                        label = Label.ACCESS.value
                        build()
                    }.also {
                        analyticsController.tracker.trackAction(it)
                    }
                    router.openNews(this)
                },
                onSubmitClick = {
                    Event2.Builder().run {
                        // Submit and close both end with finish(); only the action and label of
                        // the tracked event tell them apart.
                        category = Category.NEWS.value
                        action = Action.BUTTON.value
                        label = Label.BEGIN.value
                        build()
                    }.also {
                        analyticsController.tracker.trackAction(it)
                    }
                    finish()
                }
            )
        }
    }

    /**
     * Calls the layout with its default states, which draws NewsContentLayout. Its callbacks still
     * capture the activity's tracker and router, but the preview does not invoke them.
     */
    @Preview
    @Composable
    private fun NewsLayoutPreview() {
        ElravexTheme {
            NewsActivityLayout()
        }
    }
}
