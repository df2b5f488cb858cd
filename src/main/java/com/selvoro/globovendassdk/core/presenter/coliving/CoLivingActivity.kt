/*
 * Reads a SubscriptionFlowBundle from the launching intent, observes the view model's state
 * LiveData, then starts the view model with fields from the bundle. Each emitted state is handled
 * in turn: Initial calls coLiving, NewFlow opens SubscriptionPurchaseActivity at once, Tapume
 * shows the dialog, SendEmail finishes, and Error goes to onError. WaitRoom swaps in the
 * waiting-room layout and runs a one-second CountDownTimer, capped at one hour, that updates a
 * text and a progress bar and opens the purchase screen when it ends. The timer is cancelled on
 * back press and on destroy.
 */
package com.selvoro.globovendassdk.core.presenter.coliving

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.Keep

import br.com.ralratro.cartolafc.R

import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.core.presenter.SubscriptionPurchaseActivity
import com.selvoro.globovendassdk.presenter.scene.error.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent

class CoLivingActivity : BaseActivity(), KoinComponent {

    private val TAG: String = "CoLivingActivity"
    private val coLivingViewModel: CoLivingViewModel by viewModel()

    /**
     * Kept so onBackPressed and onDestroy can cancel the countdown; it stays null until a WaitRoom
     * state arrives and is reset to null on destroy.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var subscriptionFlowBundle: SubscriptionFlowBundle

    private val countDownInterval: Long = 1000
    /**
     * Remaining wait, first set from the capped delay and then refreshed on every tick.
     */
    private var timeLeftInMillis: Long = 0
    /**
     * 3600000 ms, the cap that executeWaitRoom applies to the delay.
     */
    private val default1hour: Long = 3600000

    /**
     * Cancelling stops onFinish from opening the purchase screen after the user leaves; if
     * cancelling throws, the activity finishes, and default back handling runs in both cases.
     */
    override fun onBackPressed() {
        try
        {
            countDownTimer?.cancel()
        }
        catch (e: Exception)
        {
            Log.e(TAG, e.toString())
            this.finish()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_co_living)
        // Must be assigned before any state is handled, because onColivingStateChanged reads this
        // lateinit field.
        subscriptionFlowBundle = getBundle()
        coLivingViewModel.coLivingStateLiveData.observe(this) { onColivingStateChanged(it) }
        // Starts the flow; its results come back as states through the observer registered above.
        initializeCoLivingViewModel(subscriptionFlowBundle)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private fun getBundle(): SubscriptionFlowBundle {
        // The cast throws when the extra is absent or is not a SubscriptionFlowBundle.
        return (intent.getSerializableExtra(COLIVING_BUNDLE) as SubscriptionFlowBundle)
    }

    private fun initializeCoLivingViewModel(subscriptionFlowBundle: SubscriptionFlowBundle) {
        // A null originId is sent as an empty string, and the other fields are passed unchanged.
        coLivingViewModel.execute(subscriptionFlowBundle.originId.orEmpty(), subscriptionFlowBundle.countryGeoLocation, subscriptionFlowBundle.authenticatedUser, subscriptionFlowBundle.productId)
    }

    private fun onColivingStateChanged(coLivingState: CoLivingState) {
        when (coLivingState) {
            is CoLivingState.Initial -> coLivingViewModel.coLiving(subscriptionFlowBundle.productId)
            is CoLivingState.NewFlow -> SubscriptionPurchaseActivity.toSubscriptionPurchaseActivity(
                this,
                subscriptionFlowBundle
            )
            is CoLivingState.Tapume -> executeTapume(
                coLivingState.email,
                subscriptionFlowBundle.productName
            )
            is CoLivingState.WaitRoom -> executeWaitRoom(coLivingState.delay) {
                SubscriptionPurchaseActivity.toSubscriptionPurchaseActivity(
                    this,
                    subscriptionFlowBundle
                )
            }
            is CoLivingState.SendEmail -> this.finish()
            is CoLivingState.Error -> onError(
                this,
                coLivingState.screenMessage
            )
        }
    }

    /**
     * The send-email button asks the view model to send the marketing email for this product, and
     * the try-later button closes the activity.
     */
    private fun executeTapume(email: String, productName: String) {
        openTapume(
            email,
            productName,
            { coLivingViewModel.sendEmailMarketing(subscriptionFlowBundle.productId) },
            { this.finish() })
    }

    /**
     * Runs function only when the countdown reaches zero, not when it is cancelled.
     */
    private fun executeWaitRoom(delay: Long, function: () -> Unit) {
        setVisibleForWaitRoom()
        timeLeftInMillis = delay
        // The waiting room never lasts longer than one hour
        if(delay >= default1hour){
            // For example, a delay of 5400000 ms becomes 3600000 ms, so the bar starts at 3600
            // seconds.
            timeLeftInMillis = default1hour
        }
        setProgressBarValues(timeLeftInMillis)
        try
        {
            // The returned timer is stored so it can be cancelled; a failure while creating or
            // starting it logs the error and finishes the activity.
            countDownTimer = object : CountDownTimer(timeLeftInMillis, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    timeLeftInMillis = millisUntilFinished
                    val result: String = coLivingViewModel.updateCountDownText(timeLeftInMillis)
                    findViewById<View>(R.id.layoutWaitroom).findViewById<TextView>(R.id.txt_total_breaks).text = result
                    // Whole seconds, in the same units as the max, so 90500 ms left shows as 90.
                    findViewById<View>(R.id.layoutWaitroom).findViewById<ProgressBar>(R.id.progressBar).progress = (millisUntilFinished / 1000).toInt()
                }
                override fun onFinish() {
                    function()
                }
            }.start()
        }
        catch (e: Exception) {
            Log.e(TAG, e.toString())
            this.finish()
        }
    }

    /**
     * Hides the header and the loading view so that only the waiting room shows.
     */
    private fun setVisibleForWaitRoom() {
        findViewById<View>(R.id.layoutHeaderGlobo).visibility = View.GONE
        findViewById<FrameLayout>(R.id.view_progress).visibility = View.GONE
        findViewById<View>(R.id.layoutWaitroom).visibility = View.VISIBLE
    }

    // The progress bar counts in seconds
    private fun setProgressBarValues(timeLeftInMillis: Long) {
        // Max and progress both start at the full wait, so the bar begins full and empties as
        // ticks lower progress; the one-hour cap keeps the millisecond value within Int range.
        findViewById<View>(R.id.layoutWaitroom).findViewById<ProgressBar>(R.id.progressBar).max = timeLeftInMillis.toInt() / 1000
        findViewById<View>(R.id.layoutWaitroom).findViewById<ProgressBar>(R.id.progressBar).progress = timeLeftInMillis.toInt() / 1000
    }

    @Keep
    companion object {
        /**
         * Extra key under which the bundle is stored here and read back by getBundle.
         */
        private const val COLIVING_BUNDLE = "COLIVING_BUNDLE"

        /**
         * Starts this screen from another activity and passes the flow bundle as a serializable
         * extra.
         */
        internal fun toOpenCoLivingActivity(
            from: Activity,
            subscriptionFlowBundle: SubscriptionFlowBundle
        ) {
            val bundle = Bundle()
            bundle.putSerializable(COLIVING_BUNDLE, subscriptionFlowBundle)
            val intent = Intent(from, CoLivingActivity::class.java)
            intent.putExtras(bundle)
            from.startActivity(intent)
        }
    }
}
