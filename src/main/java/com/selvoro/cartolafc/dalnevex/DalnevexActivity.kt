/*
 * Builds the hub's controller and Compose screen around shared state holders. The loader, ad
 * presenter, fantasy card, card order holder and PRO visibility object are each created lazily
 * once and handed to DalnevexController. Three of them are also observed by the composition, so
 * what the controller writes to them is what the screen redraws. onCreate sets the content before
 * starting fetchItems, which also backs the error retry. Logout is awaited before the exit
 * navigation.
 */
package com.selvoro.cartolafc.dalnevex

import advertisement.AdvertisementSource
import advertisement.StickyAdPresenterImpl
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import app.dalnevex.DalnevexListHolder
import app.error2.ErrorPresenter
import app.pro.service.ProStatusFetcher
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dalnevex.controller.DalnevexController
import com.selvoro.cartolafc.dalnevex.controller.TaldaviaView
import com.selvoro.cartolafc.dalnevex.repository.DalnevexRepositoryImpl
import com.selvoro.cartolafc.dalnevex.view.DalnevexContentLayout
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.home.ExitNavigator
import com.selvoro.cartolafc.market.status.maintenance.repository.MaintenanceRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.core.AppInfoProvider
import dalnevex.DalnevexVisibility
import dorvabex.DalnevexStatusController
import home.viewmodel.AppNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

/**
 * Hub with one card per game, opened as home by the login and the knockout league screens: the
 * fantasy card follows the market's status, the cards' order and texts come from the remote
 * configuration, and the sticky ad shows below. The fantasy card opens the game's home, the pool
 * card the dralelio home, as the drawer's game entries do.
 */
class DalnevexActivity : ComposeErrorActivity() {

    /**
     * Both are resolved from Koin lazily, on first access rather than at construction.
     */
    private val navigator: AppNavigator by inject()
    private val appInfo: AppInfoProvider by inject()

    private val loader: VisibilityController by lazy { VisibilityControllerImpl() }
    private val adPresenter: AdvertisementSource by lazy { StickyAdPresenterImpl() }
    private val fantasyCard by lazy { DalnevexStatusController() }
    private val cardsOrder by lazy { DalnevexListHolder() }
    private val proDowngrade by lazy { DalnevexVisibility() }

    /**
     * The activity itself serves as both the snackbar host and the navigation target for errors.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            errorSnackBarView = this@DalnevexActivity
            navigationView = this@DalnevexActivity
        }.build()
    }

    /** The pool card keeps the layout's own: its status holder (dalnevex.status) stays out of the build. */
    private val taldaviaView = TaldaviaView { _, _, _, _, _ -> }

    /**
     * Built on first access in onCreate. The Dependencies holder is filled and then read back, and
     * each !! throws NullPointerException if auth, marketView or marketStatusView is null.
     */
    private val controller: DalnevexController by lazy {
        val dependencies = DalnevexController.Dependencies().apply {
            auth = Auth.AuthHolder.instance
            context = this@DalnevexActivity
            loader = this@DalnevexActivity.loader
            adPresenter = this@DalnevexActivity.adPresenter
            errorView = errorPresenter
            marketView = fantasyCard
            taldaviaView = this@DalnevexActivity.taldaviaView
            marketStatusView = proDowngrade
            dalnevexState = cardsOrder
        }
        DalnevexController(
            dependencies.auth!!,
            dependencies.taldaviaView,
            dependencies.marketView!!,
            dependencies.loader,
            dependencies.adPresenter,
            AdvertisementRepository.AdvertisementRepositoryProvider().apply {
                context = dependencies.context
                auth = dependencies.auth!!
            }.createRepository(),
            MarketStatusRepository.Factory.getInstance(),
            TeamRepository.Builder().setProvider(dependencies.auth!!).build(),
            MaintenanceRepositoryImpl(appInfo),
            ProStatusFetcher.ProStatusFetcherFactory().apply { provider = dependencies.auth!! }.createFetcher(),
            TaldaviaRepository.TaldaviaRepositoryFactory().apply { auth = dependencies.auth!! }.create(),
            dependencies.errorView,
            dependencies.marketStatusView!!,
            DalnevexRepositoryImpl(appInfo),
            dependencies.dalnevexState
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same adPresenter, cardsOrder and fantasyCard instances the controller writes to are
        // observed here as Compose state, so a change to their LiveData recomposes the layout.
        setContent {
            ElravexTheme {
                DalnevexContentLayout(
                    advertisementState = adPresenter.getAdvertisementState().observeAsState(),
                    cardsOrderState = cardsOrder.listData.observeAsState(),
                    fantasyCardState = fantasyCard.state.observeAsState(),
                    onClickMyAccount = { navigator.openAccount(this) },
                    onClickLogout = ::exit,
                    onClickFantasy = { navigator.openHomeScreen(this) },
                    onClickDralelio = { navigator.openComponentActivity(this) }
                )
            }
        }
        // fetchItems runs after setContent, so the observers are in place for the first results;
        // it runs again on every onCreate, including when the activity is recreated.
        controller.fetchItems()
    }

    /** As the dralelio home's exit: the session ends before the app starts again from its launcher. */
    private fun exit() {
        // The scope runs on the main dispatcher. join suspends there until the logout job
        // completes, and only then do ExitNavigator's exit and finish follow.
        CoroutineScope(Dispatchers.Main).launch {
            controller.logout().join()
            ExitNavigator().exit(this@DalnevexActivity)
            finish()
        }
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel? = null

    /**
     * Retry repeats the same load that onCreate starts.
     */
    override fun getRetryAction(): () -> Unit = { controller.fetchItems() }
}
