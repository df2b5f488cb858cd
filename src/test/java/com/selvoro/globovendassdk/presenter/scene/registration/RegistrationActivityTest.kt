package com.selvoro.globovendassdk.presenter.scene.registration

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.runLooperUntil

/**
 * The older registration form, opened by its toOpenRegistrationActivity (which nothing in the app calls): the flow
 * finds no store purchase, the sales API's stand-in (stubs/data/google) answers the eligibility with a purchase and
 * the form with its fields, which the screen lays out and fills from the user's data (stubs/data/google/user).
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {

    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheSalesApisFormForTheProduct() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GloboVendingSdk.sdkInitialize(host.applicationContext)
        val user = AuthenticatedUser("glb", "token", "obderix-1", "Ana Souza", "ana@example.com")
        RegistrationActivity.toOpenRegistrationActivity(
            host,
            SubscriptionFlowBundle("Elravex PRO", "elravex-pro-anual", "elravex-pro", "1911", "BR", user, "Elravex FC", "1.0", host.packageName)
        )
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()

        val form = activity.findViewById<ViewGroup>(R.id.form)
        runLooperUntil { shownTexts(form).contains("123.456.789-09") }

        // The user's CPF and birth date fill their inputs; the name and e-mail, valid in the user's data, stay hidden.
        val texts = shownTexts(form)
        assertTrue(texts.toString(), texts.containsAll(listOf("CPF*", "123.456.789-09", "Data de nascimento*", "10/05/1990", "Estado*")))
        assertFalse(texts.toString(), texts.contains("Nome completo*") || texts.contains("E-mail*"))
        assertFalse(activity.findViewById<Button>(R.id.globo_account_submit_btn).isEnabled)
    }

    @Test
    fun aBirthDateTypedAsDigitsIsTakenWithNoError() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GloboVendingSdk.sdkInitialize(host.applicationContext)
        val user = AuthenticatedUser("glb", "token", "obderix-1", "Ana Souza", "ana@example.com")
        RegistrationActivity.toOpenRegistrationActivity(
            host,
            SubscriptionFlowBundle("Elravex PRO", "elravex-pro-anual", "elravex-pro", "1911", "BR", user, "Elravex FC", "1.0", host.packageName)
        )
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val form = activity.findViewById<ViewGroup>(R.id.form)
        runLooperUntil { shownTexts(form).contains("10/05/1990") }

        // The birth date's input takes digits only, as its numeric keyboard gives them.
        val birthDate = arrayListOf<View>().also { form.findViewsWithText(it, "10/05/1990", View.FIND_VIEWS_WITH_TEXT) }
        (birthDate.single() as EditText).setText("01022000")

        val texts = shownTexts(form)
        assertTrue(texts.toString(), texts.contains("01022000"))
        assertFalse(texts.toString(), texts.contains("Campo inválido") || texts.any { it.startsWith("Você precisa ter") })
    }

}
