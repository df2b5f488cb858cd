/*
 * Opens the error screen through its start helper on a host and takes the intent the helper
 * started. It can add the fail-on-close flag before building the screen from that intent. The
 * SDK's static transaction callback is set per test and cleared after each one. Leaving with back
 * reports a cancel by default. With the flag set, it reports a failure carrying code -999 instead.
 */
package com.selvoro.globovendassdk.presenter.scene.error

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.Receipt
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.callback.TransactionCallback
import com.selvoro.globovendassdk.domain.enuns.MessageTypeEnum
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sales SDK's error screen, opened as the product screens open it: it shows the message, and leaving it tells the app's callback. */
@RunWith(RobolectricTestRunner::class)
class ErrorActivityTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test starts with an empty list.
     */
    private val outcomes = mutableListOf<String>()

    private val callback = object : TransactionCallback {
        override fun transactionPurchased(receipt: Receipt?) { outcomes += "purchased" }
        override fun transactionCancelled() { outcomes += "cancelled" }
        // Includes the error code so the assertion can check which failure was reported, e.g.
        // "failed -999".
        override fun transactionFailed(error: VendingError?) { outcomes += "failed ${error?.code}" }
    }

    @After
    fun noCallback() {
        // The callback lives on a static. Without this reset it would keep pointing into a
        // finished test's list.
        GloboVendingSdk.transactionCallback = null
    }

    private fun open(message: ScreenMessage, failOnClose: Boolean = false): ErrorActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ErrorActivity.start(host, message)
        val intent: Intent = shadowOf(host).nextStartedActivity
        // Added after the helper built the intent. A later putExtra under the same key replaces
        // any value the helper set, so the flag here decides the case.
        intent.putExtra(ErrorActivity.EXTRA_SHOULD_FAIL_TRANSACTION_ON_CLOSE, failOnClose)
        return Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()
    }

    @Test
    fun theMessageIsShownAndLeavingCancelsThePurchase() {
        GloboVendingSdk.transactionCallback = callback
        // The code "42" is expected back as "CÓD. 42"; the null fields are left unset.
        val message = ScreenMessage("42", "Compra não concluída", "Tente de novo mais tarde.", null, null, null, null, null, MessageTypeEnum.ERROR)
        val activity = open(message)

        assertEquals("Compra não concluída", activity.findViewById<TextView>(R.id.view_error_title).text.toString())
        assertEquals("Tente de novo mais tarde.", activity.findViewById<TextView>(R.id.view_error_message).text.toString())
        assertEquals("CÓD. 42", activity.findViewById<TextView>(R.id.view_error_cod).text.toString())

        // Back is the leaving action, and exactly one callback call is expected.
        activity.onBackPressed()
        assertEquals(listOf("cancelled"), outcomes)
    }

    @Test
    fun aScreenThatFailsOnCloseReportsTheFailureInsteadOfACancel() {
        GloboVendingSdk.transactionCallback = callback
        // Default message plus fail-on-close: back must yield one failure, with code -999, and no
        // cancel.
        val activity = open(ScreenMessage.defaultInAppMessage(), failOnClose = true)

        assertEquals("Ops! Algo deu errado.", activity.findViewById<TextView>(R.id.view_error_title).text.toString())
        activity.onBackPressed()
        assertEquals(listOf("failed -999"), outcomes)
    }
}
