/*
 * Shows the account screen, whose cards open account web pages, send the user to the Play Store
 * subscriptions page, or ask the view model to restore a purchase. Clicks call the view model,
 * which answers through two LiveData streams, and the observers show or hide the progress overlay
 * and raise alerts. The activity is started from openMyAccountActivity, whose serialized bundle
 * onCreate reads back. LiveData hands its last value to a new observer, so the activity saves
 * whether a final result was already shown. After recreation it drops that first replayed value,
 * so the same alert or Play Store jump does not fire twice.
 */
package com.selvoro.globovendassdk.presenter.scene.myaccount

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.domain.RestoreSubscriptionResult
import com.selvoro.globovendassdk.domain.model.Information
import com.selvoro.globovendassdk.feature.myaccount.MyAccountBundle
import com.selvoro.globovendassdk.presenter.scene.openUrl
import com.selvoro.globovendassdk.presenter.scene.registration.extensions.alertInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.selvoro.globovendassdk.infrastructure.KoinInstance
import org.koin.core.Koin
import org.koin.core.KoinComponent

class MyAccountActivity : AppCompatActivity(), KoinComponent {

    companion object {
        /**
         * Puts the bundle under the same key that onCreate reads, so starting this activity
         * without that extra makes onCreate throw.
         */
        fun openMyAccountActivity(activity: Activity, myAccountBundle: MyAccountBundle) {
            val args = Bundle().apply {
                putSerializable(MY_ACCOUNT_BUNDLE, myAccountBundle)
            }
            val intent = Intent(activity, MyAccountActivity::class.java)
            intent.putExtras(args)
            activity.startActivity(intent)
        }

        private const val MANAGE_PERSONAL_DATA_URL = "https://myaccount.example"
        private const val MANAGE_FAMILY_URL = "https://myaccount.example/#/familia"
        private const val PLAYSTORE_SUBSCRIPTION =
            "https://play.google.com/store/account/subscriptions"
        private const val TAG = "MyAccountActivity"
        private const val MY_ACCOUNT_BUNDLE = "MY_ACCOUNT_BUNDLE"
        /**
         * Saved-state keys that record whether this instance already showed a final manage result
         * or a final restore result.
         */
        private const val MANAGE_RESULT_HANDLED = "MANAGE_RESULT_HANDLED"
        private const val RESTORE_RESULT_HANDLED = "RESTORE_RESULT_HANDLED"
    }

    private val viewModel: MyAccountViewModel by viewModel()

    /** The view model resolves from the SDK's own container (KoinInstance), where MyAccountDI is. */
    override fun getKoin(): Koin = KoinInstance.koin()
    private lateinit var myAccountBundle: MyAccountBundle
    /**
     * True once the last manage result delivered was final, meaning not Initial or Loading; it is
     * written out in onSaveInstanceState.
     */
    private var manageResultHandled = false
    /**
     * Set in onCreate from saved state; it tells the manage observer to swallow its first,
     * replayed value while keeping the handled mark.
     */
    private var skipManageReplay = false
    /**
     * The same pair of flags as the two above, kept for the restore stream.
     */
    private var restoreResultHandled = false
    private var skipRestoreReplay = false

    private fun alertError() {
        alertInfo(
            getString(R.string.error_screen_default_title),
            getString(R.string.error_screen_default_message),
            getString(R.string.btn_close_pop_up_text)
        )
    }

    private fun alertInfo(title: String, body: String, label: String) {
        this.alertInfo(
            Information(body, title = title),
            label
        )
    }

    /**
     * Greets the user after a successful restore; a null name prints as the text null in the
     * title.
     */
    private fun alertInfoName(name: String?) {
        alertInfo(
            "Olá, ${name}",
            "Obrigado pela sua assinatura!\n\nAgora você pode aproveitar todo o nosso conteúdo exclusivo.",
            "COMEÇAR A USAR"
        )
    }

