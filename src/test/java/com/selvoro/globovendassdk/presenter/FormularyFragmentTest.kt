/*
 * Drives the older purchase screen end to end. It builds the production dependency graph, starts
 * SubscriptionPurchaseActivity through its helper, and replays the captured intent. Each later
 * step is gated by runLooperUntil on a condition over the views: two form fields present, the
 * submit button enabled, then the sales details card present. The form fields are found by a
 * recursive walk of the container.
 */
package com.selvoro.globovendassdk.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.Environment
import com.selvoro.globovendassdk.PurchasesOrchestrator
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.infrastructure.createDependencies
import com.selvoro.globovendassdk.uikit.mobile.SalesDetailsCard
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
 * The form of the older purchase screen: the sales API gives a form with fields for the product
 * (stubs/data/form/elravex-pro-cadastro), the screen's form fragment lays them out, and a filled form goes on to the
 * pre-checkout, whose product the store lists.
 */
@RunWith(RobolectricTestRunner::class)
class FormularyFragmentTest {

    /**
     * Depth-first walk in child order, so fields come back in layout order. For example, a
     * container holding a LinearLayout with two EditTexts yields both, first child first.
     */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSalesApiFormShowsItsFieldsAndAFilledFormGoesOnToThePrecheckout() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The orchestrator is built and then discarded; only the act of construction is needed
        // before the activity starts.
        PurchasesOrchestrator(createDependencies(host.applicationContext, false, Environment.PROD))
        val user = AuthenticatedUser("glb", "token", "obderix-1", "Ana Souza", "ana@example.com")
        // Positional flow values: product name, form slug, product slug, an id, country, the
        // signed-in user, app name, version, and the host's package.
        val bundle = SubscriptionFlowBundle(
            "Elravex PRO", "elravex-pro-cadastro", "elravex-pro", "1911", "BR", user, "Elravex FC", "1.0", host.packageName
        )
        SubscriptionPurchaseActivity.toSubscriptionPurchaseActivity(host, bundle)
        val activity = Robolectric.buildActivity(SubscriptionPurchaseActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        val form = activity.findViewById<ViewGroup>(R.id.container)
        // Waits until exactly two input fields exist in the form container.
        runLooperUntil { editTexts(form).size == 2 }
        val texts = viewTexts(form)
        // The full text list is the failure message, so a mismatch shows what was rendered.
        // startsWith allows each label to carry more text after it.
        assertTrue(texts.toString(), texts.any { it.startsWith("Nome completo") } && texts.any { it.startsWith("E-mail") })
        val submit = activity.findViewById<Button>(R.id.btnGloboAccountSubmit)

        // The first two fields in walk order are the name and the e-mail.
        val (name, email) = editTexts(form)
        name.setText("Ana Souza")
        email.setText("ana@example.com")
        // The button is waited on rather than assumed to be enabled right after the text is set.
        runLooperUntil { submit.isEnabled }
        submit.performClick()

        runLooperUntil { activity.findViewById<SalesDetailsCard>(R.id.salesDetailsCard) != null }
        val card = viewTexts(activity.findViewById<SalesDetailsCard>(R.id.salesDetailsCard)).filter { it.isNotEmpty() }
        // Non-empty texts with the card's first line dropped; the next two must be the product
        // name and "Mensal".
        assertEquals(listOf("Elravex PRO", "Mensal"), card.drop(1).take(2))
    }
}
