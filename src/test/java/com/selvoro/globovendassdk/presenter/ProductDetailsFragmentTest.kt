/*
 * Covers the fragments that render a DisplayDetails argument into SalesDetailsCard views. For a
 * plain purchase, the contract checkbox gates the submit button, and submitting posts
 * SubmitCheckout to the activity-scoped shared view model and disables the button again. For a
 * plan change, the current and the new plan show on separate cards. With no details, error "-7" is
 * set rather than an empty card being shown.
 */
package com.selvoro.globovendassdk.presenter

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.domain.model.DisplayDetails
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionSharedViewModel
import com.selvoro.globovendassdk.uikit.mobile.SalesDetailsCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductDetailsFragmentTest {

    /**
     * The first pair shows as the new plan and the second pair as the current plan. The last two
     * combine into "12x R$ 9,90".
     */
    private val details = DisplayDetails("Premiere", "Mensal", "Combate", "Anual", "12", "R$ 9,90")

    /**
     * Passes details under the "displayDetails" key (null included), commits synchronously, then
     * idles the main looper so the views are filled before the test reads them.
     */
    private fun show(fragment: Fragment, details: DisplayDetails?): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment.arguments = bundleOf("displayDetails" to details)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Keyed to the activity, so this is the view model the fragment writes its state and error to.
     */
    private fun FragmentActivity.shared() = ViewModelProvider(this)[SubscriptionSharedViewModel::class.java]

    /**
     * Every direct child is cast to TextView, and empty texts are dropped.
     */
    private fun SalesDetailsCard.lines() =
        (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }.filter { it.isNotEmpty() }

    @Test
    fun theProductIsShownAndTheCheckoutGoesOutOnlyOnceTheContractIsAccepted() {
        val activity = show(ProductDetailsFragment(), details)

        val card = activity.findViewById<SalesDetailsCard>(R.id.salesDetailsCard)
        // The first four non-empty lines: heading, name, period, then the installment count joined
        // to its price.
        assertEquals(listOf("Detalhes da assinatura", "Premiere", "Mensal", "12x R$ 9,90"), card.lines().take(4))
        val submit = activity.findViewById<Button>(R.id.globoAccountSubmitBtn)
        // The button stays disabled until the contract is accepted.
        assertFalse(submit.isEnabled)

        activity.findViewById<CheckBox>(R.id.checkboxContract).performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()

        assertEquals(EventState.SubmitCheckout, activity.shared().state.value)
        // The button is disabled again after submitting, so a second click cannot send the
        // checkout twice.
        assertFalse(submit.isEnabled)
    }

    @Test
    fun aProductChangeShowsTheCurrentAndTheNewPlan() {
        val activity = show(ProductChangeDetailsFragment(), details)

        // drop(1) skips the current card's heading, while the new card's "Novo plano" heading
        // stays in its list.
        assertEquals(listOf("Combate", "Anual"), activity.findViewById<SalesDetailsCard>(R.id.currentProductCard).lines().drop(1))
        assertEquals(listOf("Novo plano", "Premiere", "Mensal"), activity.findViewById<SalesDetailsCard>(R.id.newProductCard).lines())
    }

    @Test
    fun missingDetailsAreReportedAsErrorSevenInsteadOfAnEmptyCard() {
        val activity = show(ProductDetailsFragment(), null)

        // Null details set the shared error's VendingError code to "-7".
        assertEquals("-7", activity.shared().error.value?.vendingError?.code)
    }
}
