/*
 * Drives the post-upgrade onboarding screen, in which a subscriber picks classic leagues to
 * recover. On creation the activity sets up Compose content that observes the state holder's
 * current page, the error presenter's error and the state holder's league list. It then asks the
 * controller to fetch the items. The controller, state holder and error presenter are lazily built
 * and shared, so data fetched by the controller reaches the UI through the state holder, and
 * failures reach it through the presenter. Most page changes happen inside the UI by writing the
 * page state, and the final pages open the home screen.
 */
package com.selvoro.cartolafc.downgrade.upgrade.view

import analytics.UpgradeClassicLeaguesAnalyticsController
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.downgrade.upgrade.LayoutEnum
import com.selvoro.cartolafc.downgrade.upgrade.controller.UpgradeController
import com.selvoro.cartolafc.downgrade.upgrade.service.UpgradeService
import com.selvoro.cartolafc.downgrade.upgrade.service.UpgradeServiceImpl
import com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.SuccessNotificationLayout
import com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.UpgradeLinearProgressLayout
import com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.lordetia.LordeTiaLayout
import com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.lordetia.LordeTiaList
import com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.welcomepro.WelcomeProEmptyLeaguesLayout
import com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.welcomepro.WelcomeProLayout
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar
import app.error2.DefaultErrorPresenter
import app.error2.ErrorPresenter
import app.error.ErrorViewModel
import java.lang.ref.WeakReference
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import events.TrackingEvent
import upgradestate.UpgradeStateHolder

class UpgradeActivity : BaseActivity() {

    /**
     * Injected by Koin and used only to leave this flow for the home screen.
     */
    private val navigator: AppNavigator by inject()

    /**
     * This single instance is both the view the controller writes to and the source of the
     * LiveData observed in onCreate, so both sides must use this same object.
     */
    private val upgradeStateHolder: UpgradeStateHolder by lazy {
        UpgradeStateHolder()
    }

    /**
     * Building this has a side effect: it points the login provider at this activity, which
     * happens the first time the controller is touched, normally the fetchItems call in onCreate.
     */
    private val controller: UpgradeController by lazy {
        val builder = UpgradeController.UpgradeControllerDependencies().apply {
            upgradeView = this@UpgradeActivity.upgradeStateHolder
            errorPresenter = this@UpgradeActivity.errorPresenter
            val authInstance = Auth.instance
            // The login provider keeps a weak reference to the activity that started it
            Auth.gidc.activityReference = WeakReference(this@UpgradeActivity)
            authSession = authInstance
        }
        // This is the same upgradeStateHolder set just above, passed on as the controller's view.
        val stateHolder = builder.upgradeView
        val serviceBuilder = UpgradeService.Builder().apply {
            auth = builder.authSession
        }
        val api = ElravexAPI
        // The service takes the lost-leagues and upgrade endpoints plus the session copied from
        // the controller builder.
        val service = UpgradeServiceImpl(
            api.subscriberLostLeaguesServiceAPI,
            api.subscriberUpgradeServiceAPI,
            serviceBuilder.auth
        )
        // The controller gets the same errorPresenter whose errorObservable the UI watches, which
        // is how its failures replace the page with the error layout.
        UpgradeController(stateHolder, service, builder.errorPresenter)
    }

    private val errorPresenter: DefaultErrorPresenter by lazy {
        ErrorPresenter.Builder().build()
    }

    private val upgradeClassicLeaguesAnalyticsController: UpgradeClassicLeaguesAnalyticsController by lazy {
        // Only its horizonTracker is used here, to send the onboarding events.
        UpgradeClassicLeaguesAnalyticsController(Tracker.Factory.create())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each of the three sources is turned into Compose state, so any new value from the
        // controller recomposes UpgradeLayout.
        setContent {
            ElravexTheme {
                UpgradeLayout(
                    upgradeStateHolder.layout.observeAsComposeState(),
                    errorPresenter.errorObservable.observeAsComposeState(),
                    upgradeStateHolder.classicLeaguesView.observeAsState(),
                    { controller.saveItems(it) }
                )
            }
        }

        // This runs after setContent, so the first frames may show no page and an empty title
        // until the state holder posts a layout.
        controller.fetchItems()
    }