    private fun observeEvents() {
        viewModel.manageSubscriptionLiveData.observe(this, Observer {
            // The first delivery after recreation repeats a result the old instance already acted
            // on, so it is skipped once. Handled stays true so that a further rotation skips it as
            // well.
            if (skipManageReplay) {
                skipManageReplay = false
                manageResultHandled = true
                return@Observer
            }
            onManageSubscriptionResult(it)
        })
        viewModel.restoreSubscriptionLiveData.observe(this, Observer {
            if (skipRestoreReplay) {
                skipRestoreReplay = false
                restoreResultHandled = true
                return@Observer
            }
            // The restore stream carries a list of events, and the list counts as handled if any
            // one of them is final: for example, [Loading, NotFindPurchase] gives true and
            // [Loading] gives false.
            restoreResultHandled = it.any { event -> event !is RestoreSubscriptionResult.Initial && event !is RestoreSubscriptionResult.Loading }
            // Events are processed in list order, and each final event makes its own alert call.
            it.forEach { event ->
                when (event) {
                    is RestoreSubscriptionResult.Loading -> setVisible()
                    is RestoreSubscriptionResult.IsAcknowledged -> {
                        setGone()
                        alertInfoName(event.name)
                    }
                    is RestoreSubscriptionResult.NotFindPurchase -> {
                        setGone()
                        alertInfo(
                            getString(R.string.title_pop_up_txt_not_find_purchase),
                            getString(R.string.description_pop_up_txt_not_find_purchase),
                            getString(R.string.close_alert_button_text)
                        )
                    }
                    is RestoreSubscriptionResult.CheckEmail -> {
                        setGone()
                        alertInfo("Você tem uma assinatura vigente","O email ${event.email} vinculado a este aparelho possui uma assinatura vigente.Faça seu login e acesse o conteúdo exclusivo.", getString(R.string.close_alert_button_text))
                    }
                    is RestoreSubscriptionResult.SuccessCheckout -> {
                        setGone()
                        // The host app's restore callback, if one is registered, receives the
                        // receipt before the greeting is shown.
                        GloboVendingSdk.restoreSubscriptionCallback?.apply {
                            this.onRestoreSubscription(event.receipt)
                        }
                        alertInfoName(event.name)
                    }
                    is RestoreSubscriptionResult.TokenIsExpired -> {
                        setGone()
                        alertError()
                    }
                    is RestoreSubscriptionResult.Error -> {
                        setGone()
                        alertError()
                        Log.e(TAG, event.error)
                    }
                    is RestoreSubscriptionResult.EligibilityError -> {
                        setGone()
                        // A missing title or description falls back to an empty string rather than
                        // being passed on as null.
                        alertInfo(event.screenMessage.title?: "", event.screenMessage.description?: "", "FECHAR")
                    }
                    else -> {}
                }
            }

            // Runs after every delivery that is not skipped, once all events in the list have been
            // processed.
            viewModel.clearAll()
        })
    }

    private fun openGooglePlay() {
        // If no app can handle the Play Store link, startActivity throws; the exception is logged
        // and a generic error alert is shown instead.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PLAYSTORE_SUBSCRIPTION))
            startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            alertError()
        }
    }

    private fun prepareListeners() {
        findViewById<CardView>(R.id.card_manage_family).setOnClickListener {
            onManageFamilyClick(it)
        }

        findViewById<CardView>(R.id.card_manage_personal_data).setOnClickListener {
            onManagePersonalDataClick(it)
        }

        findViewById<ImageView>(R.id.btn_close_my_account).setOnClickListener {
            onCloseClick(it)
        }

        findViewById<CardView>(R.id.card_manage_subscription).setOnClickListener {
            onManageSubscriptionClick(it)
        }

        findViewById<CardView>(R.id.card_restore_subscription).setOnClickListener {
            onRestoreSubscriptionClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_account)
        // The cast throws if the extra is missing or of another type; openMyAccountActivity is the
        // path that supplies it.
        myAccountBundle = intent.getSerializableExtra(MY_ACCOUNT_BUNDLE) as MyAccountBundle
        prepareListeners()
        // The skip flags must be set before observeEvents registers the observers, or the replayed
        // value would be handled a second time. On a first launch the bundle is null, so both
        // flags stay false.
        skipManageReplay = savedInstanceState?.getBoolean(MANAGE_RESULT_HANDLED) == true
        skipRestoreReplay = savedInstanceState?.getBoolean(RESTORE_RESULT_HANDLED) == true
        observeEvents()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves whether each stream's last result was final, so the next instance knows to drop
        // the replay.
        outState.putBoolean(MANAGE_RESULT_HANDLED, manageResultHandled)
        outState.putBoolean(RESTORE_RESULT_HANDLED, restoreResultHandled)
    }

    private fun onManagePersonalDataClick(view: View) {
        MANAGE_PERSONAL_DATA_URL.openUrl(this)
    }

    private fun onManageFamilyClick(view: View) {
        MANAGE_FAMILY_URL.openUrl(this)
    }

    private fun onManageSubscriptionClick(view: View) {
        viewModel.openGooglePlayStore()
    }

    private fun onManageSubscriptionResult(result: ManageSubscriptionResult) {
        // Only final states mark the result as handled, since replaying Initial or Loading just
        // toggles the progress overlay.
        manageResultHandled = result !is ManageSubscriptionResult.Initial && result !is ManageSubscriptionResult.Loading
        when (result) {
            is ManageSubscriptionResult.Initial -> {}
            is ManageSubscriptionResult.Loading -> setVisible()
            is ManageSubscriptionResult.OpenGooglePlay -> {
                setGone()
                openGooglePlay()
            }
            is ManageSubscriptionResult.NotFindPurchase -> {
                setGone()
                alertInfo(
                    getString(R.string.title_pop_up_txt_check_purchase),
                    getString(R.string.description_pop_up_txt_check_purchase),
                    getString(R.string.label_pop_up_txt_check_purchase)
                )
            }
            else -> {
                // Reached only by Error, the one state not matched above: it hides the progress
                // overlay and shows the generic alert.
                setGone()
                alertError()
            }
        }
    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    private fun onRestoreSubscriptionClick(view: View) {
        // Restore uses the user and geolocation from the launch bundle, and its results come back
        // through restoreSubscriptionLiveData.
        viewModel.onRestoreSubscription(myAccountBundle.authenticatedUser, myAccountBundle.countryGeoLocation)
    }

    private fun setGone() {
        // Both observers toggle this progress overlay, and it is hidden before every alert or Play
        // Store jump.
        findViewById<FrameLayout>(R.id.view_progress).visibility = View.GONE
    }

    private fun setVisible() {
        findViewById<FrameLayout>(R.id.view_progress).visibility = View.VISIBLE
    }
}
