package com.selvoro.cartolafc.sponsors.registration

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.sheet.listeners.OptionsBottomSheet
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.clickComposeText
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.semanticsNodes
import testsupport.shownTexts
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class SponsorRegistrationActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /** The sponsors' edition as the profile's edit sheet opens it (Editar time), its list loaded. */
    private fun openFromProfile(): SponsorRegistrationActivity {
        val profileIntent = Intent(ApplicationProvider.getApplicationContext(), ProfileActivity::class.java).putExtra("TEAM_ID_EXTRA_KEY", 1)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, profileIntent).setup().get()
        profile.editProfileClickListener.value.onClick(View(profile))
        profile.supportFragmentManager.executePendingTransactions()
        (profile.supportFragmentManager.findFragmentByTag("Edit profile bottom sheet") as OptionsBottomSheet)
            .dialog!!.findViewById<View>(R.id.league_options_third).performClick()
        val intent = shadowOf(profile).nextStartedActivity
        val activity = Robolectric.buildActivity(SponsorRegistrationActivity::class.java, intent).setup().get()
        waitForText(activity.window.decorView) { it == "FECHAR CONTRATOS" }
        return activity
    }

    /** The clickable sponsor logos that show [description]: the chest list's, then the arm list's. */
    private fun logos(activity: Activity, description: String): List<SemanticsNode> {
        fun SemanticsNode.described(): Boolean =
            description in config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() || children.any { it.described() }
        return semanticsNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.described() }
    }

    /** The names of the chosen sponsors, as each list shows its choice under it: the chest's, then the arm's. */
    private fun chosen(activity: Activity): List<String> = shownTexts(activity.window.decorView).filter { it.startsWith("Patrocinador ") }

    /** Taps a logo, as a user does, and waits for the choice to show. */
    private fun tap(activity: Activity, logo: SemanticsNode) {
        val before = chosen(activity)
        logo.config[SemanticsActions.OnClick].action!!.invoke()
        runLooperUntil { chosen(activity) != before }
    }

    /**
     * Swaps the team's two sponsors, as a user does: a logo chosen on one side is blocked on the other, so the arm's
     * choice is let go first, then the chest takes it and the arm takes the chest's. Gives the screen's result.
     */
    private fun swapSponsors(activity: SponsorRegistrationActivity, chest: String, arm: String): Int {
        tap(activity, logos(activity, chest)[1])
        tap(activity, logos(activity, chest)[0])
        tap(activity, logos(activity, arm)[1])
        clickComposeText(activity.window.decorView, "FECHAR CONTRATOS")
        runLooperUntil { activity.isFinishing }
        return shadowOf(activity).resultCode
    }

    @Test
    fun theChosenSponsorsAreSavedAndReadBack() {
        // the stand-in's team has Patrocinador Um on the chest and Patrocinador Dois on the arm
        val first = openFromProfile()
        assertEquals(listOf("Patrocinador Um", "Patrocinador Dois"), chosen(first))
        assertEquals(Activity.RESULT_OK, swapSponsors(first, "Liga do segundo patrocinador", "Liga do patrocinador da temporada"))

        // opened again, the edition reads the team's sponsors as they were saved; swapping back puts the stand-in back
        val second = openFromProfile()
        assertEquals(listOf("Patrocinador Dois", "Patrocinador Um"), chosen(second))
        assertEquals(Activity.RESULT_OK, swapSponsors(second, "Liga do patrocinador da temporada", "Liga do segundo patrocinador"))
    }
}
