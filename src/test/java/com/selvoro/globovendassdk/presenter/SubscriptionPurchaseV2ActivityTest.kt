/*
 * Checks that the SDK's public buySubs call goes through the newer screen and on to the older one.
 * The SDK is initialized on a host activity and buySubs is called with a callback that records
 * outcomes. The intent it starts must target the V2 screen. That screen is built, and the looper
 * runs until it starts another activity, which must be the older purchase screen, with no outcome
 * reported along the way.
 */
package com.selvoro.globovendassdk.presenter

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.callback.PurchaseTransactionCallback
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Receipt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.runLooperUntil

/**
 * The newer purchase screen, opened by the SDK's buySubs: it first asks the sales API which flow
 * the user takes; the stand-in's answer (stubs/data/v2/coliving.json: not migrated) sends the user
 * to the older purchase screen, and no purchase is reported.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPurchaseV2ActivityTest {

    @Test
    fun theSalesApiSendsAUserNotMigratedToTheOlderPurchaseScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val outcomes = mutableListOf<String>()
        // Kept local and passed to buySubs, so the list reflects only what this purchase reports.
        val callback = object : PurchaseTransactionCallback {
            override fun transactionPurchased(receipt: Receipt?) { outcomes += "purchased" }
            override fun transactionFailed(error: VendingError?) { outcomes += "failed" }
            override fun userNotAuthenticated(authenticateUserCallback: (user: AuthenticatedUser) -> Unit) {}
            override fun transactionCancelled() { outcomes += "cancelled" }
        }
        // Done before buySubs so the purchase call runs against an initialized SDK.
        GloboVendingSdk.sdkInitialize(host.applicationContext)
        val user = AuthenticatedUser("glb", "token", "obderix-1", "Ana Souza", "ana@example.com")
        GloboVendingSdk.buySubs("Elravex PRO", "elravex-pro", "elravex-pro", "1911", "BR", user, host, callback)

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SubscriptionPurchaseV2Activity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(SubscriptionPurchaseV2Activity::class.java, intent).setup().get()

        var next: Intent? = null
        // The V2 screen picks its route after a sales call, so the looper runs until its shadow
        // reports a started activity. The intent is captured with also, because reading
        // nextStartedActivity removes it from the shadow.
        runLooperUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(SubscriptionPurchaseActivity::class.java.name, next?.component?.className)
        // An empty list shows the hand-off is reported neither as a cancel nor as a failure.
        assertTrue(outcomes.isEmpty())
    }
}
