package com.selvoro.cartolafc.touchpointpro.landingpaging

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.runLooperUntil
import testsupport.trackedPages
import touchpoint.TouchpointNavigatorImpl

/**
 * The Pro landing page, opened as the Pro touchpoints open it, starts the sales SDK: its prices are the store's
 * (the billing stand-in prices the product that the sales API stand-in lists, stubs/data/precheckout.json), and its
 * buy button opens the SDK's purchase screen for the signed-in user (the purchase then ends unpaid there:
 * SubscriptionPurchaseActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class LandingPageActivityTest {

    @Test
    fun theLandingPagePricesItsPlanThroughTheSalesSdkAndItsBuyButtonOpensThePurchaseScreen() {
        trackedPages()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TouchpointNavigatorImpl.launch(host, "1911")
        val intent = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(LandingPageActivity::class.java, intent).setup().get()
        runLooperUntil { activity.buyButtonFull.text.contains("R$") }
        assertEquals("ASSINE POR 1x R$ 12,90", activity.buyButtonFull.text.toString().replace('\u00a0', ' '))
        // The store offers no installment plan, so the installments button keeps its label.
        assertEquals(activity.getString(br.com.ralratro.cartolafc.R.string.landing_page_buy), activity.buyButtonInstallments.text.toString())
        assertEquals(View.VISIBLE, activity.buyButtonContainer.visibility)

        activity.buyButtonFull.performClick()
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionPurchaseV2Activity::class.java.name, purchase.component?.className)
        val bundle = purchase.getSerializableExtra("SUBSCRIPTION_PURCHASE_BUNDLE_V2") as SubscriptionFlowBundle
        assertEquals(
            listOf("google_cartolapro_recorrente_mar22", "GG-CT-PR-SD-A-GCT", "1911", "local-user-1"),
            listOf(bundle.productId, bundle.slug, bundle.originId, bundle.authenticatedUser.obdeRix)
        )
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("Inapp error").map { it.msg })
        assertFalse(activity.isFinishing)
    }
}
