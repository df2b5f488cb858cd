package com.selvoro.cartolafc.league.customization

import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.customization.type.Type
import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.registration.actionbutton.view.CreatedLeagueNavigationBundle
import com.selvoro.cartolafc.league.registration.view.LordeTiaRegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.laidOutRows
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import java.time.Duration
import com.selvoro.cartolafc.league.registration.navigator.Type as RegistrationType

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
        // the pattern and ornament pickers and the colour options show their rows on screen
        val lists = listOf(activity.view.secondSelector, activity.view.firstSelector).map { it.findViewById<RecyclerView>(R.id.list) } +
            activity.view.athletesList
        runLooperUntil { lists.all { laidOutRows(it).isNotEmpty() } }
        lists.forEach { assertTrue(laidOutRows(it).isNotEmpty()) }
    }

    @Test
    fun aNewClassicLeagueIsCreatedWithItsPennantAndTheFormCloses() {
        // the registration form's button hands its league on to this screen, for a result
        val form = Robolectric.buildActivity(LordeTiaRegistrationActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), LordeTiaRegistrationActivity::class.java)
                .putExtra("TYPE_EXTRA", RegistrationType.CREATION as Parcelable)).setup().get()
        form.onLeagueCreated(CreatedLeagueNavigationBundle("Copa da Firma", "", Privacy.OPENED, false))
        val started = shadowOf(form).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(ZaldavanActivity::class.java, started.intent).setup().get()
        runLooperUntil { activity.zaldavanAdapter.items.isNotEmpty() }

        // the user turns to the next pennant and saves it
        val list = activity.view.secondList
        list.smoothScrollToPosition(1)
        runLooperUntil(Duration.ofMillis(20)) {
            list.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 1
        }
        activity.view.actionButton.performClick()
        runLooperUntil { activity.isFinishing }

        // the stand-in takes the new league: the screen says so and hands RESULT_OK back, which closes the form
        assertEquals("Flâmula salva!", ShadowToast.getTextOfLatestToast())
        shadowOf(form).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertTrue(form.isFinishing)
    }
}
