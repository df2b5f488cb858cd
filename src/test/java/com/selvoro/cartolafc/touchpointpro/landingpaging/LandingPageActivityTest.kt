package com.selvoro.cartolafc.touchpointpro.landingpaging

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selvoro.cartolafc.sales.SalesSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import priceplan.PricePlan
import testsupport.trackedPages
import touchpoint.TouchpointNavigatorImpl

/** The Pro landing page, opened as the Pro touchpoints open it, prices its two plans from the sales SDK; a purchase is answered unpaid. */
@RunWith(RobolectricTestRunner::class)
class LandingPageActivityTest {

    @After
    fun noPlans() {
        SalesSdk.plans = emptyList()
    }

    @Test
    fun theLandingPagePricesBothPlansAndAPurchaseIsAnsweredUnpaid() {
        trackedPages()
        SalesSdk.plans = listOf(PricePlan(null, "R$ 119,90"), PricePlan("12", "R$ 9,99"))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TouchpointNavigatorImpl.launch(host, "1911")
        val intent = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(LandingPageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ASSINE POR 1x R$ 119,90", activity.buyButtonFull.text.toString())
        assertEquals("ASSINE POR 12x R$ 9,99", activity.buyButtonInstallments.text.toString())
        assertEquals(View.VISIBLE, activity.buyButtonContainer.visibility)

        activity.buyButtonFull.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Compra indisponível"), ShadowLog.getLogsForTag("Inapp error").map { it.msg })
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
