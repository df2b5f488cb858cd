/*
 * Robolectric test of the compare flow between RenmeLioActivity and CompareAthletesActivity. The
 * central screen's openCompare starts the compare screen, and that recorded intent builds it. The
 * compare screen's Compose tree is then driven through semantics nodes: two athletes are clicked
 * by their text, their position and club texts are awaited, and the confirm node is clicked. The
 * finished screen's result code and int-array extra are fed to the central screen's
 * RenmeLioResultCallback, which must produce a comparison while no thread throws.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selvoro.cartolafc.renmelio.RenmeLioActivity
import com.selvoro.cartolafc.renmelio.RenmeLioResultCallback
import org.junit.Assert.assertEquals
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
import testsupport.shownTexts
import testsupport.trackedPages
import testsupport.waitForText

/**
 * The central PRO screen's compare button opens the compare screen, which lists the market's athletes (stand-in); two picked
 * show with their position and club, and the confirmation hands their ids back to the central PRO screen, which compares them.
 */
@RunWith(RobolectricTestRunner::class)
class CompareAthletesActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun twoPickedAthletesShowWithTheirPositionAndClub() {
        trackedPages()
        val central = Robolectric.buildActivity(RenmeLioActivity::class.java).setup().get()
        central.openCompare()
        val intent = shadowOf(central).nextStartedActivity
        assertEquals(CompareAthletesActivity::class.java.name, intent.component!!.className)

        val compare = Robolectric.buildActivity(CompareAthletesActivity::class.java, intent).setup().get()
        val view = compare.window.decorView
        val listed = waitForText(view) { it == "Veiga" }
        assertTrue(listed.toString(), listed.containsAll(listOf("Pedro", "Veiga")))

        for (name in listOf("Pedro", "Veiga")) {
            // Picks the first clickable node whose own Text holds the name, and runs its OnClick
            // action directly instead of sending a touch event.
            semanticsNodes(view).first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
            }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        runLooperUntil { shownTexts(view).containsAll(listOf("ata", "Flamengo", "mei", "Palmeiras")) }
        val shown = shownTexts(view)
        assertTrue(shown.toString(), shown.containsAll(listOf("ata", "Flamengo", "mei", "Palmeiras")))
        // After both picks, 'Pedro' must be shown exactly twice; a missing or extra copy fails.
        assertEquals(shown.toString(), 2, shown.count { it == "Pedro" })

        // The confirm label sits on a child node, so the clickable node is found through its
        // children's text.
        semanticsNodes(view).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { child ->
                child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "CONFIRMAR COMPARAÇÃO" }
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(compare.isFinishing)
        val result = shadowOf(compare)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The expected ids are read from the state holder, so the test checks that they reach the
        // result extra "list" unchanged and in the same order.
        val picked = compare.compareAthletesStateHolder.selectedAthletes.value!!.map { it.athleteId }
        assertEquals(picked, result.resultIntent.getIntArrayExtra("list")!!.toList())
        // an exception on a worker thread ends the app on a phone: here it is kept, to show none was thrown
        val uncaught = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // The recording handler adds under a lock because worker threads may add while the main
        // thread reads the list.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught.add(e) } }
        try {
            // The callback is called directly with the recorded result, without going through an
            // activity-result launcher.
            RenmeLioResultCallback(central).onActivityResult(ActivityResult(result.resultCode, result.resultIntent))
            runLooperUntil { central.selectedAthletesOpenMarketCompareStateHolder.value.comparison.value != null }
        } finally {
            // Restored in finally, so a failed wait does not leave the recording handler in place
            // for later tests.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        assertTrue(central.selectedAthletesOpenMarketCompareStateHolder.value.comparison.value != null)
        assertEquals(listOf<Throwable>(), synchronized(uncaught) { uncaught.toList() })
    }
}
