/*
 * Shows the user's reports as a Compose list, with error and loading states. A lazily built
 * ReportController receives the same presenter, loading controller and error presenter that the UI
 * observes, so whatever the controller publishes through them is re-rendered. Every repository it
 * uses is built from the one Auth instance. onCreate sets the content and then asks the controller
 * to fetch. Tapping a report hands its navigation bundle to an ActionHandler, and the error
 * screen's retry runs the same fetch again.
 */
package com.selvoro.cartolafc.reports

import app.action.ActionHandler
import app.tracker.TrackerHolder
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import com.selvoro.cartolafc.pendingpayment.PendingPaymentRepository
import com.selvoro.cartolafc.reports.controller.ReportController
import com.selvoro.cartolafc.reports.repository.ReportsRepository
import com.selvoro.cartolafc.reports.view.ReportItemLayout
import com.selvoro.cartolafc.reports.view.ReportViewModel
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.Black
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexWhiteToolbar
import com.selvoro.cartolafc.ui.theme.Orange
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost
import com.selvoro.cartolafc.ui.theme.snackbar.shortDuration
import app.error2.ErrorPresenter
import app.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import org.koin.android.ext.android.get
import app.reports.ReportsSource
import app.reports.ReportsSourceImpl
import app.route.Route
import java.lang.ref.WeakReference

class ReportsActivity : ComposeErrorActivity() {

