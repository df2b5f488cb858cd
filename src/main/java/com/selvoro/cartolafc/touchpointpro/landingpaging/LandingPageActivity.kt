/*
 * Runs the screen that sells the Pro subscription through two purchase buttons, one for each
 * product pair. onCreate sets the buttons from the user's premium state, binds presenter output to
 * the price and button-text observers, and builds a LandingPageController that shares the same
 * presenters and an error presenter, then asks it for prices. A tap sends an analytics event, runs
 * checkSignUpComplement for verified users, and then starts SalesSdk.purchase. A successful
 * purchase syncs and clears team data, fires the close listener, opens the home screen and
 * finishes the activity.
 */
package com.selvoro.cartolafc.touchpointpro.landingpaging

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible

import analytics.AnalyticsController
import auth.activity.ObdeRixResumeActivity
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.SignUpComplementCanceled
import com.selvoro.cartolafc.auth.exception.SignUpComplementFailed
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.sales.SalesSdk
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.touchpointpro.landingpaging.controller.LandingPageContract
import com.selvoro.cartolafc.touchpointpro.landingpaging.controller.LandingPageController
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.AppInfoProvider
import app.error2.ErrorPresenter
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import landing.LandingMessages
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import events.TrackingEvent

class LandingPageActivity : ObdeRixResumeActivity() {
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    val loading by lazy { findViewById<View>(R.id.progress_loading) }
    val buyButtonFull by lazy { findViewById<Button>(R.id.button_buy) }
    val buyButtonInstallments by lazy { findViewById<Button>(R.id.button_buy_installments) }
    val buyButtonContainer by lazy { findViewById<View>(R.id.buy_button_container) }
    private val buyButtonDescription by lazy { findViewById<TextView>(R.id.buy_button_description) }
    private val oldPrice by lazy { findViewById<TextView>(R.id.old_price) }
    private val oldPrice2 by lazy { findViewById<TextView>(R.id.old_price_second) }

