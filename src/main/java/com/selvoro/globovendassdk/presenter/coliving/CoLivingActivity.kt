/*
 * Opens from a serialized SubscriptionFlowBundle, shows a spinner, and asks the view models to
 * sync feature toggles and run the coliving check. It then reacts to each CoLivingState that
 * arrives through LiveData. Depending on the state, it opens the purchase screen, shows a failure
 * alert, swaps a waitroom or message fragment into the frame, or finishes. In onCreate, the layout
 * must be set before the spinner is touched, and the bundle must be read before observing starts,
 * because the state handler reads it.
 */
package com.selvoro.globovendassdk.presenter.coliving

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.selvoro.globovendassdk.R
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import com.selvoro.globovendassdk.domain.remote.model.removeChatBotButton
import com.selvoro.globovendassdk.infrastructure.KoinInstance
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseActivity
import com.selvoro.globovendassdk.uikit.mobile.SalesProgress
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.KoinComponent

internal class CoLivingActivity : AppCompatActivity(), KoinComponent {

    /**
     * Lazy because findViewById only finds the view after setContentView, and onCreate first
     * touches it after that call.
     */
    private val progress by lazy { findViewById<SalesProgress>(R.id.pb_cv_close) }
    private val coLivingViewModel by viewModel<CoLivingViewModel>()
    private val debounceViewModel by viewModel<DebounceViewModel>()
    /**
     * Assigned in onCreate before the observer is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionFlowBundle: SubscriptionFlowBundle
    private val tag = CoLivingActivity::class.java.simpleName

    @Keep
    companion object {
        private const val COLIVING_BUNDLE = "COLIVING_BUNDLE"

        /**
         * Extension on any Activity; the bundle is stored under COLIVING_BUNDLE, the key getBundle
         * reads back.
         */
        internal fun Activity.toOpenCoLivingActivity(subscriptionFlowBundle: SubscriptionFlowBundle) {
            val bundle = Bundle().apply {
                putSerializable(COLIVING_BUNDLE, subscriptionFlowBundle)
            }

            val intent = Intent(this, CoLivingActivity::class.java).apply {
                putExtras(bundle)
            }

            this.startActivity(intent)
        }
    }

    /**
     * Hides the spinner so the dialog is the only thing the user sees; the right button asks the
     * view model to send the marketing email for this product.
     */
    private fun executeAlert(email: String, productName: String) {
        progress.progressView.visibility = View.GONE
        openAlert(
            email = email,
            productName = productName,
            actionRight = {
                coLivingViewModel.sendEmailMarketing(subscriptionFlowBundle.productId)
            },
            actionLeft = {
                finish()
            }
        )
    }

    private fun executeWaitroom(
        waitroomResponseDelay: Long,
        flow: String
    ) {
        progress.progressView.visibility = View.GONE
        // The fragment receives the delay and flow from the WaitRoom state as arguments under the
        // keys "delay" and "flow".
        val fragmentArgs = bundleOf("delay" to waitroomResponseDelay, "flow" to flow)

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Replacing rather than adding means a later Message state swaps out the waitroom in
            // the same frame.
            replace<WaitroomFragment>(R.id.frame_subscription, args = fragmentArgs)
        }
    }

    /**
     * The check's message (its failure's among them), without the chat-bot button, as the purchase
     * screen shows it.
     */
    private fun executeMessage(message: InAppMessage) {
        progress.progressView.visibility = View.GONE
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace<MessageFragment>(R.id.frame_subscription, args = bundleOf("message" to message))
        }
    }

    private fun getBundle(): SubscriptionFlowBundle {
        // Throws if the extra is missing or of another type, for example when the activity is
        // started without toOpenCoLivingActivity.
        return intent.getSerializableExtra(COLIVING_BUNDLE) as SubscriptionFlowBundle
    }

    /**
     * Results do not come back from these calls; they arrive through the LiveData observer, which
     * onCreate registers first.
     */
    private fun initialize(subscriptionFlowBundle: SubscriptionFlowBundle) {
        debounceViewModel.syncFeatureToggle()
        coLivingViewModel.executeColiving()
    }

    private fun onColivingStateChanged(coLivingState: CoLivingState) {
        when (coLivingState) {
            is CoLivingState.NewFlow, is CoLivingState.OldFlow -> {
                // This activity is not finished here; only SendEmail, Finish and the alert's left
                // button close it.
                SubscriptionPurchaseActivity.toSubscriptionPurchaseActivity(
                    this,
                    subscriptionFlowBundle
                )
            }
            is CoLivingState.Alert -> executeAlert(
                email = coLivingState.email,
                productName = subscriptionFlowBundle.productName
            )
            is CoLivingState.WaitRoom -> executeWaitroom(
                waitroomResponseDelay = coLivingState.delay,
                flow = coLivingState.flow
            )
            is CoLivingState.Message -> executeMessage(coLivingState.message.removeChatBotButton())
            is CoLivingState.SendEmail -> {
                // Closes the activity once the email request has been sent.
                finish()
            }
            is CoLivingState.Finish -> {
                finish()
            }
        }
    }

    /**
     * Makes this class's Koin lookups use the SDK's own Koin instance rather than a global one.
     */
    override fun getKoin(): Koin = KoinInstance.koin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gv_activity_coliving)

        // Stays visible until a handler for Alert, WaitRoom or Message hides it.
        progress.progressView.visibility = View.VISIBLE
        subscriptionFlowBundle = getBundle()
        coLivingViewModel.coLivingStateLiveData.observe(this) {
            onColivingStateChanged(it)
        }

        // Called last, so any state the check emits reaches a live observer and an assigned
        // bundle.
        initialize(subscriptionFlowBundle)
    }
}
