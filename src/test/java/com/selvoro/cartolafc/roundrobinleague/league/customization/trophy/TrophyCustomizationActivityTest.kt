/*
 * Robolectric tests of TrophyCustomizationActivity in creation mode, each opened by a helper that
 * passes the type and a RoundRobinLeague as intent extras. One test waits for the create button's
 * text and checks the prompts shown with it. The other clicks that button through clickComposeText
 * and waits until the activity is finishing and a toast exists. It then checks the result code,
 * the returned slug extra and the toast text.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.clickComposeText
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.waitForText
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator.TrophyCustomizationType
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.trophy.Trophy

@RunWith(RobolectricTestRunner::class)
class TrophyCustomizationActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /** As the registration form hands on the league it chose. */
    private fun openForTheChosenLeague(): TrophyCustomizationActivity {
        val league = RoundRobinLeague("Liga Nova", "", Privacy.OPENED, 4, false, null, Trophy(1, "", 1))
        // The extra keys are plain strings here, so they must match the keys
        // TrophyCustomizationActivity reads.
        val intent = Intent(ApplicationProvider.getApplicationContext(), TrophyCustomizationActivity::class.java)
            .putExtra("TYPE_EXTRA_KEY", TrophyCustomizationType.CREATION)
            .putExtra("LEAGUE_TO_BE_CREATED_EXTRA_KEY", league)
        return Robolectric.buildActivity(TrophyCustomizationActivity::class.java, intent).setup().get()
    }

    @Test
    fun creationAsksForTheTrophyOfTheChosenLeague() {
        val activity = openForTheChosenLeague()
        // waitForText returns every shown text once 'CRIAR LIGA' appears, so the other prompts
        // must already be on screen by then.
        val texts = waitForText(activity.window.decorView) { it == "CRIAR LIGA" }

        assertTrue(texts.toString(), texts.containsAll(listOf("Como será a taça da Liga?", "Escolha a cor", "CRIAR LIGA")))
    }

    @Test
    fun creatingTheLeagueHandsItsSlugBackAndSaysSo() {
        val activity = openForTheChosenLeague()
        waitForText(activity.window.decorView) { it == "CRIAR LIGA" }

        clickComposeText(activity.window.decorView, "CRIAR LIGA")
        // The wait covers both the finish and a toast, because the assertions below read the
        // result and the latest toast.
        runLooperUntil { activity.isFinishing && ShadowToast.getTextOfLatestToast() != null }

        // the stand-in's answer to the creation names the new league's slug, which goes back to the registration form
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The slug comes from the creation answer and is returned under
        // CREATED_LEAGUE_SLUG_EXTRA_KEY.
        assertEquals("liga-nova", shadowOf(activity).resultIntent.getStringExtra("CREATED_LEAGUE_SLUG_EXTRA_KEY"))
        assertEquals("Liga criada com sucesso!", ShadowToast.getTextOfLatestToast())
    }
}
