/*
 * Opens the crest editor the way NavigatorImpl does and checks that it fills. A bare host activity
 * calls navigateCrestEdition, and the test checks the recorded start-for-result, its request code
 * and that the manifest resolves the intent. It then builds CrestActivity from that same intent,
 * runs the looper until the crest and colour lists have content, and checks the crest count
 * against the local formats and that every picker shows rows.
 */
package com.selvoro.cartolafc.team.team.crest.customization

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.NavigatorImpl
import com.selvoro.cartolafc.team.R
import br.com.ralratro.cartolafc.R as AppR
import com.selvoro.cartolafc.team.team.crest.customization.format.CrestFormatsLocalRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** The older crest screen as the older navigator opens it from TeamDetailsActivity's crest button. */
@RunWith(RobolectricTestRunner::class)
class TeamCrestActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theCrestEditionShowsTheCrestsAndTheirColours() {
        // A plain AppCompatActivity host means the only start recorded is the one the navigator
        // makes; setup() takes it to resumed.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavigatorImpl.navigateCrestEdition(host)
        // Takes the recorded start off the shadow's queue; if the navigator made no
        // start-for-result this is null and the next line throws.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(CrestActivity.REQUEST_CODE, started.requestCode)
        // declared, so Android starts it
        assertNotNull(host.packageManager.resolveActivity(started.intent, 0))

        // Building from the recorded intent hands CrestActivity whatever extras the navigator put
        // in it.
        val crest = Robolectric.buildActivity(CrestActivity::class.java, started.intent).setup().get()
        val crests = crest.findViewById<RecyclerView>(R.id.crestsRecyclerView)
        val colours = crest.findViewById<RecyclerView>(R.id.colorRecyclerView)
        // The lists fill asynchronously, so the looper runs until rows are attached and the colour
        // adapter has items; the !! fails if no adapter is set yet.
        runLooperUntil { crests.childCount > 0 && colours.adapter!!.itemCount > 0 }
        // one crest a format, in the team's colours from the stand-in's team info
        assertEquals(CrestFormatsLocalRepository.getFormats().size, crests.adapter!!.itemCount)
        assertTrue(colours.adapter!!.itemCount > 0)
        // the pattern and ornament pickers and the colours show their rows on screen
        val lists = listOf(AppR.id.patternView, AppR.id.ornamentView).map { crest.findViewById<View>(it).findViewById<RecyclerView>(AppR.id.list) } + colours
        runLooperUntil { lists.all { laidOutRows(it).isNotEmpty() } }
        // The condition is asserted again so the test fails here if the wait above returned
        // without it holding.
        lists.forEach { assertTrue(laidOutRows(it).isNotEmpty()) }
    }
}
