/*
 * Builds the product-change screen directly from an intent that carries a change model. The model
 * wraps an upgrade eligibility from the monthly to the annual product. The test reads every text
 * under the window and checks that the contract checkbox gates the submit button. It then invokes
 * the single clickable span in the contract label and waits for the contract screen to start with
 * the annual product's HTML. Finally the close button must finish the activity.
 */
package com.selvoro.globovendassdk.presenter.scene.change

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.core.domain.precheckout.ProrationMode
import com.selvoro.globovendassdk.domain.model.eligible.Eligible
import com.selvoro.globovendassdk.domain.model.eligible.OperationType
import com.selvoro.globovendassdk.domain.model.eligible.Product
import com.selvoro.globovendassdk.presenter.scene.change.model.ChangeProductModel
import com.selvoro.globovendassdk.presenter.scene.registration.ContractActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.runLooperUntil
import testsupport.viewTexts

/**
 * The older product-change screen, opened as the older registration screen opens it: it shows the user's current and
 * new plan, takes the change only once the contract is accepted, opens the contract the sales API (stubs/data:
 * google/elravex-pro-anual/agreement) answers; its close button ends it.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeProductActivityTest {

    @Test
    fun showsTheChangeAndItsContractFromTheSalesApi() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GloboVendingSdk.sdkInitialize(host.applicationContext)
        // Each product is shown as "<name> Plano <period>", e.g. "Elravex PRO Plano Mensal" and
        // "Elravex PRO Plano Anual".
        val eligible = Eligible(
            Product("elravex-pro-mensal", "Mensal", "Elravex PRO"), Product("elravex-pro-anual", "Anual", "Elravex PRO"),
            OperationType.UPGRADE, ProrationMode.IMMEDIATE_WITH_TIME_PRORATION, "cart-1", "GOOGLE"
        )
        // The annual product id given here matches the annual contract text asserted below.
        val model = ChangeProductModel(eligible, "Ana Souza", "ana@example.com", "obderix-1", "elravex-pro-anual")
        val intent = Intent(host, ChangeProductActivity::class.java)
            .putExtra(ChangeProductConstant.CHANGE_PRODUCT_VIEW_MODEL, model)
        val activity = Robolectric.buildActivity(ChangeProductActivity::class.java, intent).setup().get()

        // Collects every text under the decor view, so these entries may come from any part of the
        // layout. The full list is the failure message.
        val texts = viewTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(
            listOf("Ana Souza", "ana@example.com", "Elravex PRO Plano Mensal", "Elravex PRO Plano Anual")
        ))
        val submit = activity.findViewById<Button>(R.id.globo_account_submit_btn)
        // Disabled until the checkbox is ticked; one click enables it.
        assertFalse(submit.isEnabled)
        activity.findViewById<CheckBox>(R.id.checkbox_contract).performClick()
        assertTrue(submit.isEnabled)

        val contractText = activity.findViewById<TextView>(R.id.checkbox_contract_text)
        // single() fails if the label carries zero or several clickable spans, so the contract
        // link must be the only one.
        val link = (contractText.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single()
        // Calling onClick directly needs no laid-out touch position.
        link.onClick(contractText)
        var contract: Intent? = null
        // The contract comes from a sales answer, so the looper runs, with a 200 ms duration
        // passed in, until an intent is started. also keeps it, since reading the intent removes
        // it.
        runLooperUntil(Duration.ofMillis(200)) { shadowOf(activity).nextStartedActivity?.also { contract = it } != null }
        assertEquals(ContractActivity::class.java.name, contract!!.component!!.className)
        // Compared verbatim. The contract screen adds its own leading breaks only when it displays
        // the HTML, as its own test shows.
        assertEquals("<p>Contrato do Elravex PRO Anual</p>", contract!!.getStringExtra(ContractActivity.TAG_HTML_CONTRACT))

        activity.findViewById<android.view.View>(R.id.globo_account_close_btn).performClick()
        assertTrue(activity.isFinishing)
    }
}
