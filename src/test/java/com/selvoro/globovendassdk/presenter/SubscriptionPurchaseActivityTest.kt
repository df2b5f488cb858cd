package com.selvoro.globovendassdk.presenter

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.Environment
import com.selvoro.globovendassdk.PurchasesOrchestrator
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.infrastructure.createDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.runLooperUntil

/**
 * The older purchase screen, opened as the co-living check and the newer flow open it: with no
 * store to answer, the purchase goes no further than the error screen.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPurchaseActivityTest {

    @Test
    fun withNoStoreToAnswerThePurchaseStopsOnTheErrorScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PurchasesOrchestrator(createDependencies(host.applicationContext, false, Environment.PROD))
        val user = AuthenticatedUser("glb", "token", "obderix-1", "Ana Souza", "ana@example.com")
        val bundle = SubscriptionFlowBundle(
            "Cartola PRO", "cartola-pro", "cartola-pro", "1911", "BR", user, "Cartola", "1.0", host.packageName
        )

        SubscriptionPurchaseActivity.toSubscriptionPurchaseActivity(host, bundle)
        assertTrue(host.isFinishing)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(SubscriptionPurchaseActivity::class.java, intent).setup().get()

        runLooperUntil { activity.findViewById<TextView>(R.id.title) != null }
        assertEquals("Ops! Algo deu errado.", activity.findViewById<TextView>(R.id.title).text.toString())
    }
}
