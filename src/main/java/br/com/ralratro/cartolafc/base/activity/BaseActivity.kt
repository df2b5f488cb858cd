/*
 * Base class for the app's screens. It gives them the shared MarketState, two trackers and a
 * loading dialog, and it listens on an event bus only while resumed. onCreate records whether
 * state was restored, fetches the bus and sets the layout when getLayoutId is not 0. The bus
 * handlers run on the main thread and turn API status codes into navigation. A 401 leads to a
 * confirm dialog that runs LogoutImpl and then opens the login screen. Subclasses react through
 * the open hooks handleBaseError and onMarketStatusChanged.
 */
package br.com.ralratro.cartolafc.base.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import app.analytics.Event2
import app.ui.binding3.ProgressCardHolder
import app.ui.dialog2.CancelDialog
import auth.activity.ObdeRixResumeActivity
import bus.EventBusProvider
import br.com.ralratro.cartolafc.MarketState
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.auth.login.view.LoginActivity
import br.com.ralratro.cartolafc.auth.logout.LogoutImpl
import br.com.ralratro.cartolafc.common.Tracking
import br.com.ralratro.cartolafc.common.Tracking_
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog
import com.selvoro.cartolafc.splash.update.UpdateActivity
import com.selvoro.cartolafc.teamview.registration.welcome.TeamRegistrationWelcomeActivity
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.league.events2.ApiMessage
import app.league.events2.MarketStatusTypeResult
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : ObdeRixResumeActivity() {

    lateinit var eventBusProvider: EventBusProvider

    /**
     * Returns the shared MarketState.instance, creating and storing one on first use, the same way
     * LogoutImpl does.
     */
    val elravex: MarketState
            by lazy {
                if (MarketState.instance == null) {
                    MarketState.instance = MarketState()
                }
                MarketState.instance!!
            }

    val tracking: Tracker
            by lazy { Tracker.Factory.make() }

    private val loadingDialog: ProgressCardHolder
            by lazy { ProgressCardHolder(this) }

    /**
     * True when onCreate received a saved-state bundle, meaning the screen is being re-created
     * rather than opened fresh.
     */
    @JvmField var restored = false

    /**
     * Sends an ALERTS / STADIUM_FULL_CAPACITY / GENERIC event through the newer tracker;
     * subclasses can override it.
     */
    protected open fun trackStadiumFullCapacity() {
        val event = Event2.Builder().apply {
            category = Category.ALERTS.value
            action = Action.STADIUM_FULL_CAPACITY.value
            label = Label.GENERIC.value
        }.build()

        tracking.trackAction(event)
    }

    protected open fun handleBaseError(message: ApiMessage) {
        // No op
    }

    /**
     * True only when the status equals 1; a null marketStatus gives false.
     */
    protected fun isMarketOpen(): Boolean {
        return elravex.marketStatus?.marketStatus == 1
    }

    protected open fun onMarketStatusChanged(type: MarketStatusTypeResult) {
        //no op
    }

    /**
     * The dialog's try-again tap calls listener, so the caller decides what to retry.
     */
    fun showErrorDialog(listener: () -> Unit) {
        GenericErrorDialog(this).apply {
            onClickTryAgain = { listener() }
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restored = savedInstanceState != null
        eventBusProvider = EventBusProvider.getInstance()
        // A layout id of 0 skips setContentView, leaving the subclass to set its own content.
        if (getLayoutId() != 0) setContentView(getLayoutId())
    }

    /** The layout onCreate shows, for a screen that names one here; 0 leaves the content to the screen. */
    open fun getLayoutId(): Int = 0

    /** The older screens' analytics, which sends their events. */
    fun getTracker(): Tracking = Tracking_.getInstance_(this)

    fun trackEvent(category: String, action: String, label: String) = getTracker().sendEvent(category, action, label)

    @Deprecated("")
    fun showLoadingDialog() = loadingDialog.show()

    open fun hideLoadingDialog() = loadingDialog.dismiss()

    open fun displayLoadingDialog() = loadingDialog.show()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadBaseErrorEvent(event: ApiMessage) {

        // event.first is the HTTP-style status code; codes without a branch go to handleBaseError.
        when (event.first) {

            412 -> startActivity(Intent(this, TeamRegistrationWelcomeActivity::class.java))

            417 -> startActivity(Intent(this, TeamRegistrationWelcomeActivity::class.java))

            // Opens the update screen and finishes this one, so Back does not return to it.
            426 -> {
                startActivity(Intent(this, UpdateActivity::class.java))
                finish()
                finish()
            }

            // Tracks the unauthorized alert first, then asks the user; a second LOGOUT/CONFIRM
            // event is sent only if the user confirms through onCancel.
            401 -> {
                tracking.trackAction(
                    Event2.Builder().apply {
                        category = Category.ALERTS.value
                        action = Action.LOGOUT.value
                        label = Label.UNAUTHORIZED.value
                    }.build()
                )

                CancelDialog(this).apply {
                    onCancel = {
                        loadingDialog.show()
                        tracking.trackAction(
                            Event2.Builder().apply {
                                category = Category.ALERTS.value
                                action = Action.LOGOUT.value
                                label = Label.CONFIRM.value
                            }.build()
                        )
                        CoroutineScope(Dispatchers.Main).launch {
                            // Must run before execute, because it sets LogoutImpl.auth, which
                            // execute needs.
                            LogoutImpl.attachActivity(this@BaseActivity)
                            withContext(Dispatchers.IO) {
                                LogoutImpl.execute()
                            }
                            startActivity(Intent(this@BaseActivity, LoginActivity::class.java))
                            finish()
                            finish()
                        }
                    }
                }.show()
            }
            else -> handleBaseError(event)
        }
    }

    /**
     * Forwards market-status events from the bus to the subclass hook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMarketStatusIdleEvent(event: MarketStatusTypeResult) {
        onMarketStatusChanged(event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow acts like Back, and the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here, paired with registering in onResume, means events posted while the
        // screen is paused are not delivered to it.
        eventBusProvider.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        eventBusProvider.bus.register(this)
        // Resets the title on every resume, so a subclass that wants another title must set it
        // after calling super.onResume.
        if (supportActionBar != null) {
            supportActionBar!!.title = getString(R.string.label_toolbar_home)
        }
    }

    @Deprecated("")
    fun dismissLoadingDialogDeprecated() = loadingDialog.dismiss()

    companion object {

        const val DEFAULT_FLAG = 0

        // Runs once, when the class is first loaded, turning on AppCompat's loading of vector
        // drawables from resources before any screen is created.
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
