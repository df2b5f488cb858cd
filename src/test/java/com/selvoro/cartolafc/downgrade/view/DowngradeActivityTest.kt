/*
 * Both tests open the downgrade as the app does. They ask the AppNavigator from Koin to
 * openMainContext on a host AppCompatActivity, take the Intent it started from the host's shadow,
 * and build DowngradeActivity with that Intent. They then run the main looper until the expected
 * page content appears, and assert again with the shown texts in the message.
 */
package com.selvoro.cartolafc.downgrade.view

import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.downgrade.view.home.R
import com.selvoro.cartolafc.downgrade.view.lordetia.R as LeaguesR
import home.viewmodel.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.viewTexts

/** A request answered 428 (the PRO plan has ended) opens the downgrade through the navigator; its first page follows the server's pendencies. */
@RunWith(RobolectricTestRunner::class)
class DowngradeActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aClassicLeagueOverTheFreeLimitAsksForChangesFirst() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // openMainContext only starts an Activity; nextStartedActivity reads the Intent that start
        // produced.
        KoinContextHandler.get().get<AppNavigator>().openMainContext(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DowngradeActivity::class.java.name, intent.component?.className)

        val downgrade = Robolectric.buildActivity(DowngradeActivity::class.java, intent).setup().get()
        val asked = "Algumas alterações rápidas precisam ser feitas para você continuar jogando."
        // The first page's text arrives after looper work, so the test polls for it before the
        // assertion.
        runLooperUntil { asked in viewTexts(downgrade.window.decorView) }
        val shown = viewTexts(downgrade.window.decorView)
        assertTrue("shown: $shown", asked in shown)
    }

    @Test
    fun continuingFromTheFirstPageListsTheClassicLeaguesToKeep() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        KoinContextHandler.get().get<AppNavigator>().openMainContext(host)
        val downgrade = Robolectric.buildActivity(DowngradeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val decor = downgrade.window.decorView
        // The home page's button reads lowercase "continuar", while the leagues page checked below
        // shows "Continuar", so the two texts tell the pages apart.
        runLooperUntil { decor.findViewById<Button>(R.id.orangeButton)?.text?.toString() == "continuar" }

        // the home page's button moves the pager to the classic leagues page, which holds the pendencies' league
        decor.findViewById<Button>(R.id.orangeButton).performClick()
        // Each call looks the list up again: before the page is built, the lookup gives null and
        // so does the count.
        val leagues = { decor.findViewById<RecyclerView>(LeaguesR.id.downgrade_classic_leagues_list)?.adapter?.itemCount }
        // One item is expected, the single league that the pendencies place on this page.
        runLooperUntil { leagues() == 1 }
        assertEquals(1, leagues())
        assertTrue(viewTexts(decor).toString(), "Continuar" in viewTexts(decor))
    }
}
