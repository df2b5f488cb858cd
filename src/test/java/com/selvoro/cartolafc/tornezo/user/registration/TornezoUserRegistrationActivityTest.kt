/*
 * Builds the nickname registration screen directly and waits until one of its editable fields
 * holds the nickname "Bia", which the screen loads asynchronously.
 */
package com.selvoro.cartolafc.tornezo.user.registration

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.semanticsNodes

@RunWith(RobolectricTestRunner::class)
class TornezoUserRegistrationActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /**
     * Gathers the editable text of every node, so the check does not depend on which field shows
     * the nickname.
     */
    private fun fieldTexts(view: View) =
        semanticsNodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    @Test
    fun theNicknameFieldStartsWithTheUsersNickname() {
        // as the dralelio home opens it for a user without a nickname (NavigatorImpl.openComponentActivityForResult)
        val activity = Robolectric.buildActivity(TornezoUserRegistrationActivity::class.java).setup().get()
        val decor = activity.window.decorView
        // The nickname arrives after setup, so the looper runs until some field holds it.
        runLooperUntil { "Bia" in fieldTexts(decor) }

        // the stand-in's /auth/palpites/usuario answers the nickname "Bia"
        assertTrue(fieldTexts(decor).toString(), "Bia" in fieldTexts(decor))
    }
}
