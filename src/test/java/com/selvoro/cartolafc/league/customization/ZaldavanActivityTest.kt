package com.selvoro.cartolafc.league.customization

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.customization.type.Type
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

@RunWith(RobolectricTestRunner::class)
class ZaldavanActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theLeaguesPennantIsOfferedForEditing() {
        // as NavigatorImpl.openLordeTiaSettingsZaldavan opens it from the league's settings
        val intent = Intent(ApplicationProvider.getApplicationContext(), ZaldavanActivity::class.java)
            .putExtra("TYPE_EXTRA_KEY", Type.EDITION).putExtra("SLUG_EXTRA_KEY", "liga-dos-amigos")
        val activity = Robolectric.buildActivity(ZaldavanActivity::class.java, intent).setup().get()
        runLooperUntil { activity.zaldavanAdapter.items.isNotEmpty() }

        // one option a format (four), each with the league's own colours and ornament
        assertEquals(4, activity.zaldavanAdapter.items.size)
    }
}
