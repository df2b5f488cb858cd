/*
 * Calls the presenter's launcher with an HTML body and checks that it starts the contract screen.
 * It builds that screen from the started intent and reads what the web view loaded: the body must
 * be prefixed with three line breaks. The close image must finish the activity.
 */
package com.selvoro.globovendassdk.presenter.scene.registration

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import br.com.ralratro.cartolafc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContractActivityTest {

    @Test
    fun theContractThatThePresenterOpensIsShownAndClosesOnItsButton() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContractPresenter().initContractActivity(host, "<p>Contrato de assinatura</p>")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ContractActivity::class.java.name, started.component?.className)

        val activity = Robolectric.buildActivity(ContractActivity::class.java, started).setup().get()
        // lastLoadDataWithBaseURL records only the most recent loadDataWithBaseURL call, so that
        // call's data is what gets compared.
        val shown = shadowOf(activity.findViewById<WebView>(R.id.html_content)).lastLoadDataWithBaseURL
        assertEquals("<br/><br/><br/><p>Contrato de assinatura</p>", shown.data)

        activity.findViewById<ImageView>(R.id.close_btn).performClick()
        assertTrue(activity.isFinishing)
    }
}