    /**
     * The same instance is given to the controller and observed in onCreate, so the controller's
     * price and text output reaches these views through it.
     */
    private val presenter: LandingPageContract by lazy { LandingMessages() }
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }
    private val analyticsController by lazy { AnalyticsController(Tracker.Factory.getTracker()) }
    /**
     * Koin resolves these injected fields lazily on first use, not at construction.
     */
    private val purchaseFlow: AppNavigator by inject()
    private val teamSyncer: LandingPageLoader by inject()
    /**
     * Building the repository also stores this activity as a WeakReference on the auth holder,
     * which leaves the activity free to be collected. This happens on first access, which is
     * inside the purchase-success coroutine.
     */
    private val teamRepository: TeamRepository by lazy {
        val builder = TeamRepository.Builder()
        val auth = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activity = WeakReference(this)
        builder.auth = auth
        builder.build()
    }
    private val sessionManager: AppInfoProvider by inject()
    private val checkoutTracker: LandingPageCloseListener by inject()

    private val fullPriceButtonTextObserver by lazy { LandingPagePriceObserver(this) }
    private val installmentPriceButtonTextObserver by lazy { LandingPageButtonTextObserver(this) }
    private val loadingObserver by lazy { LandingPageVisibilityObserver(this) }
    private val onRetryClickListener by lazy { LandingPageRetryListener(this) }

    lateinit var controller: LandingPageController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing_page)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle("")

        // Premium users see the description and get both buy buttons disabled. Other users get
        // enabled buttons and no description.
        val premiumUser = sessionManager.isPremium()
        buyButtonDescription?.isVisible = premiumUser
        buyButtonFull?.isEnabled = !premiumUser
        buyButtonInstallments?.isEnabled = !premiumUser

        // runBlocking holds the click handler until the analytics send and the suspend sign-up
        // check return. Both buttons differ only in the product id pair they pass to
        // SalesSdk.purchase.
        buyButtonFull?.setOnClickListener {
            runBlocking {
                analyticsController.tracker.send("buy_pro_lp")

                checkSignUpComplement {
                    SalesSdk.purchase(
                        originId = getOriginId(),
                        aboId = PRO_ID,
                        aboInstanceId = PRO_INSTANCE_ID,
                        activity = this@LandingPageActivity,
                        onSuccess = ::onTransactionPurchased,
                        onError = ::onFailure
                    )
                }
            }
        }

        // Same flow as the full-price button, but with the PRO_PARCELADO id pair.
        buyButtonInstallments?.setOnClickListener {
            runBlocking {
                analyticsController.tracker.send("buy_pro_lp")

                checkSignUpComplement {
                    SalesSdk.purchase(
                        originId = getOriginId(),
                        aboId = PRO_PARCELADO_ID,
                        aboInstanceId = PRO_PARCELADO_INSTANCE_ID,
                        activity = this@LandingPageActivity,
                        onSuccess = ::onTransactionPurchased,
                        onError = ::onFailure
                    )
                }
            }
        }

        // Observing with the activity as owner ties each observer's updates to this screen.
        presenter.priceText.observe(this, fullPriceButtonTextObserver)
        presenter.buttonText.observe(this, installmentPriceButtonTextObserver)
        loadingPresenter.observable.observe(this, loadingObserver)

        // OR-ing the flag adds strike-through and keeps any paint flags the layout already set.
        oldPrice?.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        oldPrice2?.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

        // One error view fills all three error roles. Its retry listener and landing-page label
        // apply to every error the controller reports.
        val xView = DefaultErrorView.Builder().apply {
            stub = findViewById<ViewStub>(R.id.error_fragment_stub)
            listener = onRetryClickListener
            label = ErrorScreenLabel.LANDING_PAGE
            activity = this@LandingPageActivity
        }.build()

        // The builder only holds the parts. The controller is constructed directly from its fields
        // together with SalesSdk.
        val builder = LandingPageController.Builder().apply {
            errorPresenter = ErrorPresenter.Builder().apply {
                view = xView
                navigationView = xView
                errorSnackBarView = xView
            }.build()
            loadingPresenter = this@LandingPageActivity.loadingPresenter
            presenter = this@LandingPageActivity.presenter
        }

        controller = LandingPageController(
            builder.presenter,
            SalesSdk,
            builder.errorPresenter,
            builder.loadingPresenter
        )

        // Called once the presenters, loading controller and error view are wired, so results and
        // errors have somewhere to go.
        controller.fetchPrice()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the origin id from the launch intent. It is an empty string when the intent has
        // none.
        outState.putString(ORIGIN_ID_EXTRA, getOriginId())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        intent.putExtra(ORIGIN_ID_EXTRA, getOriginId())
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so each return to this screen records the route again.
        val route = TrackingEvent.Route("#!/compra-pro")
        this.analyticsController.tracker.track(route)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.minimal, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item from the minimal menu is handled as a back press and consumes the event.
        // Other items go to the default handling.
        return if (item.itemId == R.id.close) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Verified users go through the sign-up complement flow before [function] runs.
    private suspend fun checkSignUpComplement(function: suspend () -> Unit) {
        // Unverified users skip the complement step. For example, isVerified() false means the
        // purchase lambda runs at once.
        if (!sessionManager.isVerified()) {
            function()
            return
        }

        try {
            val auth = Auth.AuthHolder.instance
            Auth.AuthHolder.gidc.activity = WeakReference(this)
            // A cancel stops quietly and a failure is only logged. In both cases the purchase
            // lambda never runs.
            auth.provider.signUpComplement()
        } catch (e: SignUpComplementCanceled) {
            return
        } catch (e: SignUpComplementFailed) {
            onFailure(e.message.orEmpty())
            return
        }

        // Only these two auth exceptions are caught around the purchase call. Any other exception
        // thrown from function propagates to the runBlocking caller.
        try {
            function()
        } catch (e: SignUpComplementCanceled) {
            return
        } catch (e: SignUpComplementFailed) {
            onFailure(e.message.orEmpty())
        }
    }

    private fun onTransactionPurchased() {
        analyticsController.tracker.send("new_pro_conversion")
        Toast.makeText(this, "Transação realizada com sucesso", Toast.LENGTH_SHORT).show()
        // The sync, cache clear, close callback, navigation and finish run in this order on a new
        // Default-dispatcher scope that is not tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.Default).launch {
            teamSyncer.execute()
            teamRepository.clearCache()

            checkoutTracker.onClose()
            purchaseFlow.openHomeScreen(this@LandingPageActivity)
            finish()
        }
    }

    private fun onFailure(message: String) {
        // Failures are only written to the debug log. The user gets no message on screen.
        Log.d("Inapp error", message)
    }

    private fun getOriginId(): String {
        // Returns an empty string when the extra is missing, so purchase and save calls always get
        // a non-null origin id.
        return intent.getStringExtra(ORIGIN_ID_EXTRA).orEmpty()
    }

    companion object {
        /**
         * Intent and bundle key for the origin id that is passed to each purchase.
         */
        const val ORIGIN_ID_EXTRA = "ORIGIN_ID_EXTRA"

        private const val PRO_ID = "google_cartolapro_recorrente_mar22"
        private const val PRO_INSTANCE_ID = "GG-CT-PR-SD-A-GCT"
        private const val PRO_PARCELADO_ID = "google_cartolapro_parcelado_mar24"
        private const val PRO_PARCELADO_INSTANCE_ID = "GG-CT-PR-SD-AM-GCT"
    }
}
