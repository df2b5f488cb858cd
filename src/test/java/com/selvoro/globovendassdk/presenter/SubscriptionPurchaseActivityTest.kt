/*
 * Drives the older purchase screen in Robolectric. The launcher helper is called on a plain host
 * activity, and the intent it starts is captured and turned into a real activity. The test then
 * runs the main looper until the sales card exists before reading its texts. The orchestrator is
 * built and its static transaction callback set before the screen starts, so outcomes land in a
 * local list. After the contract checkbox and the submit button are clicked, the only outcome
 * expected is a single cancellation.
 */
package com.selvoro.globovendassdk.presenter

import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.Environment
import com.selvoro.globovendassdk.PurchasesOrchestrator
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.callback.PurchaseTransactionCallback
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Receipt
import com.selvoro.globovendassdk.infrastructure.createDependencies
import com.selvoro.globovendassdk.uikit.mobile.SalesDetailsCard
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.runLooperUntil
import testsupport.viewTexts

/**
 * The older purchase screen, opened as the co-living check and the newer flow open it. The store (the Play Store's
 * stand-in) holds no purchase, the sales API (stubs/data: form/elravex-pro, precheckout, feature-toggle/googleSkuToggle)
 * skips the form and offers its monthly product, which the store lists at the sales API's price; the store's purchase
 * sheet is left unpaid, and the purchase ends as cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPurchaseActivityTest {

    @Test
    fun theStoreListsTheProductTheSalesApiOffersAndAnUnpaidPurchaseEndsCancelled() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The instance is not kept, so whatever the test needs from it comes from building it, and
        // that happens before the screen is launched.
        PurchasesOrchestrator(createDependencies(host.applicationContext, false, Environment.PROD))
        val outcomes = mutableListOf<String>()
        // Each outcome appends one tag. The final assertion can then tell a lone cancel apart from
        // a cancel plus a failure, or from a duplicate report.
        PurchasesOrchestrator.purchaseTransactionCallback = object : PurchaseTransactionCallback {
            override fun transactionPurchased(receipt: Receipt?) { outcomes += "purchased" }
            override fun transactionFailed(error: VendingError?) { outcomes += "failed" }
            // Left empty: an authentication prompt would record nothing and would only show up as
            // the wait below ending with an empty list.
            override fun userNotAuthenticated(authenticateUserCallback: (user: AuthenticatedUser) -> Unit) {}
            override fun transactionCancelled() { outcomes += "cancelled" }
        }
        val user = AuthenticatedUser("glb", "token", "obderix-1", "Ana Souza", "ana@example.com")
        val bundle = SubscriptionFlowBundle(
            "Elravex PRO", "elravex-pro", "elravex-pro", "1911", "BR", user, "Elravex FC", "1.0", host.packageName
        )

        SubscriptionPurchaseActivity.toSubscriptionPurchaseActivity(host, bundle)
        // The launcher finishes the calling activity. The intent it started is read from the
        // host's shadow rather than delivered.
        assertTrue(host.isFinishing)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(SubscriptionPurchaseActivity::class.java, intent).setup().get()

        // The card is filled asynchronously, so the looper runs until it is found before any text
        // is read.
        runLooperUntil { activity.findViewById<SalesDetailsCard>(R.id.salesDetailsCard) != null }
        val card = viewTexts(activity.findViewById<SalesDetailsCard>(R.id.salesDetailsCard)).filter { it.isNotEmpty() }
        // Empty texts are filtered out and the first remaining one is dropped. The next two must
        // be the product name and its period label, e.g. [x, "Elravex PRO", "Mensal", ...].
        assertEquals(listOf("Elravex PRO", "Mensal"), card.drop(1).take(2))
        // Currency formatting can put a non-breaking space after the symbol, so it is turned into
        // a plain space before matching. The card's texts become the failure message.
        assertTrue(card.toString(), card.any { it.replace('\u00a0', ' ').contains("R$ 12,90") })

        activity.findViewById<CheckBox>(R.id.checkboxContract).performClick()
        activity.findViewById<Button>(R.id.globoAccountSubmitBtn).performClick()
        // Runs the looper, with a 200 ms duration passed in, until some outcome arrives. It then
        // expects exactly one outcome, "cancelled".
        runLooperUntil(Duration.ofMillis(200)) { outcomes.isNotEmpty() }
        assertEquals(listOf("cancelled"), outcomes)
    }
}
