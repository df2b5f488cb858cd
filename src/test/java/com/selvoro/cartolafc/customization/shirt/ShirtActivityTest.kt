/*
 * Drives a team's creation from the crest step to the shirt step. It opens CrestActivity with the
 * CREATION type and a blank team, lets the crest list settle, taps the action button and captures
 * the intent the crest screen starts. That intent is then used to build ShirtActivity, whose list
 * must hold one item per ShirtTypeRepository entry, show colour texts and lay out the pattern
 * picker's rows. The steps must run in this order, since the shirt screen is built from the very
 * intent the crest step started.
 */
package com.selvoro.cartolafc.customization.shirt

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.shirt.data.ShirtTypeRepository
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.customization.crest.CrestActivity
import com.selvoro.cartolafc.customization.type.Type
import com.selvoro.cartolafc.team.team.Crest
import com.selvoro.cartolafc.team.team.Pattern
import com.selvoro.cartolafc.team.team.Shirt
import com.selvoro.cartolafc.team.team.Team
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.laidOutRows
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** The shirt screen as the crest screen's next step opens it in a team's creation. */
@RunWith(RobolectricTestRunner::class)
class ShirtActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theCrestStepOpensTheShirts() {
        // as TeamNavigator.showUserRegistrationForTeam opens the crest step
        val team = Team(
            7, 262, 0, "", null, "", "Time Verde", "Ana Souza", "time-verde", 0, false, false, 2020, null,
            Crest(0, "", "", Pattern(0), "", "", 0), Shirt("", "", 0, "", Pattern(0), 0, 0)
        )
        val intent = Intent(ApplicationProvider.getApplicationContext(), CrestActivity::class.java)
            .putExtra("TYPE_EXTRA_KEY", Type.CREATION)
            .putExtra("TEAM_EXTRA_KEY", team)
        val crest = Robolectric.buildActivity(CrestActivity::class.java, intent).setup().get()
        // The crest rows must exist before the idle scroll state is reported below, or there is no
        // crest for the list to rest on.
        runLooperUntil { crest.binding.secondaryList.childCount > 0 }
        // the list comes to rest with a crest in the middle, then the user goes on
        crest.scrollListener.onScrollStateChanged(crest.binding.secondaryList, RecyclerView.SCROLL_STATE_IDLE)
        crest.binding.actionButton.performClick()
        // Starting the next screen can take several looper turns; peekNextStartedActivity leaves
        // the intent in place, so nextStartedActivity can still take it below.
        runLooperUntil { shadowOf(crest).peekNextStartedActivity() != null }

        val next = shadowOf(crest).nextStartedActivity
        assertEquals(ShirtActivity::class.java.name, next.component?.className)
        // Building from the captured intent means whatever extras the crest step added reach the
        // shirt screen unchanged.
        val shirt = Robolectric.buildActivity(ShirtActivity::class.java, next).setup().get()
        runLooperUntil { shirt.view.primaryList.childCount > 0 }
        // One adapter item for each shirt type that ShirtTypeRepository lists.
        assertEquals(ShirtTypeRepository.shirtTypes.size, shirt.adapter.itemCount)
        val colours = viewTexts(shirt.view.primaryList)
        assertTrue(colours.toString(), colours.isNotEmpty())
        // the pattern picker shows its patterns on screen
        val patterns = shirt.view.selector.findViewById<RecyclerView>(R.id.list)
        // The checks run on rows that laidOutRows reports, so the test waits for those rather than
        // for childCount.
        runLooperUntil { laidOutRows(patterns).isNotEmpty() }
        assertTrue(laidOutRows(patterns).isNotEmpty())
    }
}
