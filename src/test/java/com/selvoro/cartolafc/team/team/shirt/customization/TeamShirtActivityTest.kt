/*
 * Opens the shirt editor the way NavigatorImpl does and checks that it fills. A bare host activity
 * calls navigateShirtEdition, and the test checks the recorded start-for-result and its request
 * code and that the manifest resolves the intent. It then builds ShirtActivity from that intent,
 * waits for the shirt and colour lists, compares the shirt count with the local collars and checks
 * that the pattern picker and colours lay out rows.
 */
package com.selvoro.cartolafc.team.team.shirt.customization

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.NavigatorImpl
import com.selvoro.cartolafc.team.R
import br.com.ralratro.cartolafc.R as AppR
import com.selvoro.cartolafc.team.team.shirt.customization.collar.fetch.repository.CollarLocalRepository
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

/** The older shirt screen as the older navigator opens it from TeamDetailsActivity's shirt button. */
@RunWith(RobolectricTestRunner::class)
class TeamShirtActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theShirtEditionShowsTheShirtsAndTheirColours() {
        // The bare host records only the navigator's start; setup() takes it to resumed.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NavigatorImpl.navigateShirtEdition(host)
        // Removed from the shadow's queue; null, and a throw on the next line, if no
        // start-for-result was made.
        val started = shadowOf(host).nextStartedActivityForResult
        // The request code is compared with a literal here, unlike the crest test, which uses a
        // constant.
        assertEquals(1414, started.requestCode)
        // declared, so Android starts it
        assertNotNull(host.packageManager.resolveActivity(started.intent, 0))

        // The recorded intent carries the navigator's extras into ShirtActivity.
        val shirt = Robolectric.buildActivity(ShirtActivity::class.java, started.intent).setup().get()
        val shirts = shirt.findViewById<RecyclerView>(R.id.shirtRecyclerView)
        val colours = shirt.findViewById<RecyclerView>(R.id.colorRecyclerView)
        // The lists load asynchronously, so the looper runs until shirts are attached and colours
        // have items; the !! fails while no adapter is set.
        runLooperUntil { shirts.childCount > 0 && colours.adapter!!.itemCount > 0 }
        // one shirt a collar, in the team's colours from the stand-in's team info
        assertEquals(CollarLocalRepository.getCollars().size, shirts.adapter!!.itemCount)
        assertTrue(colours.adapter!!.itemCount > 0)
        // the pattern picker and the colours show their rows on screen
        val lists = listOf(shirt.findViewById<View>(AppR.id.patternView).findViewById<RecyclerView>(AppR.id.list), colours)
        runLooperUntil { lists.all { laidOutRows(it).isNotEmpty() } }
        // Asserted again so a wait that ended without the condition fails the test here.
        lists.forEach { assertTrue(laidOutRows(it).isNotEmpty()) }
    }
}
