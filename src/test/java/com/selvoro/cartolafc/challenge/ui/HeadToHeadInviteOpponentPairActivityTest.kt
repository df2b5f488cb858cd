/*
 * Builds the screen for an invited pair choosing its opponent partner, with a competition id and
 * an invitation id. After one idle of the main looper, it checks the title, the picker label that
 * asks for a friend, and the secondary button that reads Convite.
 */
package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.challenge.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn

/** An invited pair choosing its opponent partner, as NavigatorImpl.openDelegateWithThreeInts opens it from the details-with-invite screen. */
@RunWith(RobolectricTestRunner::class)
class HeadToHeadInviteOpponentPairActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun opensThePickerInInviteMode() {
        // Both ids go in as Int extras under these keys, and no person type is set, unlike the
        // edit-participants screen.
        val intent = Intent(ApplicationProvider.getApplicationContext(), HeadToHeadInviteOpponentPairActivity::class.java)
            .putExtra("EXTRA_COMPETITION_ID", 502)
            .putExtra("EXTRA_INVITATION_ID", 77)
        val activity = Robolectric.buildActivity(HeadToHeadInviteOpponentPairActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Escolha o adversário", activity.title.toString())
        // invite mode asks for a friend and answers with an invitation
        assertEquals("Escolha um amigo", activity.findViewById<TextView>(R.id.label1).text.toString())
        // The secondary button's Convite text is what marks invite mode here.
        assertEquals("Convite", activity.findViewById<TextView>(R.id.secondaryButton).text.toString())
    }
}
