package com.selvoro.cartolafc.lineupview.view

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarket
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionStatusEnum
import com.selvoro.core.FragmentFactory
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spinner.DropdownAdapter
import testsupport.runLooperUntil
import testsupport.trackedPages

/** The LineUp tab: home creates it by class name; it loads the team and shows its line-up on the field, in its tactic. */
@RunWith(RobolectricTestRunner::class)
class LineUpFragmentTest {

    /** Opens the tab as home does and waits until the slots are bound to the stand-in team's line-up (4-3-3, with its coach). */
    private fun openTheTab(): LineUpFragment {
        trackedPages()
        // Home's activity runs under the app's Material theme, which the field's cards need
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }
            .setup().get()
        val fragment = FragmentFactory.create(activity.supportFragmentManager, "com.selvoro.cartolafc.lineupview.view.LineUpFragment")
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        fragment as LineUpFragment
        runLooperUntil { fragment.positionViews.none { it.contentDescription == null } }
        return fragment
    }

    @Test
    fun theTabShowsTheTeamsLineUpOnTheFieldInItsTactic() {
        val fragment = openTheTab()

        // The coach and the goalkeeper have their own slots; then the defense (the centre-backs between the two
        // full-backs), the midfield and the attack, each position cheapest first
        assertEquals(
            listOf("Marcos", "Tiago", "Caio", "Diego", "Murilo", "Renan", "Felipe", "Lucas", "Gustavo", "Andre", "Vitor", "Bruno"),
            fragment.positionViews.map { it.binding.title.text.toString() }
        )
        assertTrue(fragment.positionViews.all { it.visibility == View.VISIBLE })
        // The tactic spinner offers the stand-in's tactics, the team's own selected
        val spinner = fragment.viewBinding!!.spinner
        assertEquals(listOf("3-4-3", "4-3-3", "5-4-1"), (spinner.adapter as DropdownAdapter).items.map { it.label })
        assertEquals(1, spinner.selectedItemPosition)
        assertEquals(View.VISIBLE, spinner.visibility)

        // The switch shows the line-up as a list, then on the field again
        val switcher = fragment.viewBinding!!.viewSwitcher
        fragment.viewBinding!!.switchButton.binding.front.performClick()
        assertEquals(1, switcher.displayedChild)
        fragment.viewBinding!!.switchButton.binding.front.performClick()
        assertEquals(0, switcher.displayedChild)
    }

    @Test
    fun aLongPressOnAStarterMakesHimCaptainAndTheGreenButtonSavesTheLineUp() {
        val fragment = openTheTab()
        val market = LineUpOpenMarket.getInstance()
        // The line-up as loaded has nothing to save
        val save = fragment.viewBinding!!.lineUpHeader.header.rootView
        assertEquals(View.GONE, save.visibility)

        // A long press opens the goalkeeper's slot (the stand-in team's captain is another); its flag makes him captain
        val goalkeeper = fragment.positionViews[1]
        // (the slot itself takes the press: its icons, which take clicks, would take a touch dispatched on them)
        goalkeeper.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50L))
        assertEquals(FieldPositionStatusEnum.EXPANDED, goalkeeper.status)
        goalkeeper.binding.firstIcon.performClick()
        runLooperUntil { save.visibility == View.VISIBLE }
        assertTrue(goalkeeper.contentDescription.toString(), goalkeeper.contentDescription.contains("Capitão"))
        assertFalse(fragment.positionViews.drop(2).any { it.contentDescription.contains("Capitão") })
        assertTrue(market.isFull())

        // The green button sends the line-up, with its new captain, to the stand-in server: the change is saved
        save.performClick()
        runLooperUntil { !market.isFull() }
        assertFalse(market.isFull())
        assertTrue(fragment.positionViews.all { it.status == FieldPositionStatusEnum.DEFAULT })
    }
}