    /**
     * Renders the whole flow from three pieces of state, and saveClick forwards selected league
     * ids to the controller.
     */
    @Composable
    fun UpgradeLayout(
        pageState: MutableState<LayoutEnum?>,
        errorState: State<ErrorViewModel?>,
        lordeTiaState: State<LordeTiaList?>,
        saveClick: (List<Int>) -> Unit = {},
    ) {
        Scaffold(
            topBar = {
                ElravexOrangeToolbar(
                    title = if (pageState.value != null) {
                        // A null page gives an empty title. The empty-leagues page gets the
                        // welcome title, and any other page gets the recovery title.
                        if (pageState.value != LayoutEnum.WelcomeProEmptyLeagues) {
                            "Recupera\u00e7\u00e3o de Ligas"
                        } else {
                            "Seja bem-vindo ao Elravex"
                        }
                    } else {
                        ""
                    }
                )
            },
            content = { paddingValues ->
                if (errorState.value != null) {
                    // An error takes priority over any page. Retry fetches again and does not
                    // reset the page.
                    ErrorLayout(
                        errorState.value!!,
                        onClickRetry = { controller.fetchItems() },
                    )
                } else {
                    // Copied to a local so the null check and when below work on one value.
                    val page = pageState.value
                    if (page != null) {
                        Column(modifier = Modifier.padding(paddingValues)) {
                            if (page != LayoutEnum.WelcomeProEmptyLeagues) {
                                // The step is fixed per page: WelcomePro 1, LordeTia 2,
                                // SuccessNotification 4, and any other page 3. The total is
                                // LayoutEnum.entries.size, so adding an entry changes the bar's
                                // total. The total also counts the empty-leagues page, which never
                                // shows the bar.
                                UpgradeLinearProgressLayout(
                                    when (pageState.value) {
                                        LayoutEnum.WelcomePro -> 1
                                        LayoutEnum.LordeTia -> 2
                                        LayoutEnum.SuccessNotification -> 4
                                        else -> 3
                                    },
                                    LayoutEnum.entries.size
                                )
                            }
                            // Pages with no branch render only the padded Column.
                            when (page) {
                                // The first callback logs the finish event with the no-recovery
                                // label and leaves for home. The second callback forwards selected
                                // ids to the controller.
                                LayoutEnum.WelcomeProEmptyLeagues -> WelcomeProEmptyLeaguesLayout(
                                    {
                                        upgradeClassicLeaguesAnalyticsController.horizonTracker.track(
                                            TrackingEvent(
                                                Category.UPGRADE_PRO.value,
                                                Action.FINISH_ONBOARD.value,
                                                null,
                                                Label.ONBOARD_PRO_NO_RECUPERATION_LEAGUES.value
                                            )
                                        )
                                        navigator.openHomeScreen(this@UpgradeActivity)
                                    },
                                    { saveClick(it) }
                                )
                                // Continuing logs the start of onboarding and moves on locally to
                                // the league selection page without calling the controller.
                                LayoutEnum.WelcomePro -> WelcomeProLayout {
                                    upgradeClassicLeaguesAnalyticsController.horizonTracker.track(
                                        TrackingEvent(
                                            Category.UPGRADE_PRO.value,
                                            Action.INIT_ONBOARD.value,
                                            null,
                                            Label.PRO_RECUPERATION_LEAGUES.value
                                        )
                                    )
                                    // Writing the MutableState recomposes this layout with the
                                    // LordeTia branch.
                                    pageState.value = LayoutEnum.LordeTia
                                }
                                LayoutEnum.LordeTia -> {
                                    val lordeTia = lordeTiaState.value
                                    // Until the league list arrives, this page draws only the
                                    // progress bar.
                                    if (lordeTia != null) {
                                        // The first callback logs each selection with its count.
                                        // The second logs the confirmed count, then switches to
                                        // the success page. The third sends the chosen ids through
                                        // saveClick to controller.saveItems.
                                        LordeTiaLayout(
                                            lordeTia,
                                            { count ->
                                                upgradeClassicLeaguesAnalyticsController.horizonTracker.track(
                                                    TrackingEvent(
                                                        Category.UPGRADE_PRO.value,
                                                        Action.SELECT_LEAGUES_RECUPERATION.value,
                                                        count,
                                                        Label.PRO_RECUPERATION_LEAGUES.value
                                                    )
                                                )
                                            },
                                            { count ->
                                                upgradeClassicLeaguesAnalyticsController.horizonTracker.track(
                                                    TrackingEvent(
                                                        Category.MODAL_UPGRADE_PRO.value,
                                                        Action.DEFINED_LEAGUES_RECUPERATION.value,
                                                        count,
                                                        Label.PRO_RECUPERATION_LEAGUES.value
                                                    )
                                                )
                                                // The page switch here does not wait for the result
                                                // of saveItems.
                                                pageState.value = LayoutEnum.SuccessNotification
                                            },
                                            { saveClick(it) }
                                        )
                                    }
                                }
                                // Closing the success page logs the finish event with the recovery
                                // label and opens home.
                                LayoutEnum.SuccessNotification -> SuccessNotificationLayout {
                                    upgradeClassicLeaguesAnalyticsController.horizonTracker.track(
                                        TrackingEvent(
                                            Category.UPGRADE_PRO.value,
                                            Action.FINISH_ONBOARD.value,
                                            null,
                                            Label.PRO_RECUPERATION_LEAGUES.value
                                        )
                                    )
                                    navigator.openHomeScreen(this@UpgradeActivity)
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
        )
    }
}
