package com.selvoro.cartolafc.tornezo.user.registration

import android.os.Looper
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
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
import testsupport.semanticsNodes

@RunWith(RobolectricTestRunner::class)
class TornezoUserRegistrationActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    private fun fieldTexts(view: View) =
        semanticsNodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    @Test
    fun theNicknameFieldStartsWithTheUsersNickname() {
        // as the dralelio home opens it for a user without a nickname (NavigatorImpl.openComponentActivityForResult)
        val activity = Robolectric.buildActivity(TornezoUserRegistrationActivity::class.java).setup().get()
        val decor = activity.window.decorView
        val deadline = System.currentTimeMillis() + 15_000
        while ("Bia" !in fieldTexts(decor) && System.currentTimeMillis() < deadline) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // the stand-in's /auth/palpites/usuario answers the nickname "Bia"
        assertTrue(fieldTexts(decor).toString(), "Bia" in fieldTexts(decor))
    }
}
