package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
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

    @Test
    fun creationAsksForTheTrophyOfTheChosenLeague() {
        // as the registration form hands on the league it chose
        val league = RoundRobinLeague("Liga Nova", "", Privacy.OPENED, 4, false, null, Trophy(1, "", 1))
        val intent = Intent(ApplicationProvider.getApplicationContext(), TrophyCustomizationActivity::class.java)
            .putExtra("TYPE_EXTRA_KEY", TrophyCustomizationType.CREATION)
            .putExtra("LEAGUE_TO_BE_CREATED_EXTRA_KEY", league)
        val activity = Robolectric.buildActivity(TrophyCustomizationActivity::class.java, intent).setup().get()
        val texts = waitForText(activity.window.decorView) { it == "CRIAR LIGA" }

        assertTrue(texts.toString(), texts.containsAll(listOf("Como será a taça da Liga?", "Escolha a cor", "CRIAR LIGA")))
    }
}
