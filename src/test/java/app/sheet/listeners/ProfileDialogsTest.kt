/*
 * Drives a ProfileActivity opened for team 1 after pointAtSharedStandIn has run once for the
 * class. The test clicks through the activity's edit bottom sheet and its friends-limit
 * confirmation dialog. Started activities are read from the activity's shadow in the order they
 * were started, so each assertion takes the next intent. A second click on the same dialog first
 * shows the dialog again, because each button press dismisses it.
 */
package app.sheet.listeners

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ui.dialogs.ConfirmationDialog
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.customization.crest.CrestActivity
import com.selvoro.cartolafc.profile.ProfileActivity
import com.selvoro.cartolafc.sponsors.registration.SponsorRegistrationActivity
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.pointAtSharedStandIn

/** The profile screen's edit sheet and its friends-limit touch point. */
@RunWith(RobolectricTestRunner::class)
class ProfileDialogsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    // the user's own profile (team 1), as the navigator opens it: with no team id the stand-in has no line-up and the profile shows its error
    private val activity = Robolectric.buildActivity(ProfileActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), ProfileActivity::class.java).putExtra("TEAM_ID_EXTRA_KEY", 1)).setup().get()

    /**
     * Calls the activity's edit listener with a throwaway View, then flushes pending fragment
     * transactions so the sheet can be found by its tag at once. The cast throws if no fragment
     * has that tag.
     */
    private fun openEditSheet(): OptionsBottomSheet {
        activity.editProfileClickListener.value.onClick(View(activity))
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag("Edit profile bottom sheet") as OptionsBottomSheet
    }

    @Test
    fun theEditSheetOpensTheCrestOrTheTeamEdition() {
        val sheet = openEditSheet()
        assertTrue(sheet.dialog!!.isShowing)
        sheet.dialog!!.findViewById<View>(R.id.league_options_second).performClick()
        // Idling the main looper lets the sheet's dismissal run before isAdded is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)
        assertEquals(CrestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A new sheet is opened, since the first one has been removed.
        openEditSheet().dialog!!.findViewById<View>(R.id.league_options_third).performClick()
        assertEquals(SponsorRegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theFriendsLimitTouchPointOpensTheLandingPageOnlyOnAccept() {
        ProfileActivity.showFriendsLimitTouchpoint(activity)
        val dialog = ShadowDialog.getLatestDialog() as ConfirmationDialog
        dialog.findViewById<View>(R.id.dialog_limit_decline).performClick()
        assertFalse(dialog.isShowing)
        // Declining started nothing, so the shadow has no pending intent.
        assertNull(shadowOf(activity).nextStartedActivity)

        // The same dialog instance is shown again so the accept button can be pressed.
        dialog.show()
        dialog.findViewById<View>(R.id.dialog_limit_accept).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(LandingPageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