    /**
     * The controller writes to this instance through builder.renderer, and onCreate observes it,
     * so both sides must share this single lazy instance.
     */
    private val presenter: ReportsSource by lazy { ReportsSourceImpl() }
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }
    /**
     * The activity itself acts as both the navigation view and the snackbar view for error
     * handling.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        val builder = ErrorPresenter.Builder()
        builder.navigationView = this
        builder.errorSnackBarView = this
        builder.build()
    }

    private val analyticsController: TrackerHolder by lazy {
        TrackerHolder(Tracker.Factory.getTracker())
    }

    /**
     * The controller is built on first access, which is normally the fetchItems call at the end of
     * onCreate, so all four repositories are created at that point.
     */
    private val controller: ReportController by lazy {
        val builder = ReportController.ReportDependencies()
        builder.errorHandler = errorPresenter
        builder.loader = loadingPresenter
        val auth = Auth.AuthHolder.instance
        // The holder is given only a weak reference, so it does not keep this activity reachable
        // after it is destroyed.
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        builder.authRepository = auth
        builder.renderer = presenter

        // Every repository is created for the same authenticated session
        val reportStateHolder = builder.renderer
        val reportsRepositoryFactory = ReportsRepository.ReportsRepositoryFactory()
        reportsRepositoryFactory.provider = builder.authRepository
        val reportsRepository = reportsRepositoryFactory.create()
        val teamRepositoryFactory = TeamRepository.Builder()
        teamRepositoryFactory.auth = builder.authRepository
        val teamRepository = teamRepositoryFactory.build()
        val pendingPaymentRepositoryBuilder = PendingPaymentRepository.Builder()
        pendingPaymentRepositoryBuilder.auth = builder.authRepository
        val pendingPaymentRepository = pendingPaymentRepositoryBuilder.build()
        val myLeaguesRepositoryFactory = MyLeaguesRepository.Builder()
        myLeaguesRepositoryFactory.setProvider(builder.authRepository)
        val myLeaguesRepository = myLeaguesRepositoryFactory.build()

        // The loader and error handler passed here are the instances observed in onCreate, which
        // is what ties loading and error state to the layout.
        ReportController(
            reportStateHolder,
            reportsRepository,
            teamRepository,
            pendingPaymentRepository,
            myLeaguesRepository,
            builder.loader,
            builder.errorHandler
        )

    }

    override fun getErrorScreenLabel(): ErrorScreenLabel = ErrorScreenLabel.REPORTS

    override fun getRetryAction(): () -> Unit {
        // The error screen's retry runs the same controller fetch that onCreate starts.
        return ::fetchItems
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ElravexTheme {
                val scaffoldState = rememberScaffoldState()

                // Shows the given string resource in a snackbar
                onValueChanged = { id: Int ->
                    CoroutineScope(Dispatchers.Main).launch {
                        scaffoldState.snackbarHostState.showSnackbar(
                            message = getString(id),
                            duration = shortDuration
                        )
                    }
                }

                // observeAsState gives null until the LiveData holds a value, which is why the
                // layout takes nullable arguments.
                val reports by presenter.observable.observeAsState()

                val error by errorPresenter.errorObservable.observeAsState()

                val showLoading by loadingPresenter.observable.observeAsState()

                ReportsActivityLayout(reports = reports, error = error, showLoading = showLoading, scaffoldState = scaffoldState)
            }
        }

        // The load starts once per onCreate, so a recreated activity fetches again.
        controller.fetchItems()
    }

    override fun onResume() {
        super.onResume()
        // Tracking happens on every resume, so coming back from another screen records the page
        // view again.
        analyticsController.tracker.trackEvent(Route.Page("#!/informes"))
    }

    /**
     * scaffoldState defaults to a freshly remembered state, so the preview can leave it out while
     * onCreate passes the one its snackbar callback uses.
     */
    @Composable
    private fun ReportsActivityLayout(reports: List<ReportViewModel>?, error: ErrorViewModel?, showLoading: Boolean?, scaffoldState : ScaffoldState = rememberScaffoldState()) {
        Scaffold(scaffoldState = scaffoldState,
            topBar = {
                ElravexWhiteToolbar(
                    title = "Informes",
                    onClickClose = ::onClickClose
                )
            },
            snackbarHost = { snackBarHost ->
                ElravexSnackBarHost(
                    snackBarHost
                )
            },
            content = { paddingValues ->
                when {
                    // The branches are checked in order, so an error hides both the spinner and
                    // the list; for example, error set with showLoading true still shows Error. If
                    // error and reports are both null and showLoading is not true, the content
                    // stays empty.
                    error != null -> {
                        Error(error)
                    }
                    // The comparison is with true because showLoading is null until the loading
                    // observable first emits.
                    showLoading == true -> {
                        Loading()
                    }
                    reports != null -> {
                        ReportContent(reports, paddingValues)
                    }
                }
            }
        )
    }

    @Composable
    private fun ReportContent(
        reports: List<ReportViewModel>,
        paddingValues: PaddingValues
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Items are addressed by position with no key, so each row is tied to its index in the
            // current list.
            items(reports.size) { index ->
                ReportItemLayout(modifier = Modifier,
                    report = reports[index],
                    onClickListener = ::onClickListener)
            }
        }
    }

    @Composable
    private fun Loading() {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    /**
     * The preview renders one report with a luck number and action text and one without, with no
     * error and loading false, so the list branch is drawn.
     */
    @Preview
    @Composable
    fun DefaultPreview() {
        ElravexTheme {
            ReportsActivityLayout(listOf(
                ReportViewModel(
                    title = "Falaí Cartoleirooooooooooooooo!",
                    titleTextColor = Orange,
                    description = "Você está perto de se tornar cartoleiro PRO! Paga visualizar o seu boleto, é só acessar o Minha Conta. Caso ja tenha pago, o seu acesso será liberado em até 3 dias úteis do pagamento.",
                    luckNumber = "20423",
                    actionText = "RESPONDER A PESQUISA",
                    actionTextColor = Black,
                    imageUrl = null,
                    navigationBundle = null
                ),
                ReportViewModel(
                    title = "Falaí parça!",
                    titleTextColor = Orange,
                    description = "Você está perto de se tornar cartoleiro PRO! Paga visualizar o seu boleto, é só acessar o Minha Conta.",
                    luckNumber = null,
                    actionText = null,
                    actionTextColor = Black,
                    imageUrl = null,
                    navigationBundle = null
                ),
            ), null, false)
        }
    }

    private fun onClickClose() {
        finish()
    }

    /**
     * fetchItems is a named member so getRetryAction can return a function reference to it.
     */
    private fun fetchItems() {
        controller.fetchItems()
    }

    private fun onClickListener(report: ReportViewModel) {
        // The handler is fetched from the dependency container only when it is first read inside
        // the let below, so a report without a navigation bundle never triggers the lookup.
        val actionHandler: ActionHandler by lazy(LazyThreadSafetyMode.NONE) { get<ActionHandler>() }
        // A report whose navigationBundle is null does nothing when tapped.
        report.navigationBundle?.let { actionResponse ->
            actionHandler.handle(actionResponse, this)
        }
    }

}
