/*
 * Opens the account screen through its open helper with a user and a country, then builds the
 * started activity. It drives the manage and restore cards and reads each result from the title of
 * the latest showing dialog. The second test handles both results and dismisses both dialogs, then
 * recreates the activity. Afterwards no dialog may be showing and no activity may have been
 * started, so results already handled are not replayed on the rebuilt screen.
 */
package com.selvoro.globovendassdk.presenter.scene.myaccount

import android.os.Looper
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.feature.myaccount.MyAccountBundle
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.runLooperUntil

/**
 * The sales SDK's account screen, on the SDK's own container: the store (the Play Store's stand-in) holds no
 * purchase, so managing the subscription finds none (the store's subscriptions page isn't opened) and restoring
 * finds nothing to restore.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountActivityTest {

    /**
     * Null when no dialog exists, when the latest one is no longer showing, or when it lacks this
     * title view. The waits below therefore end only on a visible pop-up.
     */
    private fun popUpTitle(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.title_pop_up)?.text?.toString()

    @Test
    fun theStoreHoldsNoPurchaseSoThereIsNoSubscriptionToManageOrRestore() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GloboVendingSdk.sdkInitialize(host.applicationContext)
        val user = AuthenticatedUser("glb", "token", "obderix-1", "Ana Souza", "ana@example.com")

        MyAccountActivity.openMyAccountActivity(host, MyAccountBundle(user, "BR"))
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        activity.findViewById<CardView>(R.id.card_manage_subscription).performClick()
        // The result arrives asynchronously, so the looper runs, with a 200 ms duration passed in,
        // until a pop-up shows.
        runLooperUntil(Duration.ofMillis(200)) { popUpTitle() != null }
        assertEquals("Nenhuma assinatura encontrada", popUpTitle())
        // With no subscription found there is nothing to open, so no intent may have been started.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Dismissed so that the next wait sees null until the restore result's own dialog shows.
        // Left open, popUpTitle would return the old title at once.
        ShadowDialog.getLatestDialog().dismiss()

        activity.findViewById<CardView>(R.id.card_restore_subscription).performClick()
        runLooperUntil(Duration.ofMillis(200)) { popUpTitle() != null }
        assertEquals("Nenhuma compra encontrada", popUpTitle())
    }

    @Test
    fun aRebuiltScreenDoesNotReopenTheAlertsAlreadyClosed() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GloboVendingSdk.sdkInitialize(host.applicationContext)
        val user = AuthenticatedUser("glb", "token", "obderix-1", "Ana Souza", "ana@example.com")
        MyAccountActivity.openMyAccountActivity(host, MyAccountBundle(user, "BR"))
        // Keeps the controller rather than the activity, because recreate replaces the activity
        // and get() must be read again afterwards.
        val controller = Robolectric.buildActivity(MyAccountActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        controller.get().findViewById<CardView>(R.id.card_manage_subscription).performClick()
        runLooperUntil(Duration.ofMillis(200)) { popUpTitle() != null }
        ShadowDialog.getLatestDialog().dismiss()
        controller.get().findViewById<CardView>(R.id.card_restore_subscription).performClick()
        runLooperUntil(Duration.ofMillis(200)) { popUpTitle() != null }
        ShadowDialog.getLatestDialog().dismiss()

        // a rotation rebuilds the screen on the same view model: the results already handled don't come back
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // getShownDialogs keeps every dialog shown during the test, so only the ones still showing
        // count. Their titles give a readable failure.
        val open = ShadowDialog.getShownDialogs().filter { it.isShowing }
        assertEquals(emptyList<String>(), open.map { it.findViewById<TextView>(R.id.title_pop_up)?.text.toString() })
        // Read from the rebuilt activity's shadow.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
