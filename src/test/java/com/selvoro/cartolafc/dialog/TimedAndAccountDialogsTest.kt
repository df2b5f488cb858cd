/*
 * The two dialogs here need more than one click to close. The Facebook dialog stays open after
 * associating until its close button is pressed. The full-stadium dialog disables retry while a
 * countdown runs on the main looper, and the test advances that looper's clock with ShadowLooper.
 */
package com.selvoro.cartolafc.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.dialog.associate_facebook.AssociateFacebookDialog
import com.selvoro.cartolafc.dialog.fullstadium.FullStadiumDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TimedAndAccountDialogsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun associateFacebookDialogAssociatesAndClosesOnlyOnClose() {
        var associated = 0
        val dialog = AssociateFacebookDialog(activity).setAssociate { associated++ }.apply { show() }
        // Associating runs the callback once and leaves the dialog showing.
        dialog.findViewById<View>(R.id.dialogSyncFacebookButton).performClick()
        assertEquals(1, associated)
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.dialogSyncFacebookButtonClose).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun fullStadiumDialogHoldsRetryUntilTheCountdownEnds() {
        var retried = 0
        val dialog = FullStadiumDialog(activity).setOnRetryListener { retried++ }.apply { show() }
        val retry = dialog.findViewById<View>(R.id.dialogFullStadiumButtonRetry)
        val count = dialog.findViewById<TextView>(R.id.dialogFullStadiumCountdown)

        // idleMainLooper advances the main looper's clock by 2 seconds and runs the work posted in
        // that time. The countdown's text is then checked as a range rather than one value, so the
        // check does not depend on exactly when the ticks land.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse(retry.isEnabled)
        assertTrue(count.text.toString().toInt() in 12..14)

        // This adds 15 more seconds, 17 in all. That takes the countdown past its end, so retry is
        // enabled and the countdown text is cleared to an empty string.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertTrue(retry.isEnabled)
        assertEquals("", count.text.toString())

        // Once enabled, retry runs its listener and closes the dialog.
        retry.performClick()
        assertEquals(1, retried)
        assertFalse(dialog.isShowing)
    }
}
